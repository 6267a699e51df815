/*
 * Shows one of four guide panels, picked by guideIndex, and after a delay reveals the matching
 * read mark. Tapping any read mark reports completion to the registered OnGuideDoneListener.
 * setGuideIndex must be called before initView runs, because the index is read there and again in
 * the delayed task. View fields are bound in initView and released in onDestroyView.
 */
package com.ralvavia.rtb.rts.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseFragment;

public class RtsGuideFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.guide_1)
    View guide1;
    @BindView(R.id.guide_2)
    View guide2;
    @BindView(R.id.guide_3)
    View guide3;
    @BindView(R.id.guide_4)
    View guide4;
    @BindView(R.id.v_have_read_1)
    ImageView vHaveRead1;
    @BindView(R.id.v_have_read_2)
    ImageView vHaveRead2;
    @BindView(R.id.v_have_read_3)
    ImageView vHaveRead3;
    @BindView(R.id.v_have_read_4)
    ImageView vHaveRead4;

    /**
     * Expected range is 0 to 3; any other value shows no panel and no read mark.
     */
    private int guideIndex;
    private OnGuideDoneListener guideDoneListener;

    public void setGuideIndex(int guideIndex) {
        this.guideIndex = guideIndex;
    }

    public void setOnGuideDoneListener(OnGuideDoneListener guideDoneListener) {
        this.guideDoneListener = guideDoneListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rts_guide;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Binding must come first, because the switch below and the delayed task both use the
        // bound views.
        unbinder = ButterKnife.bind(this, getRootView());
        switch (guideIndex) {
            case 0:
                guide1.setVisibility(View.VISIBLE);
                break;
            case 1:
                guide2.setVisibility(View.VISIBLE);
                break;
            case 2:
                guide3.setVisibility(View.VISIBLE);
                break;
            case 3:
                guide4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        showHaveReadMark();
    }

    private void showHaveReadMark() {
        // The read mark is shown 1500 ms after setup. The task is not cancelled in onDestroyView,
        // so it returns early if the activity is gone or finishing, or the views are unbound.
        RtbApplication.getInstance().postOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                // vHaveRead1 alone is checked because unbinding nulls every bound field together,
                // so it tells whether all four marks are still bound.
                if ( getActivity() == null || getActivity().isFinishing() || vHaveRead1 == null ){
                    return;
                }
                switch (guideIndex) {
                    case 0:
                        vHaveRead1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        vHaveRead2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        vHaveRead3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        vHaveRead4.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }, 1500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all bound fields and detaches the read-mark click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.v_have_read_1,R.id.v_have_read_2,R.id.v_have_read_3,R.id.v_have_read_4})
    public void onViewClicked(View view) {
        if ( guideDoneListener != null ){
            guideDoneListener.onGuideDone();
        }
    }

    /**
     * Callback fired when the user taps a read mark.
     */
    public interface  OnGuideDoneListener{

        void onGuideDone();
    }
}
