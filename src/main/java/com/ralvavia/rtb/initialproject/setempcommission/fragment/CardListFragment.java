/*
 * Lists the cards of one card type with their commission data, fetched from the server when the
 * view is first created. initViews reads cardType from the arguments set by
 * CardCommissionFragment, sets up the list and the empty-state view, and takes the host activity
 * as CommissionSetCallback. loadCards then requests the list for that type. Tapping a card passes
 * the card type and the tapped card to the callback, which depends on cards having been filled by
 * a completed load.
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
import com.ralvavia.rtb.initialproject.model.SetBonusCardListResponse;
import com.ralvavia.rtb.initialproject.setempcommission.CommissionSetCallback;
import com.ralvavia.rtb.initialproject.setempcommission.adapter.CardCommissionAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 卡项提成列表
 */

public class CardListFragment   extends Fragment {
    private View rootView;

    private String employeeId;
    private String itemGroupId;
    private String cardType;

    private ImageView defaultImage;
    private TextView defaultText;
    private View defaultView;

    private RecyclerView recyclerView;

    private CardCommissionAdapter adapter;

    private CommissionSetCallback callback;

    private List<SetBonusCardListResponse> cards;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built and loaded only once per instance. Later onCreateView calls, such as
        // when returning to this fragment, return the kept view without reloading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_project_manager, null);
            initViews();
            setupListeners();
            loadCards();
        }
        return rootView;
    }

    private void initViews() {
        Bundle arguments = getArguments();
        // Arguments must be set before the view is created, because getArguments is dereferenced
        // directly. Keys that are absent from the bundle read as null.
        employeeId = arguments.getString("employeeId");
        itemGroupId = arguments.getString("itemGroupId");
        cardType = arguments.getString("cardType");

        defaultView = rootView.findViewById(R.id.inclued_default);
        defaultImage = (ImageView) rootView.findViewById(R.id.iv_default_image);
        defaultText =(TextView) rootView.findViewById(R.id.tv_default_text);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rc_list);
        defaultImage.setImageResource(R.drawable.card_temporary_no);
        defaultText.setText("暂未创建任何卡~");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CardCommissionAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // The cast requires the host activity to implement CommissionSetCallback.
        callback = (CommissionSetCallback) getActivity();

        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // cards is the same list last handed to the adapter, so an adapter position
                // indexes it directly.
                callback.showCardCommission(cardType,cards.get(position));
            }
        });
    }


    private void setupListeners() {

    }

    private void loadCards() {
        Map<String, String> m = new HashMap<>();
        // Only the card type is sent, so the list returned depends on the bundle set in
        // CardCommissionFragment.showFragment.
        m.put("CardType", cardType);
        RtbRequests.getInstance().requestSetBonusCardList(m, new ApiCallback<BaseRes<List<SetBonusCardListResponse>>>() {

            @Override
            protected void onSuccess(Call<BaseRes<List<SetBonusCardListResponse>>> call, BaseRes<List<SetBonusCardListResponse>> res) {
                cards = res.getData();
                adapter.setCards(cards);
                // The empty-state view is made visible when the list is null or empty. Otherwise
                // it keeps whatever visibility it already had.
                if(null==cards){
                    defaultView.setVisibility(View.VISIBLE);
                }else if(cards.size()<=0){
                    defaultView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onBusinessError(Call<BaseRes<List<SetBonusCardListResponse>>> call, String errCode, String errMsg) {
                super.onBusinessError(call, errCode, errMsg);
            }
        });
    }
}
