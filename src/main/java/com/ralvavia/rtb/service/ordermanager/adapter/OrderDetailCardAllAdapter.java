/*
 * Drives an order-detail screen made of exactly two rows: position 0 hosts a nested list of the
 * order's cards, and position 1 a payment summary. getItemViewType maps a position to a row type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder asks that holder to fill
 * itself. Both holders read straight from the shared orderDetail at bind time rather than taking a
 * copy. setListener has to be called before row 0 binds, because the card row hands the listener
 * to its nested adapter at that moment.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;

public class OrderDetailCardAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


	private Context context;
	/**
	 * Single source for both rows; changes to this object show up on the next bind.
	 */
	private OrderDetailResponse.ValBean orderDetail;
	/**
	 * Null until setListener is called; passed unchanged to each CardListAdapter.
	 */
	private OrderEmployeeAdapter2.OnDataChangeListener listener;
	private LayoutInflater inflater;
	/**
	 * Holds the last computed type, so a position other than 0 or 1 returns whatever was stored
	 * before.
	 */
	public int viewType = 0;
	/**
	 * Passed through to CardListAdapter together with the order's settle state and settle time.
	 */
	private boolean settleFlag;


	public OrderDetailCardAllAdapter(Context context, OrderDetailResponse.ValBean orderDetail, boolean flag) {
		this.context = context;
		this.orderDetail = orderDetail;
		this.settleFlag = flag;
		inflater = LayoutInflater.from(context);


	}


	/**
	 * Position 0 gives type 0 and position 1 gives type 1; with getItemCount fixed at 2 no other
	 * position is requested.
	 */
	@Override
	public int getItemViewType(int position) {

		switch (position) {
			case 0:
				viewType = 0;
				break;
			case 1:
				viewType = 1;
				break;

		}
		return viewType;
	}

	/**
	 * Any type other than 0 or 1 leaves viewHolder null, and null is returned.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType == 0) {
			viewHolder = new CardListHolder(inflater.inflate(R.layout.rc_list, null), context);
		} else if (viewType == 1) {
			viewHolder = new SummaryHolder(inflater.inflate(R.layout.order_details_summary_item, null), context);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// getItemViewType is called again here, which also rewrites the public viewType field.
		if (getItemViewType(position) == 0) {
			((CardListHolder) holder).bindData();
		} else if (getItemViewType(position) == 1) {
			((SummaryHolder) holder).bindData();
		}

	}


	/**
	 * Row that embeds a second RecyclerView listing the order's cards.
	 */
	class CardListHolder extends RecyclerView.ViewHolder {

		private RecyclerView recyclerView;

		public Context context;

		public CardListHolder(View itemView, Context context) {

			super(itemView);
			recyclerView = (RecyclerView) itemView.findViewById(R.id.rc_list);
			this.context = context;
		}

		/**
		 * Creates a new layout manager and CardListAdapter on every bind, so rebinding rebuilds
		 * the nested list from the current orderDetail.
		 */
		public void bindData() {
			recyclerView.setLayoutManager(new LinearLayoutManager(context));
			CardListAdapter adapter = new CardListAdapter(context, orderDetail.getSaleOrderCardList(), orderDetail.getSettleyn(), settleFlag,
					orderDetail.getSettleTime());

			// The listener value is read at this point; setting it later does not reach an adapter
			// that was already created.
			adapter.setListener(listener);
			recyclerView.setAdapter(adapter);
		}


	}


	/**
	 * Payment summary row; its view fields are filled by the generated binding class.
	 */
	class SummaryHolder extends RecyclerView.ViewHolder {

		public Context context;
		@BindView(R.id.tv_total_price_of_goods)
		TextView tv_total_price_of_goods;
		@BindView(R.id.tv_savings_card_payment)
		TextView tv_savings_card_payment;
		@BindView(R.id.tv_cash_payment)
		TextView tv_cash_payment;
		@BindView(R.id.tv_shop_keeper_change)
		TextView tv_shop_keeper_change;
		@BindView(R.id.tv_coupon_amount)
		TextView tv_coupon_amount;
		@BindView(R.id.tv_card_zfb_payment)
		TextView tv_card_zfb_payment;
		@BindView(R.id.tv_card_wx_payment)
		TextView tv_card_wx_payment;
		@BindView(R.id.tv_card_yhk_payment)
		TextView tv_card_yhk_payment;
		@BindView(R.id.ll_order_summary)
		LinearLayout ll_order_summary;
		@BindView(R.id.ll_card_summary)
		LinearLayout ll_card_summary;
		@BindView(R.id.tv_total_price_card_label)
		TextView tv_total_price_card_label;
		@BindView(R.id.tv_card_use_amount_label)
		TextView tv_card_use_amount_label;
		@BindView(R.id.tv_total_price_card)
		TextView tv_total_price_card;
		@BindView(R.id.tv_card_use_amount)
		TextView tv_card_use_amount;
		@BindView(R.id.iv_card_info)
		ImageView iv_card_info;
		@BindView(R.id.ll_card_use_amount)
		LinearLayout ll_card_use_amount;
		@BindView(R.id.ll_card_remain_amount)
		LinearLayout ll_card_remain_amount;
		@BindView(R.id.ll_card_zfb_payment)
		LinearLayout ll_card_zfb_payment;
		@BindView(R.id.ll_card_wx_payment)
		LinearLayout ll_card_wx_payment;
		@BindView(R.id.ll_card_yhk_payment)
		LinearLayout ll_card_yhk_payment;
		@BindView(R.id.ll_card_bottom_span)
		LinearLayout ll_card_bottom_span;

		public SummaryHolder(View itemView, Context context) {

			super(itemView);


			// Binding has to come first, because the fields below stay null until it runs.
			ButterKnife.bind(this, itemView);


			// Sets the card layout: the order summary block is hidden, the card summary is shown,
			// the info icon and remaining-amount row are hidden, and the four payment rows start
			// visible so bindData can hide the empty ones.
			ll_order_summary.setVisibility(View.GONE);
			ll_card_summary.setVisibility(View.VISIBLE);
			iv_card_info.setVisibility(View.GONE);
			ll_card_use_amount.setVisibility(View.VISIBLE);
			ll_card_remain_amount.setVisibility(View.GONE);
			ll_card_zfb_payment.setVisibility(View.VISIBLE);
			ll_card_wx_payment.setVisibility(View.VISIBLE);
			ll_card_yhk_payment.setVisibility(View.VISIBLE);


			// Relabels the shared card rows so the total shows the card amount and the use-amount
			// row shows cash.
			tv_total_price_card_label.setText("办卡金额");
			tv_card_use_amount_label.setText("现金支付");


			this.context = context;
		}

		/**
		 * Each payment row keeps its amount only when the value is non-empty and parses to more
		 * than zero, e.g. "0" parses to 0 and hides the row; a non-numeric value makes
		 * Float.parseFloat throw NumberFormatException.
		 */
		public void bindData() {

			// The total is always written, whatever the payment rows show.
			tv_total_price_card.setText("¥ " + DecimalUtils.toTwoDecimalString(orderDetail.getmTotalPriceOfGoods()));

			if (!StringUtils.isEmptyObject(orderDetail.getmCashPayment()) && Float.parseFloat(orderDetail.getmCashPayment()) > 0) {
				tv_card_use_amount.setText("¥ " + DecimalUtils.toTwoDecimalString(orderDetail.getmCashPayment()));
			} else {
				ll_card_use_amount.setVisibility(View.GONE);
			}

			if (!StringUtils.isEmptyObject(orderDetail.getmAliPayment()) && Float.parseFloat(orderDetail.getmAliPayment()) > 0) {
				tv_card_zfb_payment.setText("¥ " + DecimalUtils.toTwoDecimalString(orderDetail.getmAliPayment()));
			} else {
				ll_card_zfb_payment.setVisibility(View.GONE);
			}

			if (!StringUtils.isEmptyObject(orderDetail.getmWeChatPayment()) && Float.parseFloat(orderDetail.getmWeChatPayment()) > 0) {
				tv_card_wx_payment.setText("¥ " + DecimalUtils.toTwoDecimalString(orderDetail.getmWeChatPayment()));
			} else {
				ll_card_wx_payment.setVisibility(View.GONE);
			}

			if (!StringUtils.isEmptyObject(orderDetail.getmBankCardPayment()) && Float.parseFloat(orderDetail.getmBankCardPayment()) > 0) {
				tv_card_yhk_payment.setText("¥ " + DecimalUtils.toTwoDecimalString(orderDetail.getmBankCardPayment()));
			} else {
				ll_card_yhk_payment.setVisibility(View.GONE);

			}

			// The bottom spacer is shown when at least one of the four payment rows is still
			// visible, and hidden when all four were hidden above.
			if (ll_card_use_amount.getVisibility() == View.VISIBLE
					|| ll_card_zfb_payment.getVisibility() == View.VISIBLE
					|| ll_card_wx_payment.getVisibility() == View.VISIBLE
					|| ll_card_yhk_payment.getVisibility() == View.VISIBLE) {
				ll_card_bottom_span.setVisibility(View.VISIBLE);
			} else {
				ll_card_bottom_span.setVisibility(View.GONE);
			}


		}


	}


	/**
	 * Call before the adapter binds row 0; see CardListHolder.bindData.
	 */
	public void setListener(OrderEmployeeAdapter2.OnDataChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// card list row followed by the summary row
		return 2;
	}

}
