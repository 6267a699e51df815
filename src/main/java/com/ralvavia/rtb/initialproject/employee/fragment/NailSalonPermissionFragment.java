/*
 * Fragment showing three permission icons (manager, director, staff) from the nail salon
 * permission layout. initView binds them from rootView with ButterKnife, and setPermissionLevel
 * keeps a level string in the fragment.
 */
package com.ralvavia.rtb.initialproject.employee.fragment;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;

/**
 * 美甲门店权限
 */
public class NailSalonPermissionFragment extends BaseFragment {
    @BindView(R.id.iv_manager)
    ImageView ivManager;
    @BindView(R.id.iv_director)
    ImageView ivDirector;
    @BindView(R.id.iv_staff)
    ImageView ivStaff;
    private String permissionLevel = "";

    @Override
    public void initView() {
        // Fills the three @BindView image fields through the generated view binding class for this
        // fragment.
        ButterKnife.bind(this, rootView);
    }

    public void setPermissionLevel(String permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nail_salon_permission;
    }

    @Override
    public void initData() {

    }
}
