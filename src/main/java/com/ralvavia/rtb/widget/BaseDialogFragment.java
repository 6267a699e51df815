package com.ralvavia.rtb.widget;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment base whose subclasses build their own dialog in onCreateDialog and close it
 * with {@link #dismissDialog()}.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Closes the dialog even after the host saved its state. Does nothing when the fragment is
     * detached or its activity is finishing.
     */
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissAllowingStateLoss();
        }
    }
}
