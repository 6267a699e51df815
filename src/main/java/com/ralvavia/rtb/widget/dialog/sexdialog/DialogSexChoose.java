/*
 * A bottom-sheet dialog lets the user pick female or male and reports the choice as a string
 * resource through a callback. The current pick is held only in which of two check images is
 * visible: tapping a row shows its image and hides the other. setCurrentSex must be called before
 * the dialog is first shown, because onCreate reads it once to set the starting mark. Pressing
 * save passes the matching sex string to the listener and then dismisses the dialog.
 */
package com.ralvavia.rtb.widget.dialog.sexdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralvavia.rtb.R;

public class DialogSexChoose extends Dialog {

    private OnDialogSexChoseListener mSexChoseListener ;
    private LinearLayout mFemaleLl;
    private LinearLayout mMaleLl;
    private ImageView mSexGirl;
    private ImageView mSexBoy;
    private Button mSureBtn;
    /**
     * Read only in initView. "男" marks male; any other value, null included, marks female.
     */
    private String mCurrentSex;

    //设置当前性别
    public void setCurrentSex(String currentSex) {
        mCurrentSex = currentSex;
    }

    /**
     * Returns this, so it can be chained straight after construction.
     */
    public DialogSexChoose setSexChoseListener(OnDialogSexChoseListener sexChoseListener) {
        mSexChoseListener = sexChoseListener;
        return this;
    }

    public DialogSexChoose(@NonNull Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here. The Activity later supplies the window manager and resources.
        mContext = (Activity) context;
    }

    public DialogSexChoose(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = (Activity) context;
    }

    private Activity mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_choose_sex);

        //新建弹劫框
        initDialog();

        // Runs after setContentView, because findViewById needs the inflated layout.
        initView();
    }

    private void initView() {
        mFemaleLl = findViewById(R.id.choose_sex_female);
        mMaleLl = findViewById(R.id.chose_sex_male);
        mSexGirl = findViewById(R.id.sex_female_chooe_btn);
        mSexBoy = findViewById(R.id.sex_male_chose_btn);
        mSureBtn = findViewById(R.id.new_add_sure_btn);

        if ("男".equals(mCurrentSex)) {
            mSexBoy.setVisibility(View.VISIBLE);
            mSexGirl.setVisibility(View.GONE);
        } else {
            mSexGirl.setVisibility(View.VISIBLE);
            mSexBoy.setVisibility(View.GONE);
        }

        mFemaleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSexGirl.setVisibility(View.VISIBLE);
                mSexBoy.setVisibility(View.GONE);
            }
        });

        mMaleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSexBoy.setVisibility(View.VISIBLE);
                mSexGirl.setVisibility(View.GONE);
            }
        });
        mSureBtn.setText("保存");
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is read back from the female mark's visibility rather than from a
                // field. The two row clicks are therefore the only place the choice changes.
                if (mSexGirl.getVisibility() == View.VISIBLE) {
                    mSexChoseListener.onDialogSexChose(mContext.getResources().getString(R.string.sex_girl));
                } else {
                    mSexChoseListener.onDialogSexChose(mContext.getResources().getString(R.string.sex_boy));
                }
                DialogSexChoose.this.dismiss();
            }
        });
    }

    private void initDialog() {
        Window dialogWindow = getWindow();
        WindowManager m = mContext.getWindowManager();
        Display d = m.getDefaultDisplay();
        //为获取屏幕宽、高
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // Full screen width with content height. Combined with the bottom gravity below, this
        // makes the dialog sit as a sheet along the bottom edge.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);

        dialogWindow.setAttributes(p);

    }

    public interface OnDialogSexChoseListener {
        void onDialogSexChose(String sex) ;
    }
}
