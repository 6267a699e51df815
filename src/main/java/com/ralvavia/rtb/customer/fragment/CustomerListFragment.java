/*
 * Shows one CustomerListType category of customers in a RecyclerView with a pull-to-refresh
 * layout, an alphabet side bar and a floating letter. LazyLoadFragment decides when loadData runs.
 * loadData only starts the refresh animation, whose onRefresh calls the nested view model's
 * loadCustomers. That call fetches and sorts the customers, hands them to the adapter, and updates
 * the title, the empty state and the letter header. Starring a customer goes through updateStar,
 * which on success posts "refresh" on the default EventBus so every registered instance marks
 * itself for a forced reload. The host activity must implement CustomerSelectListener.
 */
package com.ralvavia.rtb.customer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.BuriedPointStatisticsEnum;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.customer.adapter.CustomerSearchAdapter;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.customer.bean.ModifyStarReturnBean;
import com.ralvavia.rtb.databinding.CustomerListBindingBase;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.CustomerNameComparator;
import com.ralvavia.rtb.util.PinyinUtils;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.contacts.SideBarView;
import com.ralvavia.tools.app.AppContextHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CustomerListFragment extends LazyLoadFragment {

    private CustomerListBindingBase binding;
    private CustomerSearchAdapter adapter;
    private boolean showAllCustomers;
    private CustomerListType listType;
    private String uniqueCode;
    private CustomerSelectListener listener;


    /**
     * The code is stored under "unicode" with putSerializable and read back in onCreate with
     * getString, which works because the value is a String.
     */
    public static CustomerListFragment newInstance(CustomerListType type, String code){
        CustomerListFragment fragment = new CustomerListFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("unicode", code);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement CustomerSelectListener throws, so the
        // host is required to handle selections.
        if (context instanceof CustomerSelectListener) {
            listener = (CustomerSelectListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the adapter's selection callback stops forwarding once the fragment is
        // detached.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and matched by the unregister in onDestroy;
        // both onEvent methods receive every String posted on the default bus and filter it
        // themselves.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        if (getArguments() != null) {
            listType = (CustomerListType) getArguments().getSerializable("type");
            // Only the ALL type starts with this flag set, which makes its first loadData delay
            // the refresh.
            showAllCustomers = listType == CustomerListType.ALL;
            uniqueCode = getArguments().getString("unicode");
        }

        adapter = new CustomerSearchAdapter(getActivity());
        adapter.setListener(new CustomerSearchAdapter.CustomerSearchListener() {
            @Override
            public void onItemSelected(CustomerNewResponse.CustomerBean customer) {
                if (listener != null) {
                    listener.onCustomerSelected(customer);
                }
            }

            @Override
            public void onStarToggled(CustomerNewResponse.CustomerBean customer) {
                // The toggled row is marked and redrawn before the request; updateStar's before
                // callback clears the mark again. binding.getCustomerList() depends on createView
                // having run, because the binding and view model are created there.
                adapter.setSelectedId(customer.id);
                adapter.notifyDataSetChanged();

                binding.getCustomerList().updateStar(customer);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        binding.getCustomerList().dispose();
    }

    /**
     * LazyLoadFragment calls this only while it has no cached content view, so the binding, view
     * model and listeners are set up once and survive later onCreateView calls.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {

        binding = (CustomerListBindingBase) DataBindingUtil
                .inflate(inflater, R.layout.fragment_customer_list, container, false);

        // The view model gets the binding and adapter so it can update the list, side bar, header
        // letter, title and empty icon itself.
        binding.setCustomerList(new CustomerListViewModel(binding, adapter,
                uniqueCode, listType, listener, this));

        binding.contactRecycler.setAdapter(adapter);

        binding.smartRefresh.setReboundDuration(40);

        // Every refresh, whether pulled by hand or started by autoRefresh in loadData, reloads
        // through the view model.
        binding.smartRefresh.setOnMultiPurposeListener(new com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                binding.getCustomerList().loadCustomers();
            }
        });
        binding.sideBarView.setOnLetterSelectListen(new SideBarView.LetterSelectListener() {
            @Override
            public void onLetterSelected(String letter) {

                // A tap on the side bar is ignored while the list is empty, whereas a drag through
                // onLetterChanged still shows the floating letter when there is no data.
                if(adapter.getDataCount()<=0){
                    return;
                }
                scrollToLetter(letter);
            }

            @Override
            public void onLetterChanged(String letter) {
                scrollToLetter(letter);
            }

            @Override
            public void onLetterReleased(String letter) {
                // Hides the floating letter that scrollToLetter made visible.
                binding.floatText.setVisibility(View.GONE);
            }
        });

        // While a finger is down or moving on the header letter, pull refresh is disabled and the
        // event is consumed so it cannot start a refresh. Lifting, cancelling or leaving
        // re-enables refresh and lets the event pass on.
        binding.searchTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        binding.smartRefresh.setEnabled(false);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        binding.smartRefresh.setEnabled(true);
                        return false;
                }
                return false;
            }
        });

        binding.contactRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step recomputes the header letter from the first visible row.
                binding.getCustomerList().updateLetterIndicator();
            }
        });

        return binding.getRoot();
    }

    /**
     * Scans the adapter's customers in order and scrolls to the first one whose upper-cased
     * PinyinUtils first letter matches the first character of letter. A match at index 3 is
     * scrolled to with an offset of minus 18 dp, so its top sits 18 dp above the list's top edge;
     * index 0 uses offset 0. Both strings must be non-empty for charAt(0).
     */
    private void scrollToLetter(String letter){
        List<CustomerNewResponse.CustomerBean> list = adapter.getCustomers();

        for (int i = 0; i < list.size(); i++) {
            CustomerNewResponse.CustomerBean bean = list.get(i);

            String firstLetter = PinyinUtils.getFirstLetter(bean.name).toUpperCase();

            if (letter.charAt(0) == firstLetter.charAt(0)) {

                ((LinearLayoutManager) binding.contactRecycler.getLayoutManager())
                        .scrollToPositionWithOffset(i, i == 0 ? 0 : - com.blankj.utilcode.util.SizeUtils.dp2px(18));
                break;
            }
        }

        // The floating letter is shown even when no customer matched.
        binding.floatText.setText(letter);
        binding.floatText.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus runs this on a background thread. "refresh", in any case, only sets forceReload, so
     * the reload happens the next time LazyLoadFragment's visibility and view checks pass, not
     * now.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(String msg) {
        if ("refresh".equalsIgnoreCase(msg)) {
            setForceReload(true);
        }
    }

    /**
     * Runs on the main thread. "reRefresh" reloads at once if the fragment is visible and has its
     * view, even if it has loaded before.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent1(String msg) {
        if ("reRefresh".equalsIgnoreCase(msg)) {
            if (shouldLoad(true)) {
                loadData();
            }
        }
    }

    /**
     * Only asks the refresh layout to start refreshing, which reaches loadCustomers through
     * onRefresh. The first load of the ALL list is delayed by 200 and clears showAllCustomers, so
     * later loads start at once. forceReload is cleared in both cases, which consumes a pending
     * "refresh" event.
     */
    @Override
    protected void loadData() {
        if (showAllCustomers) {
            binding.smartRefresh.autoRefresh(200);
            showAllCustomers = false;

        } else {
            binding.smartRefresh.autoRefresh(0);
        }

        setForceReload(false);
    }

    /**
     * Holds the bound title and makes this list's network calls. Each request is given the
     * BaseViewModel's disposables, and the fragment calls dispose on the view model in onDestroy.
     */
    public static class CustomerListViewModel extends BaseViewModel{

        /**
         * Empty until the constructor's updateTitle(0, 0) fills it.
         */
        public final ObservableField<String> title = new ObservableField<>("");

        private CustomerListBindingBase binding;
        private CustomerListType listType;
        private CustomerSearchAdapter adapter;
        private CustomerSelectListener listener3;
        private String uniqueCode;

        public Fragment fragment;

        public CustomerListViewModel(CustomerListBindingBase binding, CustomerSearchAdapter adapter, String uniqueCode,
                              CustomerListType listType, CustomerSelectListener listener, Fragment fragment){
            this.listType = listType;
            this.adapter = adapter;
            this.uniqueCode = uniqueCode;
            this.listener3 = listener;
            this.binding = binding;
            this.fragment = fragment;

            updateTitle(0, 0);
        }

        /**
         * Sends the customer's fields with StarYn flipped: "0" becomes "1", and any other value,
         * including null, becomes "0". The local star flag changes only after the server answers,
         * taking the value from the first element of the reply.
         */
        public void updateStar(final CustomerNewResponse.CustomerBean customer) {

            Map<String, String> params = new ArrayMap<>();
            params.put("StarYn", "0".equals(customer.staryn) ? "1" : "0");
            params.put("ID", customer.id);
            params.put("Name", customer.name);
            params.put("Gener", customer.gener);
            params.put("BirthYear", customer.birthYear);
            params.put("BirthMonth", customer.birthMonth);
            params.put("BirthDay", customer.birthDay);
            params.put("CellPhone", customer.cellphone);

            RxHttpRequests.modifyStar(params, new ResponseObserver(getDisposables()) {

                @SuppressWarnings("unchecked")
                @Override
                protected void onSuccess(BaseResponse data) {
                    onStarUpdated((BaseResRx<List<ModifyStarReturnBean>>) data);
                }

                @Override
                protected void before() {
                    super.before();
                    // Clears the selection mark set in onStarToggled; complete then redraws the
                    // list so the cleared mark and any new star state appear.
                    adapter.setSelectedId("");
                }

                @Override
                protected void onCodeErr(String msg) {
                    super.onCodeErr(msg);
                    ToastUtils.showShort(msg);
                }

                @Override
                protected void complete() {
                    super.complete();
                    adapter.notifyDataSetChanged();
                }

                protected void onStarUpdated(BaseResRx<List<ModifyStarReturnBean>> rx) {

                    MobclickAgent.onEvent(AppContextHolder.getContext(), BuriedPointStatisticsEnum.CLICK_CUSTOMERLIST_BUTTON_STAR.name(), BuriedPointStatisticsEnum.CLICK_CUSTOMERLIST_BUTTON_STAR.authDetail);
                    StatService.onEvent(AppContextHolder.getContext(), BuriedPointStatisticsEnum.CLICK_CUSTOMERLIST_BUTTON_STAR.name(), BuriedPointStatisticsEnum.CLICK_CUSTOMERLIST_BUTTON_STAR.authDetail);

                    customer.staryn = rx.val.get(0).staryn;
                    // Every registered CustomerListFragment, including this one, gets forceReload
                    // set, so each category picks up the star change the next time it loads.
                    org.greenrobot.eventbus.EventBus.getDefault().post("refresh");
                }

            });
        }

        /**
         * Fills the title from the enum's format string. STILL and HIGH insert a period chosen by
         * comparing the stored business type with a fixed string, and STAR uses its text as it is.
         * ALL inserts count and kcmUserCount, e.g. 120 and 45 for its two %d places. The
         * constructor passes zeros, so ALL shows 0 and 0 until the first load.
         */
        private void updateTitle(int count, int kcmUserCount) {

            switch (listType){
                case STILL:
                    if("美发".equals(SharedPreferencesHelper.getInstance().getBusinessType())) {
                        title.set(String.format(listType.title, "一个月"));
                    }else {
                        title.set(String.format(listType.title, "三个月"));
                    }
                    break;
                case HIGH:
                    if("美发".equals(SharedPreferencesHelper.getInstance().getBusinessType())) {
                        title.set(String.format(listType.title, "2周"));
                    }else {
                        title.set(String.format(listType.title, "35天"));
                    }
                    break;
                case STAR:
                    title.set(listType.title);
                    break;
                case ALL:
                    title.set(String.format(listType.title, count, kcmUserCount));
                    break;
            }
        }

        /**
         * Sets the header text to the letter of the first visible row. It returns early when the
         * list is empty or the position is out of range, such as -1 before any row is laid out. A
         * letter that PinyinUtils reports as neither Chinese nor letters is shown as #.
         */
        private void updateLetterIndicator() {

            if(adapter.getDataCount()<=0){
                return;
            }

            int firstVisibleItemPosition = ((LinearLayoutManager) binding.contactRecycler.getLayoutManager())
                    .findFirstVisibleItemPosition();
            if(firstVisibleItemPosition<0 || firstVisibleItemPosition>=adapter.getCustomers().size()){

                return;
            }

            CustomerNewResponse.CustomerBean bean = adapter.getCustomers().get(firstVisibleItemPosition);
            String letter = PinyinUtils.getFirstLetter(bean.name).toUpperCase();
            if (!PinyinUtils.containsChinese(letter) && !PinyinUtils.isLetters(letter)) {
                letter = "#";
            }

            binding.searchTitle.setText(letter);
        }

        /**
         * Fetches the customers for this listType. before stops the refresh animation. complete
         * shows the default icon and hides the side bar when the adapter ends up empty, and does
         * the reverse otherwise; it judges from the adapter, so a list kept from an earlier load
         * after a failed call still counts.
         */
        public void loadCustomers() {

            RxHttpRequests.loadCustomerList(listType, new ResponseObserver(getDisposables()) {

                @SuppressWarnings("unchecked")
                @Override
                protected void onSuccess(BaseResponse data) {
                    handleCustomers((BaseResRx<List<CustomerNewResponse>>) data);
                }

                @Override
                protected void before() {
                    super.before();

                    binding.smartRefresh.finishRefresh();
                }

                @Override
                protected void onCodeErr(String msg) {
                    super.onCodeErr(msg);
                    ToastUtils.showShort(msg);
                }

                @Override
                protected void complete() {
                    super.complete();

                    if(adapter.getDataCount()>0){
                        binding.defaultIcon.setVisibility(View.GONE);
                        binding.sideBarView.setVisibility(View.VISIBLE);
                    }else {

                        binding.defaultIcon.setVisibility(View.VISIBLE);
                        binding.sideBarView.setVisibility(View.GONE);
                    }
                }

                protected void handleCustomers(BaseResRx<List<CustomerNewResponse>> rx) {

                    // 给adapter设值
                    if(CollectionUtils.isEmpty(rx.val) || CollectionUtils.isEmpty(rx.val.get(0).customer)){
                        adapter.setCustomers((List<CustomerNewResponse.CustomerBean>) null);
                        adapter.notifyDataSetChanged();
                    }
                    else {
                        showCustomers(rx.val.get(0).customer);
                    }
                    updateLetterIndicator();
                    // The title uses the first element's counts whenever the reply has one, even
                    // if its customer list is empty.
                    if (!CollectionUtils.isEmpty(rx.val)) {
                        updateTitle(rx.val.get(0).count, rx.val.get(0).kcmUserCount);
                    }
                }

            });
        }

        /**
         * Sorts the reply list in place with CustomerNameComparator before handing it to the
         * adapter. For the ALL list with a code, it jumps once to the first customer whose
         * companyuniquecode equals that code, using the same offset rule as scrollToLetter. The
         * code is cleared only on a match, so a miss is tried again on the next load.
         */
        private void showCustomers(@NonNull List<CustomerNewResponse.CustomerBean> data) {
            Collections.sort(data, new CustomerNameComparator()); // 排序
            adapter.setCustomers(data);
            adapter.notifyDataSetChanged();

            if (listType == CustomerListType.ALL && !TextUtils.isEmpty(uniqueCode)) {

                for (int i = 0; i < data.size(); i++) {
                    CustomerNewResponse.CustomerBean bean = data.get(i);

                    if (uniqueCode.equals(bean.companyuniquecode)) {
                        ((LinearLayoutManager) binding.contactRecycler.getLayoutManager())
                                .scrollToPositionWithOffset(i, i == 0 ? 0 : - com.blankj.utilcode.util.SizeUtils.dp2px(18));
                        uniqueCode = null;
                        break;
                    }
                }
            }

        }
    }

    /**
     * Each title is a format string for updateTitle: ALL takes two integers, HIGH and STILL one
     * string, and STAR none.
     */
    public enum CustomerListType {
        ALL("顾客总数%d人，已关联%d人"),
        STAR("特别关注的顾客可点击顾客信息处的“☆”加入星级客"),
        HIGH("每%s来店铺进行消费的顾客为优质客"),
        STILL("%s没来店进行消费的顾客为静止客");

        public String title;

        CustomerListType(String title) {
            this.title = title;
        }
    }

    // 事件传递相关接口
    public interface CustomerSelectListener{
        /**
         * Called with the tapped customer by the adapter callback set up in onCreate.
         */
        void onCustomerSelected(CustomerNewResponse.CustomerBean bean);
    }

}
