/*
 * Shows a card report for a date range picked in a calendar view. The fragment inflates its layout
 * and binds a view model. The view model listens for range changes on the calendar, requests the
 * report for each range and exposes seven amounts, a new-card list and two flags as observables
 * that the layout reads. Every load first clears the old amounts and list, shows the loading
 * indicator and sends one request. A success fills the amounts and the list, and onEnd sets
 * hasItems from the adapter's count and hides the indicator.
 */
package com.ralvavia.rtb.reports.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.RtbRequests;
import com.ralvavia.rtb.databinding.CalendarBinding;
import com.ralvavia.rtb.reports.adapter.NewCardAdapter;
import com.ralvavia.rtb.reports.model.CardReporsRes;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.Map;

import retrofit2.Call;

public class CardReportFragment extends BaseFragment {

    private CalendarBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself; the binding is kept for onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_item_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is created only once the view exists, because its constructor wires this
        // binding's list and calendar and starts the first load.
        binding.setReportDay(new CardReportViewModel(binding, this));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public static class CardReportViewModel extends BaseViewModel {
        /**
         * Set from the calendar's weekly flag on every load; it starts true until the first load
         * runs.
         */
        public final ObservableBoolean showContent = new ObservableBoolean(true);
        // The layout (ReportStatisticsBinding) reads the day/month switch as toggle: true picks
        // the daily labels, as showContent does.
        public final ObservableBoolean toggle = showContent;
        /**
         * Recomputed in onEnd from the adapter's item count, so it stays false until a request has
         * finished with at least one card row.
         */
        public final ObservableBoolean hasItems = new ObservableBoolean(false);
        // 预付卡消费
        public final ObservableField<String> prePayExpend = new ObservableField<>();
        // 预付卡卡余额
        public final ObservableField<String> prePayBalance = new ObservableField<>();
        // 计次卡消费
        public final ObservableField<String> countingExpend = new ObservableField<>();
        // 计次卡余额
        public final ObservableField<String> countingBalance = new ObservableField<>();
        // APP申请卡总额
        public final ObservableField<String> cardApplyAmount = new ObservableField<>();
        // 卡充值总额
        public final ObservableField<String> cardChargeAmount = new ObservableField<>();
        // 新卡总额
        public final ObservableField<String> newCardAmount = new ObservableField<>();

        private NewCardAdapter cardAdapter;
        private final BaseFragment fragment;
        private final CalendarBinding binding;

        /**
         * The adapter is attached before the listener is registered, and the listener before
         * refreshDisplay is called, so any range reported by the refresh finds both in place.
         */
        public CardReportViewModel(CalendarBinding binding, BaseFragment fragment) {
            super();
            this.fragment = fragment;
            this.binding = binding;
            this.cardAdapter = new NewCardAdapter(binding.getRoot().getContext());
            binding.daysList.setAdapter(cardAdapter);
            binding.calendarLayout.setTimeChangeListener((weekly, dateFrom, dateTo) -> loadReports
                    (weekly, dateFrom, dateTo));
            binding.calendarLayout.refreshDisplay();
        }

        /**
         * Every amount and the list are cleared before the request, so figures from the previous
         * range never show during loading or after an error.
         */
        private void loadReports(boolean isWeekly, long dateFrom, long dateTo) {
            showContent.set(isWeekly);
            prePayExpend.set("");
            prePayBalance.set("");
            countingExpend.set("");
            countingBalance.set("");
            cardApplyAmount.set("");
            cardChargeAmount.set("");
            newCardAmount.set("");
            cardAdapter.setCards(null);
            cardAdapter.notifyDataSetChanged();

            fragment.showLoading();
            // Both bounds go out as decimal strings, e.g. a dateFrom of 1500 becomes "1500".
            Map<String, String> options = new ArrayMap<>();
            options.put("dateFrom", "" + dateFrom);
            options.put("dateTo", "" + dateTo);
            RtbRequests.requestCardReport(options, new ApiCallback<BaseRes<CardReporsRes>>() {
                @Override
                protected void onSuccess(Call<BaseRes<CardReporsRes>> request, BaseRes<CardReporsRes> responses) {
                    // Each amount passes through DecimalUtils.truncate with 2 before it reaches
                    // the layout.
                    prePayExpend.set(DecimalUtils.truncate(responses.getData().prePayCardExpend, 2));
                    prePayBalance.set(DecimalUtils.truncate(responses.getData().prePayCardBalance, 2));
                    countingExpend.set(DecimalUtils.truncate(responses.getData().coutingCardExpend, 2));
                    countingBalance.set(DecimalUtils.truncate(responses.getData().countingCardBalance, 2));
                    cardApplyAmount.set(DecimalUtils.truncate(responses.getData().cardApplayAmount, 2));
                    cardChargeAmount.set(DecimalUtils.truncate(responses.getData().cardChargeAmount, 2));
                    newCardAmount.set(DecimalUtils.truncate(responses.getData().cardApplayAmount, 2));

                    cardAdapter.setCards(responses.getData().newCardDetails);
                    cardAdapter.notifyDataSetChanged();
                }

                @Override
                protected void onBusinessError(Call<BaseRes<CardReporsRes>> mGetBackedUserInfoReqReqCall, String
                        errCode, String errMsg) {
                    // After the base handling, the server's message is shown as a toast; the
                    // amounts and the list keep the empty values set at the start of the load.
                    super.onBusinessError(mGetBackedUserInfoReqReqCall, errCode, errMsg);
                    ToastUtils.showShort(errMsg);
                }


                @Override
                protected void onEnd() {
                    super.onEnd();
                    // The list was emptied at the start of the load, so after an error the count
                    // is 0 and hasItems becomes false; after a success it follows the size of
                    // newCardDetails.
                    if (cardAdapter.getItemCount() > 0) {
                        hasItems.set(true);
                    } else {
                        hasItems.set(false);
                    }
                    fragment.hideLoading();
                }
            });
        }
    }
}
