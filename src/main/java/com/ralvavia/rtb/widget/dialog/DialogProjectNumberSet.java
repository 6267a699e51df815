package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavia.rtb.R;

public class DialogProjectNumberSet extends Dialog{

    private Context mContext;

    private TextView tv_general_warning_left,tv_general_warning_right,tv_buy_count;
    private ImageView im_sub,im_add;
    private int projectNumber;
    private OnLeftListener mLeftListener;

    /**
     * projectNumber is the starting count shown. Changes stay inside the dialog until the left
     * button reports them.
     */
    public DialogProjectNumberSet(Context context, int projectNumber){
        super(context, R.style.dialog);
        mContext = context;
        this.projectNumber = projectNumber;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_general_warning_left:
                    // The left button reports the current count, then closes the dialog. The right
                    // button closes it without reporting anything.
                    if(mLeftListener != null)
                        mLeftListener.onClick(projectNumber);
                    dismiss();
                    break;
                case R.id.tv_general_warning_right:
                    dismiss();
                    break;
                case R.id.im_sub:
                    // The count never goes below 0 by subtracting. Adding has no upper limit.
                    if(projectNumber > 0){
                        projectNumber--;
                    }
                    tv_buy_count.setText(projectNumber+"");
                    break;
                case R.id.im_add:
                    projectNumber++;
                    tv_buy_count.setText(projectNumber+"");
                default:
                    break;
            }
        }
    };
    private void initView() {
        tv_general_warning_left = (TextView) findViewById(R.id.tv_general_warning_left);
        tv_general_warning_right = (TextView) findViewById(R.id.tv_general_warning_right);
        im_sub = (ImageView) findViewById(R.id.im_sub);
        im_add = (ImageView) findViewById(R.id.im_add);
        tv_buy_count = (TextView) findViewById(R.id.tv_buy_count);

        tv_general_warning_left.setOnClickListener(listener);
        tv_general_warning_right.setOnClickListener(listener);
        im_sub.setOnClickListener(listener);
        im_add.setOnClickListener(listener);

        // Shows the starting value before any tap, so the text matches projectNumber.
        tv_buy_count.setText(projectNumber + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_project_number_set);
        initView();
    }

    public void setOnLeftListener(OnLeftListener mLeftListener) {
        this.mLeftListener = mLeftListener;
    }

    public interface OnLeftListener{
        void onClick(int number);
    }
}
