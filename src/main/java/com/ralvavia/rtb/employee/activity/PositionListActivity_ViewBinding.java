/*
 * Wires PositionListActivity's two view fields from the source view when constructed. It throws if
 * either id is missing or has the wrong type. unbind clears both fields and drops its target.
 */
package com.ralvavia.rtb.employee.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class PositionListActivity_ViewBinding implements Unbinder {
    private PositionListActivity target;

    @UiThread
    public PositionListActivity_ViewBinding(PositionListActivity target, View source) {
        this.target = target;

        target.lvPosition = Utils.findRequiredViewAsType(source, R.id.lv_position, "field 'lvPosition'", ListView.class);
        target.llAddPosition = Utils.findRequiredViewAsType(source, R.id.ll_add_position, "field 'llAddPosition'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PositionListActivity target = this.target;
        // A second unbind call finds the target already nulled and throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvPosition = null;
        target.llAddPosition = null;
    }
}
