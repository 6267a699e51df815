// Stands in for the androidx data binding runtime; written for this project (com.ralvavia.rtb).
package androidx.databinding;

/**
 * Marker for a per-binding set of adapter instances. The project has no instance adapters, so the
 * bindings only pass this type around (usually as null).
 */
public interface DataBindingComponent {
}
