/*
 * Shows customer search results in the list built by CustomerListBaseFragment, with the list's
 * margins zeroed and its title hidden. loadSearchResult fetches customers for a key and puts the
 * first reply element's customers into the adapter. It then swaps the visibility of three views
 * supplied by the caller: the FrameLayout shows when results exist, and the RelativeLayout and
 * ViewGroup show otherwise. A tapped row's name goes to the OnNameSelectListener passed to the
 * latest search.
 */
package com.ralvavia.rtb.customer.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.List;

public class CustomerSearchResultFragment extends CustomerListBaseFragment {

    private OnNameSelectListener listener4;

    public CustomerSearchResultFragment() {}

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base onCreateView, so the list exists. The cast below requires the list's
        // layout parameters to be RelativeLayout ones.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(false);


        ((RelativeLayout.LayoutParams) contactsList.getLayoutParams()).setMargins(0, 0, 0, 0);
        contactsList.mTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onCustomerSelected(CustomerNewResponse.CustomerBean customerBean) {
        super.onCustomerSelected(customerBean);

        // Until loadSearchResult has stored a listener, taps reach only the base hook.
        if(listener4!=null){
            listener4.onNameSelected(customerBean.name);
        }
    }

    public interface OnNameSelectListener{
        void onNameSelected(String name);
    }

    public void loadSearchResult(String key, FrameLayout frameLayout, ViewGroup viewGroup, RelativeLayout relativeLayout,
                                 OnNameSelectListener listener){

        // Each search replaces the listener, so only the latest caller is told about taps.
        listener4 = listener;

        RxHttpRequests.loadCustomersByKey(key, new ResponseObserver() {

            @SuppressWarnings("unchecked")
            @Override
            protected void onSuccess(BaseResponse data) {
                handleResult((BaseResRx<List<CustomerNewResponse>>) data);
            }

            @Override
            protected void onCodeErr(String msg) {
                // A server error clears earlier results, so complete then shows the empty-state
                // views.
                adapter.setData(null);
                adapter.notifyDataSetChanged();

                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();

                // Once the fragment is no longer added, the caller's views are left untouched.
                if (!isAdded()) {
                    return;
                }

                // Judged from the adapter, not the reply: an empty reply clears the earlier data.
                if(CollectionUtils.isEmpty(adapter.getData())){
                    frameLayout.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    viewGroup.setVisibility(View.VISIBLE);

                }else {
                    frameLayout.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                    viewGroup.setVisibility(View.GONE);

                }
            }

            protected void handleResult(BaseResRx<List<CustomerNewResponse>> rx) {

                // An empty reply clears the adapter and returns, leaving the visibility to
                // complete.
                if (!isAdded()) {
                    return;
                }

                // 处理数据
                List<CustomerNewResponse> customerList = rx.getData();

                if(CollectionUtils.isEmpty(customerList)){
                    adapter.setData(null);
                    adapter.notifyDataSetChanged();
                    return;
                }

                frameLayout.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                viewGroup.setVisibility(View.GONE);

                // Only the first reply element's customer list is shown.
                adapter.setData(customerList.get(0).customer);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
