// Stands in for the androidx data binding runtime; written for this project (com.ralvavia.rtb).
package androidx.databinding.adapters;

import android.view.View;

/** The android:onClick / android:clickable binding helper the generated binding classes call. */
public class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** Sets the listener, then the clickable flag (setOnClickListener alone would force it on). */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
