/*
 * Looks up seven views of the employee list screen and stores them in EmployeeListActivity fields,
 * with no click handling. The constructor assigns the fields in one pass against the inflated
 * layout and throws if an id is missing or has the wrong type. unbind nulls the same seven fields
 * and throws if it is called a second time.
 */
package com.ralvavia.rtb.employee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customview.DragView;

public class EmployeeListActivity_ViewBinding implements Unbinder {
    private EmployeeListActivity target;

    @UiThread
    public EmployeeListActivity_ViewBinding(EmployeeListActivity target, View source) {
        this.target = target;

        target.lvEmployList = Utils.findRequiredViewAsType(source, R.id.lv_employ_list, "field 'lvEmployList'", ListView.class);
        target.tvNextView = Utils.findRequiredViewAsType(source, R.id.tv_next_view, "field 'tvNextView'", TextView.class);
        target.ivDefaultImage = Utils.findRequiredViewAsType(source, R.id.iv_default_image, "field 'ivDefaultImage'", ImageView.class);
        target.tvDefaultText = Utils.findRequiredViewAsType(source, R.id.tv_default_text, "field 'tvDefaultText'", TextView.class);
        // include_default_empty is fetched without a type check, so the field gets a plain View.
        // drag_view, by contrast, is checked as a DragView.
        target.include_default_empty = Utils.findRequiredView(source, R.id.include_default_empty, "field 'include_default_empty'");
        target.ivReceivePrize = Utils.findRequiredViewAsType(source, R.id.iv_receive_prize, "field 'ivReceivePrize'", ImageView.class);
        target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a second unbind throw rather than null the fields again.
        this.target = null;

        target.lvEmployList = null;
        target.tvNextView = null;
        target.ivDefaultImage = null;
        target.tvDefaultText = null;
        target.include_default_empty = null;
        target.ivReceivePrize = null;
        target.dragView = null;
    }
}
