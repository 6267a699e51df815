package com.ralvavia.rtb.employee.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.employee.activity.CommissionActivity;
import com.ralvavia.rtb.employee.model.CardData;
import com.ralvavia.rtb.employee.model.CommissionEvent;
import com.ralvavia.rtb.employee.model.EmployeeList;
import com.ralvavia.rtb.employee.model.ProjectChildData;
import com.ralvavia.rtb.employee.model.ProjectData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡 tab of CommissionActivity. Hosts a CardFragment and feeds it this employee's card
 * commissions for the picked card type (储值卡 1, 计次卡 2), or the items of the product group for
 * the 产品 entry. A tapped card opens the activity's commission keyboard; after a save the activity
 * calls refreshItem.
 */
public class CardCommissionFragment extends Fragment {

    /**
     * Name of the project group whose items the 产品 entry lists, the same word as the entry.
     */
    private static final String PRODUCT_GROUP_NAME = "产品";

    private CardFragment cardFragment;
    /**
     * Card type whose cards are shown, 1 until another type is picked.
     */
    private int cardType = 1;
    private List<CardData.CardItem> cards;
    /**
     * Counts card and product requests so that only the answer to the latest one is shown.
     */
    private int listRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_commission_tab, container, false);
        cardFragment = new CardFragment();
        // Stands until the product group is found, so the 产品 entry never reads a null group.
        cardFragment.setProject(new ProjectData.Project());
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, cardFragment).commit();
        loadCards(cardType, false);
        loadProductGroup();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The employee is the one CommissionActivity was opened for.
     */
    private String getEmployeeId() {
        EmployeeList.Employee employee = (EmployeeList.Employee) getActivity().getIntent().getSerializableExtra("employee");
        return employee == null ? "" : employee.getEmployeeId();
    }

    /**
     * Loads this employee's commissions for the cards of one type. After a save (refreshing true)
     * the activity is told with "refresh_done" once the request has ended, whether or not it
     * succeeded, so a pending save does not wait forever.
     */
    private void loadCards(final int type, final boolean refreshing) {
        final int request = ++listRequest;
        Map<String, String> params = new HashMap<>();
        params.put("CardType", String.valueOf(type));
        params.put("EmployeeId", getEmployeeId());
        RxHttpRequests.loadCardData(params, new ResponseObserver<CardData>(getActivity()) {
            @Override
            protected void onSuccess(CardData model) {
                if (request != listRequest) {
                    return;
                }
                cardType = type;
                cards = model.getVal().getCardList();
                cardFragment.showCards(cards, type);
            }

            @Override
            protected void complete() {
                if (refreshing) {
                    EventBus.getDefault().post(new CommissionEvent("refresh_done"));
                }
            }
        }, getActivity());
    }

    private void loadProductGroup() {
        RxHttpRequests.loadProjects(new ResponseObserver<ProjectData>(getActivity()) {
            @Override
            protected void onSuccess(ProjectData model) {
                if (model.getVal() == null) {
                    return;
                }
                for (ProjectData.Project group : model.getVal()) {
                    if (PRODUCT_GROUP_NAME.equals(group.getName())) {
                        cardFragment.setProject(group);
                        break;
                    }
                }
            }
        }, getActivity());
    }

    /**
     * Without a product group there is nothing to list, and the product empty page shows.
     */
    private void loadProducts(String groupId) {
        final int request = ++listRequest;
        if (groupId == null || groupId.isEmpty()) {
            cardFragment.showProjectChildren(null);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ItemGroupId", groupId);
        params.put("EmployeeId", getEmployeeId());
        RxHttpRequests.loadProjectChildren(params, new ResponseObserver<ProjectChildData>(getActivity()) {
            @Override
            protected void onSuccess(ProjectChildData model) {
                if (request != listRequest) {
                    return;
                }
                cardFragment.showProjectChildren(model.getVal().getItemList());
            }
        }, getActivity());
    }

    /**
     * Reloads the shown card type after the card at cardIndex was saved.
     */
    public void refreshItem(int cardIndex) {
        loadCards(cardType, true);
    }

    /**
     * Events of the hosted CardFragment. Taps on product rows ("keyboard_project" marked as
     * product) are not handled: CommissionActivity saves item commissions only for the 项目 tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommissionEvent event) {
        if ("update_card".equals(event.getMessage())) {
            if (event.getCardType() == 3) {
                loadProducts(event.getProjectGroupId());
            } else {
                loadCards(event.getCardType(), false);
            }
        } else if ("keyboard_card".equals(event.getMessage())) {
            ((CommissionActivity) getActivity()).openCardSetting(cards.indexOf(event.getCardItem()), event.getSubCardType(), event.getCardItem());
        }
    }
}
