/*
 * Single-wheel version of the discount picker: a WheelView lists the duration strings, and the
 * save view returns its centre item through DialogDurationListener and then dismisses. The data,
 * defaults and listener are read only when findViewIDToOnClick builds the view, so they must be
 * set before that.
 */
package com.ralvavia.rtb.widget.dialog;

import android.text.TextUtils;
import android.view.View;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.widget.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class DialogFragmentDuration extends BaseDialogFragment2 {
    private WheelView wh_one;
    private List<String> duration;
    /**
     * Index into duration used as the default, 0 unless set. It must lie inside the list, because
     * get is called with it whenever the list is non-empty.
     */
    private int defaultItem;
    private String defaultDuration;
    private DialogDurationListener dialogDurationListener;

    public void setDurationDatas(List<String> duration) {
        this.duration = duration;
    }

    public void setDefaultDuration(String defaultDuration) {
        this.defaultDuration = defaultDuration;
    }

    public void setDefaultItem(int defaultItem) {
        this.defaultItem = defaultItem;
    }


    public void setDialogDiscountListener(DialogDurationListener dialogDurationListener) {
        this.dialogDurationListener = dialogDurationListener;
    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_duration;
    }

    @Override
    public void findViewIDToOnClick() {
        wh_one = (WheelView) getBaseDialog().findViewById(R.id.wh_one);
        wh_one.addDatas(duration);
        if (!CollectionUtils.isEmpty(duration)) {
            wh_one.setDefaultItem(duration.get(defaultItem));
        }
        // Runs after the index default, so a non-empty defaultDuration is the default applied
        // last.
        if (!TextUtils.isEmpty(defaultDuration)) {
            wh_one.setDefaultItem(defaultDuration);
        }
        getBaseDialog().findViewById(R.id.tv_dialog_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                String centerItem1 = (String) wh_one.getCenterItem();
                // Without a listener the choice is dropped, but the dialog still closes.
                if (dialogDurationListener != null) {
                    dialogDurationListener.returnDatas(centerItem1);
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public interface DialogDurationListener {
        void returnDatas(String duration);
    }

}
