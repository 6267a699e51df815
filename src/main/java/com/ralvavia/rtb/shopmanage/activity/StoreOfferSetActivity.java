/*
 * Hosts the shop settings entries and a foldable offer row, bound through data binding to two
 * handlers. RtaServiceDeskEventHandler serves the entry links, while StoreOfferSetHandler holds
 * the fold state and whether the shop has a scheme. The handler's start and end events open and
 * close the loading dialog. The scheme state is fetched on every onResume, the first one included,
 * so it is refreshed after coming back from the alliance settings.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.ServiceDeskItemBinding;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.service.ordermanager.modle.SchemeGetResponse;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.HashMap;

/**
 * 门店设置：门店详情、项目、员工的入口（RtaServiceDeskEventHandler）和门店优惠一栏。The offer row
 * folds open; it shows whether the shop has an offer scheme set, leads to the scheme list when it
 * has one and to the alliance settings to set or change it.
 */
public class StoreOfferSetActivity extends BaseBindingActivity {

    private ServiceDeskItemBinding binding;
    private StoreOfferSetHandler handler;

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_offer_set);
        // The handler keeps the activity for starting screens and passes it to the scheme request.
        handler = new StoreOfferSetHandler(this);
        handler.setListener(new BaseViewModel.Listener() {
            @Override
            public void onStart() {
                showOrdinaryDialog();
            }

            @Override
            public void onEnd() {
                dismissOrdinaryDialog();
            }
        });
        binding.setEventHandler(new RtaServiceDeskEventHandler());
        binding.setOfferSetHandler(handler);
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.store_offer_set_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scheme may have been set or changed on the alliance settings screen.
        handler.loadScheme();
    }

    /**
     * View model that the layout calls directly: its two observable flags drive the offer row, and
     * its click methods start the linked screens.
     */
    public static class StoreOfferSetHandler extends BaseViewModel {
        /**
         * 优惠一栏是否展开
         */
        public final ObservableBoolean opened = new ObservableBoolean(false);
        /**
         * 门店已设置优惠方案
         */
        public final ObservableBoolean modified = new ObservableBoolean(false);

        private final StoreOfferSetActivity activity;

        public StoreOfferSetHandler(StoreOfferSetActivity activity) {
            this.activity = activity;
        }

        public void loadScheme() {
            // Matched by notifyEnd in complete(), which the listener set in initDataBinding turns
            // into closing the loading dialog.
            notifyStart();
            RxHttpRequests.loadSchemeGet(new HashMap<String, String>(), new ResponseObserver<SchemeGetResponse>() {
                @Override
                protected void onSuccess(SchemeGetResponse response) {
                    // Any non-null val counts as a set scheme and a null val clears the flag;
                    // after an error response the flag keeps its last value.
                    modified.set(response.val != null);
                }

                @Override
                protected void onCodeErr(String msg) {
                    super.onCodeErr(msg);
                    ToastUtils.showShort(msg);
                }

                @Override
                protected void complete() {
                    super.complete();
                    notifyEnd();
                }
            }, activity);
        }

        public void onClickOfferSet(View v) {
            // Each tap flips the offer row between folded and open.
            opened.set(!opened.get());
        }

        /**
         * 设置或修改联盟优惠
         */
        public void onClickFooter(View v) {
            activity.startActivity(new Intent(activity, AllianceActivitySettingsActivity.class));
        }

        /**
         * 查看已设置的优惠方案
         */
        public void onClickAction(View v) {
            activity.startActivity(new Intent(activity, PreferentialActivity.class));
        }
    }
}
