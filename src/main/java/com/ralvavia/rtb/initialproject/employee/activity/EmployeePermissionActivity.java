/*
 * Shows permission settings for one permission level, picking a hair-salon or nail-salon fragment
 * from the stored job type. The intent extras "permission" and "title" supply the fragments' level
 * and the title bar text. createFragments builds both fragments in initViews. loadData then
 * chooses index 0 or 1 and hands it to switchFragment, which adds or shows it in fl_permission and
 * hides the previous fragment. Any job type other than the two literals falls back to the
 * hair-salon fragment.
 */
package com.ralvavia.rtb.initialproject.employee.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.initialproject.employee.fragment.HairSalonPermissionFragment;
import com.ralvavia.rtb.initialproject.employee.fragment.NailSalonPermissionFragment;

import java.util.ArrayList;

public class EmployeePermissionActivity extends BaseWithTitleBarActivity {

    /**
     * Each fragment receives whatever value this holds when createFragments runs.
     */
    private String permission = "";
    private String title = "";
    /**
     * Null until the first switch; switchFragment compares the target against it to skip redundant
     * transactions.
     */
    private BaseFragment currentFragment;
    /**
     * The order is fixed by createFragments: index 0 is the hair-salon fragment and index 1 is the
     * nail-salon fragment.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int initLayout() {
        return R.layout.activity_initial_employee_permission;
    }

    @Override
    protected void initViews() {
        super.initViews();
        createFragments();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Both extras are read from getIntent() rather than from the intent parameter.
        permission = getIntent().getStringExtra("permission");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected boolean isShouldHideKeyboard() {
        return true;
    }

    @Override
    protected void loadData() {
        // An unknown or empty job type shows index 0, the same as the hair-salon case.
        String jobType = RtbApplication.getInstance().getSharedPreUtils().getJobType();
        if ("美发".equalsIgnoreCase(jobType)) {
            switchFragment(currentFragment, getFragment(0));
        } else if ("美甲".equalsIgnoreCase(jobType)) {
            switchFragment(currentFragment, getFragment(1));
        } else {
            switchFragment(currentFragment, getFragment(0));
        }
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected String getTitleName() {
        return title;
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    private BaseFragment getFragment(int position) {
        // Returns null before the list is built. switchFragment then only records null as the
        // current fragment and runs no transaction.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    /**
     * 初始化Fragment列表
     * 0 美发   1美甲
     */
    private void createFragments() {
        fragments = new ArrayList<>();
        HairSalonPermissionFragment hairSalonPermissionFragment1 = new HairSalonPermissionFragment();
        hairSalonPermissionFragment1.setPermissionLevel(permission);
        fragments.add(hairSalonPermissionFragment1);
        NailSalonPermissionFragment nailSalonPermissionFragment1 = new NailSalonPermissionFragment();
        nailSalonPermissionFragment1.setPermissionLevel(permission);
        fragments.add(nailSalonPermissionFragment1);

    }

    /**
     * 切换Fragment
     *
     * @param from 从哪个内容
     * @param to   到哪个界面
     */
    private void switchFragment(Fragment from, BaseFragment to) {
        // Asking for the fragment that is already current does nothing.
        if (currentFragment != to) {
            // from still holds the previous fragment, because loadData passed currentFragment's
            // old value before it is overwritten here.
            currentFragment = to;
            if (to != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) {
                    // Removes fragments in the container that are not from this list, such as
                    // copies the FragmentManager restores after recreation, so they do not overlap
                    // the new one.
                    for (Fragment f : getSupportFragmentManager().getFragments()) {
                        if (f != null && f.getId() == R.id.fl_permission && !fragments.contains(f)) {
                            transaction.remove(f);
                        }
                    }
                    if (from != null) {
                        // Hiding rather than removing keeps the previous fragment added, so a
                        // later switch back takes the show branch below.
                        transaction.hide(from);
                    }
                    //添加进去
                    transaction.add(R.id.fl_permission, to).commit();
                } else {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    //fragment已经被添加
                    //显示该fragment
                    transaction.show(to).commit();
                }
            }
        }
    }
}
