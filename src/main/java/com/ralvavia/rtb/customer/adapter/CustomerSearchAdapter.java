/*
 * Lists customers in a RecyclerView with alphabetical section headers, a star toggle and a per-row
 * progress indicator, supplying content rows to BaseFooterAdapter through getDataCount,
 * createContentViewHolder and bindContentViewHolder. A row tap arrives from the base class as a
 * position and is turned into onItemSelected with that customer. A star tap goes through
 * onStarClick to onStarToggled and then redraws the list. The list passed to setCustomers is
 * shared by binding, clicks and section detection, so adapter positions index straight into it,
 * and selectedId picks the row that shows a progress bar instead of its star.
 */
package com.ralvavia.rtb.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.PinyinUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.StringValidator;

import java.util.List;

// dispatch 2 listeners of click star and item itself.

public class CustomerSearchAdapter extends BaseFooterAdapter {

    /**
     * Callbacks to the owner of the list: onItemSelected for a row tap and onStarToggled for a tap
     * on the star.
     */
    public interface CustomerSearchListener {
        void onItemSelected(CustomerNewResponse.CustomerBean bean);

        void onStarToggled(CustomerNewResponse.CustomerBean bean);
    }

    private List<CustomerNewResponse.CustomerBean> customers;
    private String selectedId;
    /**
     * Set through setListener(CustomerSearchListener). It must be set before any tap, because
     * dispatchSelect and onStarClick both call it directly.
     */
    private CustomerSearchListener listener2;
    private boolean showTitle = true;

    public CustomerSearchAdapter(Context context) {
        super(context);
        // The method reference only fits the inherited setListener that takes a position callback,
        // so each row tap reaches dispatchSelect with the tapped position.
        setListener( this::dispatchSelect);
    }

    private void dispatchSelect(int position) {
        listener2.onItemSelected(customers.get(position));

    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setListener(CustomerSearchListener listener) {
        listener2 = listener;
    }

    public void setCustomers(List<CustomerNewResponse.CustomerBean> customers) {
        this.customers = customers;
    }

    public List<CustomerNewResponse.CustomerBean> getCustomers() {
        return customers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createContentViewHolder(@NonNull ViewGroup parent) {
        CustomerViewHolder viewHolder = new CustomerViewHolder(
                inflater.inflate(R.layout.layout_customer_search__list_item2,
                        parent,
                        false));

        // The star listener is attached once per holder and reads the live adapter position on
        // each tap, so it stays correct after the holder is rebound to another customer.
        viewHolder.starImage.setOnClickListener( view -> onStarClick(viewHolder, view));
        return viewHolder;
    }

    private void onStarClick(CustomerViewHolder viewHolder, View view) {
        int position = viewHolder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which is returned while the holder has no current
        // adapter position. The tap is ignored in that case.
        if (position == -1) {
            return;
        }
        listener2.onStarToggled(customers.get(viewHolder.getAdapterPosition()));
        // The redraw rebuilds the star from bean.staryn, so the icon only changes if the listener
        // updated that field.
        notifyDataSetChanged();
    }

    @Override
    public void bindContentViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomerViewHolder viewHolder = (CustomerViewHolder) holder;
        CustomerNewResponse.CustomerBean bean = customers.get(position);
        String trueName = customers.get(position).name;
        viewHolder.nameText.setText(StringUtils.truncateByWidth(trueName, 8));
        viewHolder.phoneText.setText(bean.cellphone);
        //是否为关联用户，1是
        viewHolder.relevanceText.setVisibility("1".equals(bean.kcmUserType) ? View.VISIBLE:View.INVISIBLE);
        if (bean.cardCnt > 0) {
            //vip
            viewHolder.vipCardText.setVisibility(View.VISIBLE);
            viewHolder.vipCardText.setText(bean.cardCnt + "");
        } else {
            //普通
            viewHolder.vipCardText.setVisibility(View.INVISIBLE);
        }
        // The sex icon's drawable id is kept in the view tag so that a recycled holder already
        // showing the right icon is not set again. A null tag means the holder has never been
        // bound.
        if (StringValidator.isZeroString(bean.gener)) {
            //女
            if (viewHolder.sexImage.getTag() == null || R.drawable.women != (int)viewHolder.sexImage.getTag() ) {
                viewHolder.sexImage.setImageResource(R.drawable.women);
                viewHolder.sexImage.setTag(R.drawable.women);
            }
        } else {
            if (viewHolder.sexImage.getTag() == null || R.drawable.man != (int)viewHolder.sexImage.getTag()) {
                viewHolder.sexImage.setImageResource(R.drawable.man);
                viewHolder.sexImage.setTag(R.drawable.man);
            }
        }
        // The selected row shows the progress bar in place of the star. Because an invisible star
        // receives no taps, it can't be toggled while loading.
        if (bean.id.equals(selectedId)) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.starImage.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
            viewHolder.starImage.setVisibility(View.VISIBLE);
        }
        // Any staryn other than "0" shows the filled star, and staryn must not be null here.
        if (bean.staryn.equals("0")) {
            viewHolder.starImage.setImageResource(R.drawable.customer_list_item_unselected_star);
        } else {
            viewHolder.starImage.setImageResource(R.drawable.customer_list_item_selected_star);
        }
        // 设置数据
        viewHolder.starImage.setTag(bean);
        // 设置标题
        String firstWord = PinyinUtils.getFirstLetter(trueName).toUpperCase();
        // 设置是否展示
        if (isNewSection(position, firstWord, customers)) {
            // showTitle, which is true by default, can still hide a header that isNewSection asked
            // for.
            viewHolder.titleText.setVisibility(showTitle?View.VISIBLE:View.GONE);
            // A first letter that is neither Chinese nor a letter, such as a digit, is shown under
            // the "#" header.
            if (!PinyinUtils.containsChinese(firstWord) && !PinyinUtils.isLetters(firstWord)) {
                firstWord = "#";
            }
            viewHolder.titleText.setText(firstWord);
        } else {
            viewHolder.titleText.setVisibility(View.GONE);
        }
    }

    // A new section starts when the previous customer's first letter is alphabetic and differs from the present one.
    private boolean isNewSection(int position, String firstWord, List<CustomerNewResponse.CustomerBean> customers) {
        // Position 0 has no previous customer, so it always starts a section and shows its title.
        if (position > 0) {
            String lastWord = PinyinUtils.getFirstLetter(customers.get(position - 1).name).toUpperCase();
            // For example, if the previous name starts with A and this one with B, then "A"
            // matches and differs from "B", so a header is shown. If the previous first letter is
            // not in A to Z, the method returns false and no header is shown.
            return lastWord.matches("[A-Z]+")    // letters, upper-cased above
                    && !lastWord.equals(firstWord);
        }
        return true;
    }

    @Override
    public int getDataCount() {
        // A null or empty list counts as zero content rows.
        return CollectionUtils.isEmpty(customers) ? 0 : customers.size();
    }


    public static class CustomerViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ProgressBar progressBar;
        public TextView vipCardText;
        public TextView titleText;
        public TextView phoneText;
        public ImageView sexImage;
        public TextView relevanceText;
        public ImageView starImage;

        public CustomerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.customer_list_item_name_tv);
            progressBar = itemView.findViewById(R.id.progress);
            vipCardText = itemView.findViewById(R.id.tv_vip_card);
            titleText = itemView.findViewById(R.id.customer_list_item_title_tv);
            phoneText = itemView.findViewById(R.id.customer_list_item_phone_tv);
            sexImage = itemView.findViewById(R.id.customer_list_item_sex_img);
            relevanceText = itemView.findViewById(R.id.tv_relevance);
            starImage = itemView.findViewById(R.id.customer_list_item_start_img);
        }
    }
}
