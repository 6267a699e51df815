package com.ralvavia.rtb.rts;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.rts.fragment.RtsGuideFragment;

/**
 * 展业引导: the four guide pages one after another. Each page reports when its read mark is
 * tapped; the last one closes the guide. Extra "RTSGUIDE" names the opening screen.
 */
public class RtsGuideNewAcitiviy extends BaseActivity {

    private static final int PAGE_COUNT = 4;

    private int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_rts_guide_new;
    }

    @Override
    protected void initViews() {
        showPage();
    }

    private void showPage() {
        RtsGuideFragment fragment = new RtsGuideFragment();
        fragment.setGuideIndex(page);
        fragment.setOnGuideDoneListener(this::onGuideDone);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    private void onGuideDone() {
        page++;
        if (page < PAGE_COUNT) {
            showPage();
        } else {
            finish();
        }
    }
}
