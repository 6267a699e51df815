package com.ralvavia.rtb.rta.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.rta.fragment.RtaHomeFragment;
import com.ralvavia.rtb.rta.fragment.RtaMyFragment;
import com.ralvavia.rtb.rta.fragment.RtaNewTaskFragment;
import com.ralvavia.rtb.rta.fragment.RtaSchoolFragment;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;

/**
 * 圆桌联盟首页: four tabs (home, new-shop tasks, school, my) switched with rb_1 to rb_4. The tab
 * fragments are added once and then shown or hidden, so each reloads in onHiddenChanged.
 * <p>
 * Extras: "EXTRA_HOME_START" (int tab index, 0 = home) or "EXTRA_IS_TO_BOX" (any value: open the
 * task tab with the treasure box).
 */
public class RtaHomeActivity extends BaseActivity {

    RadioGroup mRadioGroup;
    RadioButton mRb1;
    RadioButton mRb2;
    RadioButton mRb3;
    RadioButton mRb4;

    private static final String[] TAGS = {"rta_home", "rta_new_task", "rta_school", "rta_my"};
    private final Fragment[] fragments = new Fragment[TAGS.length];
    /**
     * Tab asked for by the starting intent; applied once the views exist.
     */
    private int startTab = 0;
    private int currentTab = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_rta_home;
    }

    @Override
    protected void handleIntent(Intent intent) {
        startTab = tabOf(intent);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Fragments kept by the fragment manager after a recreation are reused, not added twice.
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            fragments[i] = manager.findFragmentByTag(TAGS[i]);
        }
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> showTab(indexOf(checkedId)));
        selectTab(startTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(tabOf(intent));
    }

    /**
     * EXTRA_IS_TO_BOX wins over EXTRA_HOME_START; an index outside 0..3 opens the home tab.
     */
    private int tabOf(Intent intent) {
        if (intent == null) {
            return 0;
        }
        if (intent.hasExtra("EXTRA_IS_TO_BOX")) {
            return 1;
        }
        int tab = intent.getIntExtra("EXTRA_HOME_START", 0);
        return tab >= 0 && tab < TAGS.length ? tab : 0;
    }

    private void selectTab(int index) {
        RadioButton[] buttons = {mRb1, mRb2, mRb3, mRb4};
        if (buttons[index].isChecked()) {
            // No checked change follows, so show the tab directly.
            showTab(index);
        } else {
            buttons[index].setChecked(true);
        }
    }

    private int indexOf(int checkedId) {
        switch (checkedId) {
            case R.id.rb_2:
                return 1;
            case R.id.rb_3:
                return 2;
            case R.id.rb_4:
                return 3;
            default:
                return 0;
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new RtaNewTaskFragment();
            case 2:
                return new RtaSchoolFragment();
            case 3:
                return new RtaMyFragment();
            default:
                return new RtaHomeFragment();
        }
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fragment_container, fragments[index], TAGS[index]);
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    /**
     * 发起活动: opens the alliance activity settings.
     */
    public void onViewClicked(View view) {
        new RtaServiceDeskEventHandler().onClickAllianceActivitySettings(view);
    }
}
