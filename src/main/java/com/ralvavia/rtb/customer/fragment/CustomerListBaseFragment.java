/*
 * Shows a customer list inside a ContactsListView whose XRefreshView has pull refresh, pull load
 * and auto refresh switched off. The list uses a CommonListAdapter that starts with no data and
 * draws each row through a CustomerListBinder; a subclass such as CustomerSearchResultFragment
 * fills it through the protected fields. onAttach must run before onCreateView, because the stored
 * Activity is used to inflate the layout and build the adapter. A tap on a row goes first to the
 * overridable onCustomerSelected hook and then, if the host activity implements
 * OnItemSelectListener, to that listener.
 */
package com.ralvavia.rtb.customer.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.customviews.adapter.CommonListAdapter;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.customer.customerlist.CustomerListBinder;
import com.ralvavia.rtb.widget.contacts.ContactsListView;

public class CustomerListBaseFragment extends Fragment implements XRefreshView.XRefreshViewListener {

    protected final String tag = getClass().getSimpleName();

    protected Activity activity;
    protected ContactsListView contactsList;
    protected CommonListAdapter<CustomerNewResponse.CustomerBean> adapter;
    private TextView defaultText;
    private ImageView defaultImage;
    protected XRefreshView refreshView;
    protected CustomerListBinder dataSource;
    private OnItemSelectListener listener;

    public CustomerListBaseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        // The cast requires the context to be an Activity; the reference is kept for inflating the
        // layout and creating the adapter in onCreateView.
        activity = (Activity) context;

        // The listener is optional: if the host does not implement OnItemSelectListener, clicks
        // still reach onCustomerSelected but nothing else is notified.
        if(context instanceof OnItemSelectListener){
            listener = (OnItemSelectListener) context;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.fragment_all, container, false);

        contactsList = view.findViewById(R.id.customer_list);
        defaultImage = view.findViewById(R.id.iv_default_image);
        defaultText = view.findViewById(R.id.tv_default_text);

        defaultImage.setImageResource(R.drawable.customer_default_image);
        defaultText.setText("暂未创建任何顾客信息~");

        refreshView = contactsList.getXRefreshView();
        // Every pull gesture and auto refresh are switched off; this fragment is still registered
        // as the listener below.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(false);
        refreshView.setMoveHeadWhenDisablePullRefresh(false);
        refreshView.setMoveForHorizontal(false);
        refreshView.setAutoRefresh(false);
        refreshView.setXRefreshViewListener(this);

        dataSource = new CustomerListBinder();
        // The adapter starts with null data and is given its list later through setData;
        // CustomerListBinder fills each row of the given item layout.
        adapter = new CommonListAdapter<>(activity, null, R.layout.layout_customer_search__list_item, dataSource);
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.recycle_item_single_foot, null);
        contactsList.mContactsList.setAdapter(adapter);
        // The footer makes the ListView show one more row than the adapter holds, which
        // onItemClick has to skip.
        contactsList.mContactsList.addFooterView(footView);

        contactsList.mContactsList.setOnItemClickListener((parent, view1, position, id) -> {
            onItemClick(parent, view1, position, id);
        });

        return view;
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // A tap on the footer arrives with position equal to the data size, e.g. 5 customers put
        // the footer at position 5, so it is ignored. Any other position indexes the data
        // directly, which works because no header view is added.
        if (adapter.getData().size() == position) {
            return;
        }
        CustomerNewResponse.CustomerBean customerBean = adapter.getData().get(position);

        // The subclass hook runs before the activity listener, so a subclass sees the selection
        // first.
        onCustomerSelected(customerBean);

        if (listener != null) listener.onItemSelected(customerBean);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    // 对item点击的响应， 子类实现
    protected void onCustomerSelected(CustomerNewResponse.CustomerBean customerBean){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }


    /**
     * These XRefreshView.XRefreshViewListener callbacks do nothing, since refresh and load are disabled in
     * onCreateView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefresh(boolean pullToRefresh) {

    }

    @Override
    public void onLoadMore(boolean pullToRefresh) {

    }

    @Override
    public void onHeaderMove(double slidOffset, int stdSliderState) {

    }

    // 暴露给客户页面选中事件
    public interface OnItemSelectListener{
        void onItemSelected(CustomerNewResponse.CustomerBean bean);
    }

}
