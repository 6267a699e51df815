/*
 * Shows the employee commission picker for cards and products: a left list of three fixed tabs and
 * a right list that holds either card items or project children. Parent code pushes data through
 * showCards, showProjectChildren and setProject, and these may run before the view exists. Each
 * stores its list, binds an adapter only when the fragment is added, and initData rebinds whatever
 * was stored last. Both detail modes share cardSmallList and swap its adapter and click listener.
 * Taps post CommissionEvent objects on the default EventBus: "update_card" from a tab,
 * "keyboard_card" from a card row and "keyboard_project" from a project row.
 */
package com.ralvavia.rtb.employee.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.employee.adapter.CardAdapter;
import com.ralvavia.rtb.employee.adapter.MenuAdapter;
import com.ralvavia.rtb.employee.adapter.ProjectCommissionAdapter;
import com.ralvavia.rtb.employee.model.CardData;
import com.ralvavia.rtb.employee.model.CommissionEvent;
import com.ralvavia.rtb.employee.model.ProjectChildData;
import com.ralvavia.rtb.employee.model.ProjectData;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CardFragment extends BaseFragment {
    LinearLayout emptyCardView;
    LinearLayout emptyProjectView;
    ListView cardSmallList;
    ListView cardBigList;
    /**
     * Last non-empty card list given to showCards, kept so initData can bind it again once the
     * view is created.
     */
    List<CardData.CardItem> cards;
    CardAdapter cardAdapter;
    ProjectCommissionAdapter projectChildAdapter;
    /**
     * Project group set by setProject; its id is sent with project row taps and with tab type 3,
     * so it must be set before either can happen.
     */
    ProjectData.Project project;
    /**
     * Last non-empty list passed to showProjectChildren, bound again by initData when
     * showingProjectChildren is true.
     */
    List<ProjectChildData.ProjectChild> projectChildren;
    /**
     * True when project children were the last detail list stored, so initData binds them.
     */
    private boolean showingProjectChildren = false;
    /**
     * Index of the highlighted tab, applied to the menu adapter again by initData so a recreated
     * view keeps the selection.
     */
    private int selectedTab = 0;
    /**
     * Card type given to CardAdapter; set by showCards and by tab taps.
     */
    private int cardType = 1;

    /**
     * Label and type pair that MenuAdapter renders as one tab row.
     */
    public class TabItem {
        public String name;
        public int type;

        public TabItem(String name, int type) {
            this.name = name;
            this.type = type;
        }
    }

    @Override
    public void initView() {
        // The views are found here, so they are null until initView runs; the show methods guard
        // every visibility call for that case.
        cardBigList = rootView.findViewById(R.id.lv_card_big);
        cardSmallList = rootView.findViewById(R.id.lv_card_small);
        emptyCardView = rootView.findViewById(R.id.empty_page);
        emptyProjectView = rootView.findViewById(R.id.empty_page2);
    }

    /**
     * Stores a non-empty card list and binds it. A null or empty list only switches to the empty
     * card page and leaves the previous cards, adapter and mode flag as they were.
     */
    public void showCards(final List<CardData.CardItem> cards, int cardType) {
        if (cards!=null && cards.size()>0){
            if (emptyCardView != null) emptyCardView.setVisibility(View.GONE);
            if (cardSmallList != null) cardSmallList.setVisibility(View.VISIBLE);
            if (emptyProjectView != null) emptyProjectView.setVisibility(View.GONE);

            this.cards = cards;
            this.cardType = cardType;
            // Clearing the flag makes a later initData bind cards rather than project children.
            showingProjectChildren = false;
            // Without attachment there is no activity to build the adapter with, so binding waits
            // for initData, which reads the stored fields.
            if (isAdded()) {
                cardAdapter = new CardAdapter(getActivity(), 0, cards, cardType);
                cardSmallList.setAdapter(cardAdapter);
                cardSmallList.setDivider(null);
                cardSmallList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        NBSActionInstrumentation.onItemClickEnter(view, position, this);
                        CommissionEvent commissionEvent = new CommissionEvent("keyboard_card");
                        commissionEvent.setSubCardType(1);
                        // The tapped item is read from whatever adapter the list holds at tap
                        // time, which is the CardAdapter set just above.
                        commissionEvent.setCardItem((CardData.CardItem) cardSmallList.getAdapter().getItem(position));
                        EventBus.getDefault().post(commissionEvent);
                        NBSActionInstrumentation.onItemClickExit();
                    }
                });
                if (cards!=null && cards.size()>0){
                    emptyCardView.setVisibility(View.GONE);
                    cardSmallList.setVisibility(View.VISIBLE);
                }else{
                    emptyCardView.setVisibility(View.VISIBLE);
                    cardSmallList.setVisibility(View.GONE);
                }
            }
        }else{
            if (emptyCardView != null) emptyCardView.setVisibility(View.VISIBLE);
            if (cardSmallList != null) cardSmallList.setVisibility(View.GONE);
            if (emptyProjectView != null) emptyProjectView.setVisibility(View.GONE);
        }
    }

    public void setProject(ProjectData.Project project) {
        this.project = project;
    }

    /**
     * Same flow as showCards, but for project children. An empty or null list shows the separate
     * project empty page instead of the card page and keeps the old list.
     */
    public void showProjectChildren(final List<ProjectChildData.ProjectChild> projectChildren) {
        if (projectChildren!=null && projectChildren.size()>0){
            if (emptyProjectView != null) emptyProjectView.setVisibility(View.GONE);
            if (emptyCardView != null) emptyCardView.setVisibility(View.GONE);
            if (cardSmallList != null) cardSmallList.setVisibility(View.VISIBLE);



            this.projectChildren = projectChildren;
            showingProjectChildren = true;
            if (isAdded()) {
                // Passes true for the last argument, where ProjectFragment passes false to the
                // same adapter.
                projectChildAdapter = new ProjectCommissionAdapter(getActivity(), 0, projectChildren, true);
                cardSmallList.setAdapter(projectChildAdapter);
                cardSmallList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        NBSActionInstrumentation.onItemClickEnter(view, position, this);
                        ProjectChildData.ProjectChild projectChild = projectChildAdapter.getProjectAt(position);
                        // The bonus value prefers the fixed amount over the commission rate, and
                        // stays the empty string when both are empty. For example, a child with no
                        // fixed amount and a rate of "5" sends that rate as formatted by
                        // toTwoDecimalString.
                        String bonusValue = "";
                        if (!StringUtils.isEmptyObject(projectChild.getFixAmount())){
                            bonusValue = DecimalUtils.toTwoDecimalString(projectChild.getFixAmount());
                        }else if (!StringUtils.isEmptyObject(projectChild.getCommissionRate())){
                            bonusValue = DecimalUtils.toTwoDecimalString(projectChild.getCommissionRate());
                        }
                        CommissionEvent commissionEvent = new CommissionEvent("keyboard_project");
                        // Dereferences project without a check, so setProject must have been
                        // called before a project row can be tapped.
                        commissionEvent.setProjectGroupId(project.getId());
                        commissionEvent.setItemId(projectChild.getItemId());
                        commissionEvent.setItemName(projectChild.getItemName());
                        commissionEvent.setCurrentPrice(DecimalUtils.toTwoDecimalString(projectChild.getCurrentprice()));
                        commissionEvent.setBonusType(projectChild.getBonusType());
                        commissionEvent.setBonusValue(bonusValue);
                        // Marks the event as coming from this product tab; ProjectFragment sends
                        // false here.
                        commissionEvent.setProduct(true);
                        EventBus.getDefault().post(commissionEvent);
                        NBSActionInstrumentation.onItemClickExit();
                    }
                });

                if (projectChildren!=null && projectChildren.size()>0){
                    emptyCardView.setVisibility(View.GONE);
                    cardSmallList.setVisibility(View.VISIBLE);
                }else{
                    emptyCardView.setVisibility(View.VISIBLE);
                    cardSmallList.setVisibility(View.GONE);
                }
            }
        }else{
            if (emptyProjectView != null) emptyProjectView.setVisibility(View.VISIBLE);
            if (emptyCardView != null) emptyCardView.setVisibility(View.GONE);
            if (cardSmallList != null) cardSmallList.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The tab list is rebuilt on each initData with types 1, 2 and 3 in that order, and the
        // selectedTab + 1 mapping below depends on that order.
        List<TabItem> tabList = new ArrayList<>();
        tabList.add(new TabItem("储值卡", 1));
        tabList.add(new TabItem("计次卡", 2));
        tabList.add(new TabItem("产品", 3));
        final MenuAdapter menuAdapter = new MenuAdapter(getContext(), 0, tabList);
        cardBigList.setAdapter(menuAdapter);
        cardBigList.setDivider(null);

        menuAdapter.setSelectedPosition(selectedTab);
        cardBigList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                selectedTab = position;
                // tab positions map to card types 1..3; type 3 also carries the project group
                cardType = selectedTab + 1;
                CommissionEvent commissionEvent = new CommissionEvent("update_card");
                commissionEvent.setCardType(cardType);
                // For example, tapping position 2 sets cardType 3 and attaches the project id,
                // while position 0 sends type 1 with no group id. This handler only posts the
                // request; it does not change the right-hand list.
                if (cardType == 3) commissionEvent.setProjectGroupId(project.getId());
                EventBus.getDefault().post(commissionEvent);
                // Updates the highlight and invalidates the menu so its rows redraw with the new
                // selection.
                menuAdapter.setSelectedPositionSilently(position);
                menuAdapter.notifyDataSetInvalidated();
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // Project children win when they were the last list stored. Otherwise the stored cards are
        // bound with the same row listener as in showCards, and with neither the empty card page
        // shows.
        if (showingProjectChildren && projectChildren!=null && projectChildren.size()>0){
            // Reuses showProjectChildren, which now finds the views created and binds the adapter.
            showProjectChildren(projectChildren);
        }else if (cards!=null && cards.size()>0){
            cardAdapter = new CardAdapter(getActivity(), 0, cards, cardType);
            cardSmallList.setAdapter(cardAdapter);
            cardSmallList.setDivider(null);
            cardSmallList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSActionInstrumentation.onItemClickEnter(view, position, this);
                    CommissionEvent commissionEvent = new CommissionEvent("keyboard_card");
                    commissionEvent.setSubCardType(1);
                    commissionEvent.setCardItem((CardData.CardItem) cardSmallList.getAdapter().getItem(position));
                    EventBus.getDefault().post(commissionEvent);
                    NBSActionInstrumentation.onItemClickExit();
                }
            });

            if (cards!=null && cards.size()>0){
                emptyCardView.setVisibility(View.GONE);
                cardSmallList.setVisibility(View.VISIBLE);
                emptyProjectView.setVisibility(View.GONE);
            }else{
                emptyCardView.setVisibility(View.VISIBLE);
                cardSmallList.setVisibility(View.GONE);
                emptyProjectView.setVisibility(View.GONE);
            }
        }else{
            emptyCardView.setVisibility(View.VISIBLE);
            cardSmallList.setVisibility(View.GONE);
            emptyProjectView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card;
    }
}
