/*
 * Shows the current employee's profile page. The fragment inflates the layout with data binding,
 * creates an RtaMyViewModel, and reloads its data from the server at three points: the first
 * resume, each time it is shown again after being hidden, and after any activity result. The view
 * model fills its observables from an RtaMyResponse, and the layout reads them, some through alias
 * names. When a rating arrives, the view model calls back through RatingListener, and the fragment
 * rebuilds the number view in its container. Pending requests tied to the host activity are
 * disposed when the view or the fragment is destroyed.
 */
package com.ralvavia.rtb.rta.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.RtaMyBinding;
import com.ralvavia.rtb.rta.activity.RtaShopRatingActivity;
import com.ralvavia.rtb.rta.model.RtaMyResponse;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DeviceUtils;
import com.ralvavia.rtb.util.LogUtils;

public class RtaMyFragment extends BaseFragment {

    /**
     * Tracks hidden state from onHiddenChanged, so onResume skips loading while the fragment is
     * hidden.
     */
    private boolean visible = true;
    /**
     * True only until the first onResume finishes. That call passes true to loadMyData; later
     * resumes pass false.
     */
    private boolean firstResume = true;
    private RtaMyViewModel viewModel;
    /**
     * Layout that holds the rating number view. It is found in initView and refilled by
     * replaceContainer.
     */
    private LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RtaMyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        rootView = binding.getRoot();
        binding.setEventHandler(new RtaServiceDeskEventHandler());
        // The view model, its rating listener and the owner flag are only set up when the fragment
        // is attached; otherwise viewModel stays null.
        if (isAdded()) {
            viewModel = new RtaMyViewModel((BaseActivity) getActivity(), this);
            binding.setViewModel(viewModel);
            initView();
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visible = !hidden;
        // Each time the fragment is shown again, the page is reloaded with isRefresh true.
        if (!hidden) {
            viewModel.loadMyData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visible) {
            viewModel.loadMyData(firstResume);
        }
        firstResume = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are disposed by the host activity, here and again in onDestroy.
        RxHttpRequests.disposeAll(this.getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        container = rootView.findViewById(R.id.v_number);
        // The owner-only parts of the layout depend on the stored position name matching the
        // literal "店主" exactly. Any other value, including null, clears the flag.
        if ("店主".equals(RtbApplication.getInstance().getPreferences().getPositionName())) {
            viewModel.shopOwner.set(true);
        } else {
            viewModel.shopOwner.set(false);
        }
        // The listener runs inside the request callback after each successful load and redraws the
        // rating number.
        viewModel.setRatingListener(number -> replaceContainer(number));
    }

    private void replaceContainer(String number) {
        // Clearing first keeps a single number view; without it, each load would add another.
        container.removeAllViews();
        container.addView(DeviceUtils.createNumberView(getActivity(), number, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxHttpRequests.disposeAll(this.getActivity());
    }

    /**
     * Values set here are overwritten by the next successful loadMyData, which also sets url and
     * employeeName.
     */
    public void setUserInfo(String url, String employeeName) {
        viewModel.url.set(url);
        viewModel.employeeName.set(employeeName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logWarn("TTZZLl", "onActivityResult");
        // Any result, including the one for request 101 from onRatingClick, triggers a reload. The
        // null check covers a fragment whose view model was never created.
        if (viewModel != null) {
            viewModel.loadMyData(false);
        }
    }


    /**
     * Callback from the view model to the fragment, passing the rating string from each response.
     */
    public interface RatingListener {
        void setNumber(String number);
    }

    public static class RtaMyViewModel extends BaseViewModel {
        /**
         * Starts as true and is then set from the stored position name in initView.
         */
        public final ObservableBoolean shopOwner = new ObservableBoolean(true);
        public final ObservableField<String> url = new ObservableField<>();
        public final ObservableField<String> employeeName = new ObservableField<>();
        public final ObservableField<String> shopName = new ObservableField<>();
        public final ObservableField<String> positionName = new ObservableField<>();
        public final ObservableField<String> rating = new ObservableField<>();
        public final ObservableField<String> recommendCount = new ObservableField<>();
        public final ObservableField<String> customerCount = new ObservableField<>();
        public final ObservableField<String> accountBalance = new ObservableField<>();
        public final ObservableField<String> totalFee = new ObservableField<>();
        /**
         * Names the layout binding (FragmentServiceDeskBinding) reads; each is the same observable as
         * the field loadMyData fills: the employee name and avatar, the owner-only blocks, the shop
         * and position lines, the fee, customer and recommend counts, and the wallet balance.
         */
        public final ObservableField<String> name = employeeName;
        public final ObservableField<String> avatarUrl = url;
        public final ObservableBoolean visible = shopOwner;
        public final ObservableField<String> remark = shopName;
        public final ObservableField<String> phone = positionName;
        public final ObservableField<String> count = totalFee;
        public final ObservableField<String> status = customerCount;
        public final ObservableField<String> code = recommendCount;
        public final ObservableField<String> title = accountBalance;
        public RatingListener ratingListener;
        public BaseActivity activity;
        public Fragment fragment;

        public RtaMyViewModel(BaseActivity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public void setRatingListener(RatingListener listener) {
            ratingListener = listener;
        }

        public void loadMyData(boolean isRefresh) {
            // Sends the request with the fragment's host activity. Results arrive in onSuccess,
            // which hands them to populate.
            RxHttpRequests.loadRtaMy(new ResponseObserver() {
                @Override
                protected void onSuccess(BaseResponse response) {
                    // The response is cast to RtaMyResponse, so this observer relies on loadRtaMy
                    // delivering that type.
                    populate((RtaMyResponse) response);
                }

                protected void populate(RtaMyResponse response) {
                    // A null response leaves every field unchanged.
                    if (response != null) {
                        RtaMyResponse.ValBean data = response.val;
                        employeeName.set(data.employeeName);
                        shopName.set(data.shopName);
                        positionName.set(data.positionName);
                        recommendCount.set(data.recommendCount);
                        customerCount.set(data.customerCount);
                        accountBalance.set(data.accountBalance);
                        rating.set(data.rating);
                        url.set(data.url);
                        // A null or empty fee shows "¥ 0.00". Otherwise the text is prefixed as
                        // received, so "12.5" shows "¥ 12.5" with no rounding.
                        totalFee.set(TextUtils.isEmpty(data.totalFee) ? "¥ 0.00" : "¥ " + data.totalFee);
                        // The rating also goes to the fragment, which rebuilds the number view
                        // from it.
                        if (ratingListener != null) {
                            ratingListener.setNumber(data.rating);
                        }
                    }
                }
            }, fragment.getActivity());
        }

        /**
         * 店铺评级
         */
        public void onRatingClick(View view) {
            // Repeated taps on the same view id within the default interval are ignored.
            if (ClickHelper.isFastClickWithin(view.getId(), ClickHelper.DEFAULT_INTERVAL)) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(view.getContext(), RtaShopRatingActivity.class);
            // Started through the fragment so the result comes back to the fragment's
            // onActivityResult, which reloads the page.
            fragment.startActivityForResult(intent, 101);
        }

    }
}
