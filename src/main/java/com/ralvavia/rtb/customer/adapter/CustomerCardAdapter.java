/*
 * Shows a customer's cards as blue rows (cardType 1) or red rows (any other type). When the list
 * is non-empty, one footer row follows the cards. Rows are CustomerDetailBean.CardListBean items:
 * setData converts CustomerDetailModel cards into rows through JSON and keeps the originals in
 * detailCards, and setCardOperationListener wraps a CardOperationListener into the
 * CardActionListener, mapping each row back to its original by list index. Recharge, upgrade,
 * clear and row clicks go through private handlers to actionListener. Whether the recharge, clear
 * and upgrade controls are visible depends on RtbPermissionManager permissions, the card's own
 * state and canUpgrade.
 */
package com.ralvavia.rtb.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.RtbPermissionEnum;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.cardmanage.model.CustomerDetailModel;
import com.ralvavia.rtb.customer.bean.CustomerDetailBean;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡应用列表适配器
 */
public class CustomerCardAdapter extends RecyclerView.Adapter<CustomerCardAdapter.CardViewHolder> {

    /**
     * May be null, which gives zero rows; setData replaces it with converted rows in the same
     * order as detailCards.
     */
    private List<CustomerDetailBean.CardListBean> cardList;
    private LayoutInflater inflater;
    /**
     * Read only while binding, so a change shows on rows bound afterwards; setCanUpgrade does not
     * refresh the list.
     */
    private boolean canUpgrade = true ;

    public void setCanUpgrade(boolean canUpgrade) {
        this.canUpgrade = canUpgrade;
    }

    public interface CardActionListener {
        void onRecharge(CustomerDetailBean.CardListBean cardBean);

        void onUpgrade(CustomerDetailBean.CardListBean cardBean);

        void onItemClick(CustomerDetailBean.CardListBean cardBean);

        void onClear(CustomerDetailBean.CardListBean cardBean);

    }


    public void setCardList(List<CustomerDetailBean.CardListBean> cardList) {
        this.cardList = cardList;
        // Rebinds every row, so this call also applies the current canUpgrade flag and permission
        // checks to all rows.
        notifyDataSetChanged();
    }

    public void setActionListener(CardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * While null, every click handler below does nothing.
     */
    private CardActionListener actionListener;

    /**
     * Card actions of CustomerDetailInfoActivity, reported with the card given to setData.
     */
    public interface CardOperationListener {
        void onRechargeClick(CustomerDetailModel.ValBean.CardListBean card);

        void onCancelCardClick(CustomerDetailModel.ValBean.CardListBean card);
    }

    /**
     * The cards given to setData; row i was made from detailCards.get(i).
     */
    private List<CustomerDetailModel.ValBean.CardListBean> detailCards;

    /**
     * Shows the cards of a customer detail. Each card becomes a row through its JSON form, so every
     * field of the same name carries over.
     */
    public void setData(List<CustomerDetailModel.ValBean.CardListBean> cards) {
        // cards must not be null, because the loop reads it directly. Index i of detailCards and
        // of the built rows refers to the same card.
        detailCards = cards;
        List<CustomerDetailBean.CardListBean> rows = new ArrayList<>();
        for (CustomerDetailModel.ValBean.CardListBean card : cards) {
            rows.add(JsonUtils.fromJson(JsonUtils.toJson(card), CustomerDetailBean.CardListBean.class));
        }
        setCardList(rows);
    }

    /**
     * Recharge and clear of a row made by setData report the card it was made from. The detail
     * screen offers no upgrade, so that button is hidden, and a row tap opens nothing.
     */
    public void setCardOperationListener(final CardOperationListener listener) {
        // The upgrade button stays hidden on rows bound after this call, because bind checks
        // canUpgrade.
        canUpgrade = false;
        setActionListener(new CardActionListener() {
            @Override
            public void onRecharge(CustomerDetailBean.CardListBean cardBean) {
                // indexOf finds where the tapped row sits in cardList, and that index picks the
                // original card. This works only while cardList is the list built by setData;
                // after setCardList is given another list, the indexes no longer line up with
                // detailCards.
                listener.onRechargeClick(detailCards.get(cardList.indexOf(cardBean)));
            }

            @Override
            public void onUpgrade(CustomerDetailBean.CardListBean cardBean) {
                // The upgrade button is hidden above.
            }

            @Override
            public void onItemClick(CustomerDetailBean.CardListBean cardBean) {
                // Nothing opens from a card row of the detail screen.
            }

            @Override
            public void onClear(CustomerDetailBean.CardListBean cardBean) {
                // Clear uses the same index mapping as recharge.
                listener.onCancelCardClick(detailCards.get(cardList.indexOf(cardBean)));
            }
        });
    }

    /**
     * cardList may be null here, which gives zero rows.
     */
    public CustomerCardAdapter(Context context, List<CustomerDetailBean.CardListBean> cardList) {
        this.cardList = cardList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // View type 1 inflates the blue layout, type 2 the red layout, and anything else, which is
        // the footer type 3, inflates the footer layout. All three share CardViewHolder.
        if (viewType == CARD_TYPE_BLUE) {
            view = inflater.inflate(R.layout.layout_customer_setting_blue_card, parent, false);
        } else if (viewType == CARD_TYPE_RED) {
            view = inflater.inflate(R.layout.layout_customer_setting_red_card, parent, false);
        } else {
            view = inflater.inflate(R.layout.recycle_item_single_foot, parent,false);
        }
        return new CardViewHolder(view);
    }


    @NonNull
    private CustomerDetailBean.CardListBean getCard(int position) {
        // Returns null only for a null or empty list. Bind reaches this method only for card
        // positions, and those exist only when the list has items.
        return CollectionUtils.isEmpty(cardList) ? null :cardList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {

        // The footer row has nothing to fill.
        if (getItemViewType(position) == 0x3){
            return;
        }

        final CustomerDetailBean.CardListBean cardBean = getCard(position);
        // Only types 1 and 2 are filled. A card of any other type gets the red layout from
        // getItemViewType but is left unbound, apart from the row click set below.
        switch (cardBean.cardType) {
            case 0x1: {
                //蓝色卡
                holder.blueCardName.setText(cardBean.cardName);
                holder.blueCardCode.setText(cardBean.companyuniquecode);
                String discount = StringUtils.formatPrice(cardBean.discountrate);
                // When StringUtils.formatPrice yields "原价" (full price) it is shown alone; any
                // other result gets the discount suffix 折, so a result of 8.5 shows as 8.5折.
                holder.blueDiscount.setText(("原价".equals(discount) ? "原价" : discount + "折"));
                holder.givingAmount.setText(DecimalUtils.truncate(cardBean.balancegiftamount, 2));
                holder.blueBalanceAmount.setText(DecimalUtils.truncate(cardBean.balancecardamount, 2));

                //该时间及以后视为永久
                if (cardBean.fixEnddate >= 253402185600000L){
                    holder.blueUseTerm.setText("永久");
                }else {
                    // An end date before the threshold is shown as year, month and day followed by
                    // 截止, meaning valid until that day.
                    String blueData = DateUtils.formatTimestamp(cardBean.fixEnddate, DateUtils.getFormat("yyyy年MM月dd日"));
                    holder.blueUseTerm.setText(blueData + "截止");
                }

                // Listeners are set again on every bind, so a recycled holder reports the card it
                // now shows, not an earlier one.
                holder.blueRechargeButton.setOnClickListener(v -> onRechargeClicked(cardBean, v));
                holder.blueUpgradeButton.setOnClickListener(v -> onUpgradeClicked(cardBean, v));

                //权限控制,以及相对应的逻辑
                if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_SAVE_CCD)){
                    holder.blueRechargeButton.setVisibility(View.VISIBLE);
                }else {
                    holder.blueRechargeButton.setVisibility(View.GONE);
                }

                //删除卡应用权限
                //必须权限通过并且可以删除卡才可以删除余额卡
                if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_DELETE_CCD) && cardBean.isDeleteCard()){
                    holder.blueClearIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.blueClearIcon.setVisibility(View.GONE);
                }

                // The upgrade button needs both the permission and canUpgrade, so
                // setCardOperationListener hides it even for users who hold the permission.
                if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_UPGRADE_CZCARD) && canUpgrade){
                    holder.blueUpgradeButton.setVisibility(View.VISIBLE);
                }else {
                    holder.blueUpgradeButton.setVisibility(View.GONE);
                }
                // The clear listener is attached even while the icon is hidden; a hidden icon
                // cannot be tapped.
                holder.blueClearIcon.setOnClickListener(v -> onClearClicked(cardBean,v));

                // A non-empty memberCardNumber means the card also has an earlier number. That
                // number is shown in its own group, and the main number is labeled as the new card
                // number (新卡卡号). Both branches set the label and the group's visibility, so a
                // recycled row never keeps the previous card's state.
                if (!TextUtils.isEmpty(cardBean.memberCardNumber)){
                    holder.blueOldCardGroup.setVisibility(View.VISIBLE);
                    holder.blueOldCardNo.setText(cardBean.memberCardNumber);
                    holder.blueCardNoType.setText("新卡卡号");
                }else {
                    // The plain label 卡号 is padded with two full-width spaces, which makes it four
                    // characters wide like 新卡卡号.
                    holder.blueCardNoType.setText("卡　　号");
                    holder.blueOldCardGroup.setVisibility(View.GONE);
                }

                holder.blueNewCardNo.setText(cardBean.companyuniquecode);
                break;
            }
            case 0x2: {
                //红色卡
                holder.redCardName.setText(cardBean.cardName);
                // Counts are shown with the suffix 次 (times), for example 8次.
                holder.redBalanceCount.setText(cardBean.balancecardcount + "次");
                holder.redProjectName.setText(cardBean.itemName);
                holder.redCardCount.setText(cardBean.cardcount + "次");
                holder.redCardAmount.setText(DecimalUtils.truncate(cardBean.buyPrice, 2));

                if (cardBean.fixEnddate >= 253402185600000L){
                    holder.redUseTerm.setText("永久");
                }else {
                    String redData = DateUtils.formatTimestamp(cardBean.fixEnddate, DateUtils.getFormat("yyyy年MM月dd日"));
                    holder.redUseTerm.setText(redData + "截止");
                }

                // 删除卡应用权限
                // 必须权限通过并且可以删除卡才可以删除项目卡
                if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_DELETE_CCD) && cardBean.balancecardcount.equals(cardBean.cardcount)){
                    holder.redClearIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.redClearIcon.setVisibility(View.GONE);
                }

                //删除红色卡应用监听
                holder.redClearIcon.setOnClickListener(v -> onRedClearClicked(cardBean,v));

                if (!TextUtils.isEmpty(cardBean.memberCardNumber)){
                    holder.redOldCardGroup.setVisibility(View.VISIBLE);
                    holder.redOldCardNo.setText(cardBean.memberCardNumber);

                    holder.redCardNoType.setText("新卡卡号");
                }else {
                    holder.redCardNoType.setText("卡　　号");
                    holder.redOldCardGroup.setVisibility(View.GONE);
                }

                holder.redCardNo.setText(cardBean.companyuniquecode);
                break;
            }
            default:
                break;
        }
        // Every card row gets the row click, including cards whose type is neither 1 nor 2.
        holder.itemView.setOnClickListener(v -> onItemClicked(cardBean,v));
    }

    /**
     * Each handler drops the click when no action listener is set.
     */
    private void onRechargeClicked(CustomerDetailBean.CardListBean cardBean, View v) {
        if (actionListener != null) {
            actionListener.onRecharge(cardBean);
        }
    }

    private void onUpgradeClicked(CustomerDetailBean.CardListBean cardBean, View v) {
        if (actionListener != null) {
            actionListener.onUpgrade(cardBean);
        }
    }

    private void onClearClicked(CustomerDetailBean.CardListBean cardBean, View view) {
        if (actionListener != null){
            actionListener.onClear(cardBean);
        }
    }

    private void onRedClearClicked(CustomerDetailBean.CardListBean cardBean, View view){
        if (actionListener != null){
            actionListener.onClear(cardBean);
        }
    }

    private void onItemClicked(CustomerDetailBean.CardListBean cardBean, View v) {
        if (actionListener != null) {
            actionListener.onItemClick(cardBean);
        }
    }

    /**
     * These constants are the same values as cardType 1 and 2; the footer uses 3.
     */
    private static final int CARD_TYPE_BLUE = 0x1;
    private static final int CARD_TYPE_RED = 0x2;

    @Override
    public int getItemViewType(int position) {

        // With 2 cards getItemCount is 3, so positions 0 and 1 are cards and position 2 is the
        // footer.
        if (position + 1 == getItemCount()){
            return 0x3;
        }

        // Only cardType 1 gets the blue layout; every other value gets the red layout.
        if (CARD_TYPE_BLUE == cardList.get(position).cardType) {
            return CARD_TYPE_BLUE;
        } else {
            return CARD_TYPE_RED;
        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list, so a footer never shows alone.
        return CollectionUtils.isEmpty(cardList) ? 0 : cardList.size() + 0x1;
    }

    /**
     * One holder class serves the blue, red and footer layouts. findViewById returns null for ids
     * that are not in the inflated layout, so the other colour's fields stay null, and bind
     * touches only the fields for its own type.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {

        /**
         * 蓝卡
         */
        public TextView blueCardName;
        public TextView blueRechargeButton;
        public TextView blueCardCode;
        public TextView blueDiscount;
        public TextView givingAmount;
        public TextView blueBalanceAmount;
        public TextView blueUseTerm;
        public ImageView blueClearIcon;//对应的清除View
        public ViewGroup blueClearGroup;//对应的清除Group

        public ViewGroup blueOldCardGroup;
        public ViewGroup blueNewCardGroup;
        public TextView blueCardNoType;//卡号的类型
        public TextView blueOldCardNo;
        public TextView blueNewCardNo;
        public TextView blueUpgradeButton;

        /**
         * 红卡
         */

        public TextView redCardName;
        public TextView redCardCount;
        public TextView redBalanceCount;
        public TextView redUseTerm;
        public ImageView redClearIcon;//清卡视图
        public TextView redProjectName;
        public TextView redCardNo;
        public TextView redCardAmount;

        public ViewGroup redOldCardGroup;//旧卡分组
        public TextView redCardNoType;
        public TextView redOldCardNo;


        public CardViewHolder(View itemView) {
            super(itemView);
            //蓝卡
            blueCardName = itemView.findViewById(R.id.tv_blue_card_name);
            blueRechargeButton = itemView.findViewById(R.id.tv_blue_recharge);
            blueCardCode = itemView.findViewById(R.id.tv_blue_card_code);

            blueDiscount = itemView.findViewById(R.id.card_blue_level_discount);
            blueBalanceAmount = itemView.findViewById(R.id.tv_blue_balance_amount);
            blueUseTerm = itemView.findViewById(R.id.tv_blue_use_term);

            blueClearIcon = itemView.findViewById(R.id.iv_blue_clear);//对应的清除按钮视图

            blueOldCardGroup = itemView.findViewById(R.id.group_blue_old_card);
            blueNewCardGroup = itemView.findViewById(R.id.group_blue_new_card);
            blueCardNoType = itemView.findViewById(R.id.tv_blue_card_no_type);
            blueOldCardNo = itemView.findViewById(R.id.tv_blue_old_card_no);
            blueNewCardNo = itemView.findViewById(R.id.tv_blue_new_card_no);

            blueUpgradeButton = itemView.findViewById(R.id.tv_blue_upgrade);
            givingAmount = itemView.findViewById(R.id.tv_giving);
            blueClearGroup = itemView.findViewById(R.id.group_blue_clear);//对应的清除按钮分组

            //红卡
            redCardName = itemView.findViewById(R.id.tv_red_card_name);
            redCardCount = itemView.findViewById(R.id.tv_card_red_count);
            redBalanceCount = itemView.findViewById(R.id.tv_red_balance_count);

            redUseTerm = itemView.findViewById(R.id.tv_red_use_term);
            redClearIcon = itemView.findViewById(R.id.iv_red_clear);//清卡控制视图
            redProjectName = itemView.findViewById(R.id.tv_card_project_name);
            // This id name contains a full-width underscore, so it must be spelled the same way in
            // the red layout; otherwise the lookup returns null.
            redCardNo = itemView.findViewById(R.id.tv_red_card＿no);
            redCardAmount = itemView.findViewById(R.id.tv_card_red_amount);

            redOldCardGroup = itemView.findViewById(R.id.group_red_old_card);
            redCardNoType = itemView.findViewById(R.id.tv_red_card_no_type);
            // The same full-width underscore is in this id name.
            redOldCardNo = itemView.findViewById(R.id.tv_red_old＿no);

        }
    }


}
