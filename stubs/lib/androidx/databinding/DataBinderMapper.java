// Stands in for the androidx data binding runtime; written for this project (com.ralvavia.rtb).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns a layout id (or a root view's "layout/..." tag) into the binding class for it. */
public abstract class DataBinderMapper {
    /** The binding for a layout with one root view, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout with several root views, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root view tag such as "layout/fragment_my_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR variable id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of libraries this one builds on; DataBindingUtil consults them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
