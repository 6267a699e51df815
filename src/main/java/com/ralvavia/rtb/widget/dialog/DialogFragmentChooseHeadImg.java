/*
 * Shows the avatar list in a four-column staggered grid. On save it reads the selected position
 * from the adapter and passes that item's id and URL to the caller. The list comes from
 * setRecyclerViewData and must be set before findViewIDToOnClick builds the adapter, because the
 * save handler indexes that same list by the adapter's position. onCreateDialog adds the window
 * animation, and an inner decoration adds a bottom gap under every cell.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.usermanager.adapter.HeadImgStaggeredAdapter;
import com.ralvavia.rtb.usermanager.model.UserHeadListResponse;

import java.util.List;

public class DialogFragmentChooseHeadImg extends BaseDialogFragment2 {
    private RecyclerView recyclerView;
    private TextView mSave;
    /**
     * Copy of the adapter's selected position, taken on save; -1 means nothing is chosen.
     */
    private int mLastSelectedPosition=-1;
    private List<UserHeadListResponse.ValBean> mUserHeadList;
    private OnDialogFragmentChooseHeadImgToActivity mOnDialogFragmentChooseHeadImgToActivity;


    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_choose_head_img;
    }

    @Override
    public void findViewIDToOnClick() {
        //找到该Dialog中RecyclerView并设置适配器
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rc_list);
        mSave = (TextView) getBaseDialog().findViewById(R.id.tv_save);
        HeadImgStaggeredAdapter headImgAdapter = new HeadImgStaggeredAdapter(getActivity(), mUserHeadList);
        //设置布局管理器
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Tells RecyclerView that changes to the items do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(headImgAdapter);
        // getItemOffsets uses the 10 as a raw pixel value; it is not converted from dp.
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        //设置Item间距
         recyclerView.addItemDecoration(decoration);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnDialogFragmentChooseHeadImgToActivity != null) {
                    // Reads back the adapter set above. A position of 2, for example, picks
                    // mUserHeadList.get(2), so the adapter and the list must keep the same order.
                    HeadImgStaggeredAdapter adapter = (HeadImgStaggeredAdapter) recyclerView.getAdapter();
                    mLastSelectedPosition = adapter.getSelectedPosition();
                    if (mLastSelectedPosition > -1) {
                        UserHeadListResponse.ValBean headImgInfo = mUserHeadList.get(mLastSelectedPosition);
                        mOnDialogFragmentChooseHeadImgToActivity.onData(headImgInfo.getId(), headImgInfo.getUrl());
                    }
                }
                // Closes even when there is no listener or no selection, and reports nothing in
                // those cases.
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        return dialog;
    }


    /**
     * 这里是用来传递数据给我的Activiyt，也可以传递给我的Fragment。传哪个你接口的作用域就写什么
     */
    public interface OnDialogFragmentChooseHeadImgToActivity {
        public void onData(String headId, String headurl);
    }

    public void setRecyclerViewData(List<UserHeadListResponse.ValBean> HeadImgList) {
        this.mUserHeadList = HeadImgList;
    }

    /**
     * 点击事件回调
     *
     * @param mOnDialogFragmentChooseHeadImgToActivity 传递过来的接口
     */
    public void setOnDialogFragmentChooseHeadImgToActivity(OnDialogFragmentChooseHeadImgToActivity mOnDialogFragmentChooseHeadImgToActivity) {
        this.mOnDialogFragmentChooseHeadImgToActivity = mOnDialogFragmentChooseHeadImgToActivity;
    }

    /**
     * RecyclerView 分割线
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels written to each cell's bottom offset; the left, top and right offsets stay
         * zero.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //每个格子都设一个底部的间距
            outRect.bottom = space;
        }
    }


}
