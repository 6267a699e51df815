/*
 * Bottom-sheet dialog that fetches the avatar list from the server and lets the user pick one.
 * onCreate lays out and styles the window, then posts the request. Only a parsed response makes
 * initView attach the grid adapter and both click handlers, so until then the grid is empty and
 * the confirm button does nothing. A grid click marks one item selected, records its id and URL,
 * copies the cell's image into the caller's ImageView and reports the choice at once. Confirm
 * reports the current choice again and closes.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.usermanager.adapter.UserHeadGridAdapter;
import com.ralvavia.rtb.usermanager.model.UserHeadListResponse;
import com.ralvavia.rtb.util.JsonUtils;

public class DialogChooseHeadImg  extends Dialog{
    private GridView mHeadGridView;
    private UserHeadGridAdapter mHeadAdapter;
    private int mPreSelect=-1;
    private UserHeadListResponse mUserheadlist;
    private Activity mContext;
    private ImageView mUserHead;
    private OnDialogHeadImgChooseListener mChooseListener;
    private Button mConfirmBtn;
    private String mHeadId = "";
    private String mHeadUrl = "";
    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException;
     * head is the view updated on each pick.
     */
    public DialogChooseHeadImg(@NonNull Context context, ImageView head) {
        super(context,R.style.Theme_Light_NoTitle_Dialog);
        this.mContext= (Activity) context;
        this.mUserHead=head;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_choose_head);
        setCanceledOnTouchOutside(true);
        initDialog();
        mHeadGridView=(GridView) findViewById(R.id.gv_choose_head);
        mConfirmBtn=(Button)findViewById(R.id.btn_confirm);
        loadData();
    }
    /**
     * Makes the window full width and content height, pins it to the bottom and gives it the
     * rising animation; setAttributes applies the edited params.
     */
    private void initDialog(){
        Window window=getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        window.setAttributes(layoutParams);
    }

    private void loadData() {
        // Passes this dialog as the second argument alongside the URL; errors are ignored, which
        // leaves the grid empty.
        HttpHelper.post(RtbApplication.getInstance().getHostUrl()+ApiUrls.userHeadList, this, new ResponseCallback() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(String json) {
                UserHeadListResponse response = JsonUtils.fromJson(json, UserHeadListResponse.class);
                if (response != null) {
                    mUserheadlist=response;
                    initView();
                }
            }
        });
    }

    private void initView(){
        mHeadAdapter = new UserHeadGridAdapter(mContext, mUserheadlist.getVal());
        mHeadGridView.setAdapter(mHeadAdapter);
        mHeadGridView.setSelector(new ColorDrawable(0));
        mHeadGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                // Clears every item's flag so that only the clicked one is marked after the next
                // line; arg2 is the clicked position in the list returned by getVal.
                for (int i = 0; i < mUserheadlist.getVal().size(); i++) {
                    mUserheadlist.getVal().get(i).setType(false);
                }
                mUserheadlist.getVal().get(arg2).setType(true);
                mHeadAdapter.notifyDataSetChanged();

                mHeadId = mUserheadlist.getVal().get(arg2).getId();
                mHeadUrl = mUserheadlist.getVal().get(arg2).getUrl();
                // Reuses the drawable already loaded in the tapped cell instead of loading the URL
                // again.
                ImageView head= (ImageView) arg1.findViewById(R.id.headimg);
                mUserHead.setImageDrawable(head.getDrawable());
                mChooseListener.onDialogHeadImgChoose(mHeadId, mHeadUrl);
            }

        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports whatever id and URL the last grid click stored; if no cell was clicked,
                // both still hold their initial values.
                mChooseListener.onDialogHeadImgChoose(mHeadId, mHeadUrl);
                dismiss();
            }
        });
    }

    /**
     * 在调用DialogChooseHeadImg中设置头像选择接口
     */
    public DialogChooseHeadImg setHeadImgChooseListener(OnDialogHeadImgChooseListener listener) {
        this.mChooseListener = listener;
        return this;
    }

    public interface OnDialogHeadImgChooseListener{
        void onDialogHeadImgChoose(String id, String url);
    }
    private static final class Params {
        private OnDialogHeadImgChooseListener callback;
    }
}
