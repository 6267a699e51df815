/*
 * Lists the project items of one item group for one employee, fetched once when the view is first
 * built. initViews reads employeeId and itemGroupId from the arguments set by
 * ProjectCommissionFragment.showFragment, then sets up the list, the empty-state view and the
 * CommissionSetCallback host. loadItems then requests the items for that employee and group.
 * Tapping an item hands the group id and the tapped item to the callback.
 */
package com.ralvavia.rtb.initialproject.setempcommission.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.RtbRequests;
import com.ralvavia.rtb.initialproject.model.SetBonusItemListResponse;
import com.ralvavia.rtb.initialproject.setempcommission.CommissionSetCallback;
import com.ralvavia.rtb.initialproject.setempcommission.adapter.ItemCommissionAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 项目提成列表
 */

public class ProjectItemListFragment   extends Fragment {
    private View rootView;

    private String employeeId;
    private String itemGroupId;

    private ImageView defaultImage;
    private TextView defaultText;
    private View defaultView;

    private RecyclerView recyclerView;

    private ItemCommissionAdapter adapter;

    private CommissionSetCallback callback;

    private List<SetBonusItemListResponse> items;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and loading happen only once per instance. A later onCreateView returns the
        // kept view, so the list is not fetched again when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_project_manager, null);
            initViews();
            setupListeners();
            loadItems();
        }
        return rootView;
    }

    private void initViews() {
        Bundle arguments = getArguments();
        // getArguments is used without a null check, so this fragment must receive its bundle
        // before its view is created.
        employeeId = arguments.getString("employeeId");
        itemGroupId = arguments.getString("itemGroupId");

        defaultView = rootView.findViewById(R.id.inclued_default);
        defaultImage = (ImageView) rootView.findViewById(R.id.iv_default_image);
        defaultText =(TextView) rootView.findViewById(R.id.tv_default_text);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rc_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ItemCommissionAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // The host activity must implement CommissionSetCallback, or this cast throws.
        callback = (CommissionSetCallback) getActivity();

        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // items is the same list passed to the adapter, so a row position indexes it
                // directly.
                callback.showItemCommission(itemGroupId,items.get(position));
            }
        });
        // The empty-state image and text are set here, although the empty-state view is only made
        // visible by loadItems.
        defaultImage.setImageResource(R.drawable.project_filter_default_image);
        defaultText.setText("暂未创建任何项目~");
    }

     private void setupListeners() {

     }

    private void loadItems() {
        Map<String, String> m = new HashMap<>();
        // These request keys start with capital letters, unlike the argument keys read in
        // initViews.
        m.put("ItemGroupId", itemGroupId);
        m.put("EmployeeId", employeeId);
        RtbRequests.getInstance().requestSetBonusItemList(m, new ApiCallback<BaseRes<List<SetBonusItemListResponse>>>() {

            @Override
            protected void onSuccess(Call<BaseRes<List<SetBonusItemListResponse>>> call, BaseRes<List<SetBonusItemListResponse>> res) {
                        items = res.getData();
                        adapter.setItems(items);
                        // A null or empty list makes the empty-state view visible. Otherwise its
                        // visibility stays as it was.
                        if(null==items){
                            defaultView.setVisibility(View.VISIBLE);
                        }else if(items.size()<=0){
                            defaultView.setVisibility(View.VISIBLE);
                        }
            }

            @Override
            protected void onBusinessError(Call<BaseRes<List<SetBonusItemListResponse>>> call, String errCode, String errMsg) {
                super.onBusinessError(call, errCode, errMsg);
            }
        });
    }
}
