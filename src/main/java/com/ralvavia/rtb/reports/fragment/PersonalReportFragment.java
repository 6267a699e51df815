/*
 * Shows one employee's performance for a date range picked in a calendar view, and caches the
 * responses per range. At attach time the host supplies a MemCache through PersonalCacheProvider,
 * and the fragment hands that cache and the binding to a view model that reloads on each range
 * change. A load clears the seven figures. It then binds a cached response for the range at once,
 * or requests one, stores it under the range key and binds it. Binding fills the headline and
 * detail figures, passes the amount list to the performance view and builds three per-entry series
 * for the bar chart.
 */
package com.ralvavia.rtb.reports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.ralvavia.rtb.databinding.PerformanceFragmentBinding;
import com.ralvavia.rtb.reports.model.PersonalRes;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.memcache.MemCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PersonalReportFragment extends BaseFragment {

    private PerformanceFragmentBinding binding;
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated runs between the two, so the view
     * model receives the host's cache.
     */
    private PersonalCacheProvider cardFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model keeps its own reference to the cache, so clearing cardFragment in
        // onDetach does not reach it.
        binding.setViewModel(new PersonalReportViewModel(cardFragment, binding, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host without the interface fails here at attach time, instead of later with a null
        // cache.
        if (context instanceof PersonalReportFragment.PersonalCacheProvider) {
            cardFragment = (PersonalReportFragment.PersonalCacheProvider) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cardFragment = null;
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

    public static class PersonalReportViewModel extends BaseViewModel {
        public final ObservableBoolean showContent = new ObservableBoolean(true);
        // 总提成
        public final ObservableField<String> totalCommision = new ObservableField<>();
        // 我的奖金
        public final ObservableField<String> totalBonus = new ObservableField<>();
        // 总客数
        public final ObservableField<String> totalCustomer = new ObservableField<>();
        // 总新增会员
        public final ObservableField<String> totalNewMember = new ObservableField<>();
        // 提成总计
        public final ObservableField<String> totalCommisionCopy = new ObservableField<>();
        // 会员卡提成
        public final ObservableField<String> cardCommision = new ObservableField<>();
        // 项目产品提成
        public final ObservableField<String> itemCommision = new ObservableField<>();
        // The layout (PerformanceFragmentBindingImpl) reads the figures under these names, in
        // layout order: the performance headline, the three figures under it (commission,
        // customers, new members) and the three figures of the performance details.
        public final ObservableField<String> title = totalCommision;
        public final ObservableField<String> valueFour = totalBonus;
        public final ObservableField<String> valueFive = totalCustomer;
        public final ObservableField<String> valueSix = totalNewMember;
        public final ObservableField<String> valueOne = totalCommisionCopy;
        public final ObservableField<String> valueTwo = cardCommision;
        public final ObservableField<String> valueThree = itemCommision;

        private final BaseFragment fragment;
        private final PerformanceFragmentBinding binding;
        /**
         * The cache is owned by the host, so responses outlive this view model and a range chosen
         * again is served without a request.
         */
        private final PersonalCacheProvider cache;

        public PersonalReportViewModel(PersonalCacheProvider cache,
                                       PerformanceFragmentBinding binding,
                                       BaseFragment fragment) {
            super();
            this.fragment = fragment;
            this.cache = cache;
            this.binding = binding;
            binding.calendarLayout.setTimeChangeListener((weekly, dateFrom, dateTo) -> loadReports(weekly, dateFrom,
                    dateTo));
            binding.calendarLayout.refreshDisplay();
        }

        private void loadReports(boolean isWeekly, long dateFrom, long dateTo) {
            // The figures are cleared before the cache check, so a hit replaces them at once and a
            // miss leaves them empty until the response arrives.
            showContent.set(isWeekly);
            totalCommision.set("");
            totalBonus.set("");
            totalCustomer.set("");
            totalNewMember.set("");
            totalCommisionCopy.set("");
            cardCommision.set("");
            itemCommision.set("");

            // Cached reports are keyed by the requested date range
            String dateKey = Long.toString(dateFrom) + Long.toString(dateTo);
            cache.getCache().get(dateKey);
            // The key joins both bounds, e.g. dateFrom 100 and dateTo 200 give "100200". A hit
            // binds straight away and skips the loading indicator and the request.
            if (cache.getCache().get(dateKey) != null) {
                bindSummary(dateFrom, cache.getCache().get(dateKey));
                return;
            }

            fragment.showLoading();
            Map<String, String> options = new ArrayMap<>();
            options.put("dateFrom", "" + dateFrom);
            options.put("dateTo", "" + dateTo);
            RtbRequests.requestEmployeePersonReport(options, new ApiCallback<BaseRes<PersonalRes>>() {
                @Override
                protected void onSuccess(Call<BaseRes<PersonalRes>> request, BaseRes<PersonalRes> responses) {
                    // The key is rebuilt from the same two values, so it matches the lookup in
                    // loadReports; the response is stored before it is bound.
                    cache.getCache().put(Long.toString(dateFrom) + Long.toString(dateTo), responses.getData());
                    bindSummary(dateFrom, responses.getData());
                }

                @Override
                protected void onBusinessError(Call<BaseRes<PersonalRes>> mGetBackedUserInfoReqReqCall, String
                        errCode, String errMsg) {
                    // Nothing is cached on an error, so choosing the same range again sends a new
                    // request.
                    super.onBusinessError(mGetBackedUserInfoReqReqCall, errCode, errMsg);

                    ToastUtils.showShort(errMsg);
                }

                @Override
                protected void onEnd() {
                    super.onEnd();
                    // The loading indicator is shown only on a cache miss, which is the only path
                    // that creates this callback.
                    fragment.hideLoading();
                }
            });
        }

        /**
         * Used for both a cache hit and a fresh response, so both display the same way. Commission
         * amounts go through truncate with 2, the bonus through toTwoDecimalString, and the
         * customer and member counts are shown as received.
         */
        private void bindSummary(long dateFrom, PersonalRes response) {
            binding.performanceLayout.setDatas(response.amountList);
            totalCommision.set(DecimalUtils.truncate(response.allCommisionAmount, 2));
            totalBonus.set(DecimalUtils.toTwoDecimalString(response.allBonusAmount));
            totalCustomer.set(response.allCustomer);
            totalNewMember.set(response.allNewMember);
            cardCommision.set(DecimalUtils.truncate(response.allCardCommisionAmount, 2));
            itemCommision.set(DecimalUtils.truncate(response.allItemCommisionAmount, 2));
            // The total commission feeds both the headline and the detail section, so two fields
            // are given the same value.
            totalCommisionCopy.set(DecimalUtils.truncate(response.allCommisionAmount, 2));
            bindCustomerChart(dateFrom, response);
        }

        /**
         * Builds three aligned series in which index i of each list comes from entry i of
         * customerStatisticsList. For example, an entry with totalCustomer "5", totalMember "3"
         * and newMember "1" adds 5.0, 3.0 and 1.0. Double.parseDouble throws on a non-numeric
         * string and on null, which stops the chart from being set. The five labels are copied
         * into a modifiable list.
         */
        public void bindCustomerChart(long dateFrom, PersonalRes response) {
            String[] labelArr = {"顾客统计（人）", "人数", "总客数", "会员", "新会员"};
            List<String> labels = new ArrayList<>(Arrays.asList(labelArr));
            List<Double> customers = new ArrayList<>();
            List<Double> members = new ArrayList<>();
            List<Double> newMembers = new ArrayList<>();
            for (PersonalRes.CustomerStatisticsListModel item : response.customerStatisticsList) {
                customers.add(Double.parseDouble(item.totalCustomer));
                members.add(Double.parseDouble(item.totalMember));
                newMembers.add(Double.parseDouble(item.newMember));
            }
            binding.barChart.setDatas(dateFrom, customers, members, newMembers, labels, true);
            binding.barChart.setCanClickAnimation(false);
        }
    }

    /**
     * Implemented by the hosting context; the cache it returns maps a range key, made of the two
     * bounds joined as strings, to a report response.
     */
    public interface PersonalCacheProvider {
        MemCache<String, PersonalRes> getCache();
    }
}
