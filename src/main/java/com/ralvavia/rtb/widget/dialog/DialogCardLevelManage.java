/*
 * Dialog fragment on the shared base class that returns 0 as its layout id and wires no views or
 * click handlers.
 */
package com.ralvavia.rtb.widget.dialog;

import com.ralvavia.rtb.base.BaseDialogFragment2;

public class DialogCardLevelManage extends BaseDialogFragment2 {

    @Override
    public int setContentViewID() {
        return 0;
    }

    @Override
    public void findViewIDToOnClick() {

    }
}
