/*
 * Binds a flat list of BookingInfoBean bookings to swipeable RecyclerView rows. onBindViewHolder
 * fills the customer fields, the first item and the employee fields, and shows the time only on
 * the first of consecutive rows with the same time. It also wires two actions: the swipe menu
 * reports the booking id to OnBookingMenuClickListener and closes the swipe, and the payment area
 * opens ChooseProjectActivity with the booking. Both actions are attached only if a listener is
 * already set when the row is bound, so setListener must be called before rows are bound.
 */
package com.ralvavia.rtb.booking.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.booking.model.ResponseBookingOrderListModel.ValBean.BookingInfoListBean.BookingInfoBean;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.ViewStyleUtils;
import com.ralvavia.rtb.widget.SwipeMenuRecyclerView.SwipeItemLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class BookingRightMenuAdapter extends RecyclerView.Adapter<BookingRightMenuAdapter.BookingRightMenuViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<BookingInfoBean> bookings;

    /**
     * While this is null, rows that get bound receive no click handlers at all, including the
     * payment handler.
     */
    private OnBookingMenuClickListener listener;

    public void setListener(OnBookingMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept as given. getItemCount treats a null list as empty.
     */
    public BookingRightMenuAdapter(Context context, ArrayList<BookingInfoBean> bookings) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.bookings = bookings;
    }

    public void setBookings(ArrayList<BookingInfoBean> bookings) {
        this.bookings = bookings;
        // Rebinds every visible row against the new list.
        notifyDataSetChanged();
    }

    @Override
    public BookingRightMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = inflater.inflate(R.layout.item_booking_right_menu, viewGroup, false);
        BookingRightMenuViewHolder viewHolder = new BookingRightMenuViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BookingRightMenuViewHolder viewHolder, int position) {
        final BookingInfoBean bookingInfo = bookings.get(position);
        // The time label is shown only when it differs from the row above. For example, times
        // 10:00, 10:00, 10:30 give visible, invisible, visible. INVISIBLE rather than GONE keeps
        // the label's space, so rows stay aligned. Each time must be non-null for the equals call.
        if (position > 0) {
            if (bookings.get(position).getTime().equals(bookings.get(position - 1).getTime())) {
                viewHolder.timeView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.timeView.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.timeView.setVisibility(View.VISIBLE);
        }

        viewHolder.timeView.setText(bookingInfo.getTime());
        // The customer name goes through StringUtils.truncateByWidth with 8 as the width argument.
        viewHolder.customerNameView.setText(StringUtils.truncateByWidth(bookingInfo.getCustomerName(), 8));
        viewHolder.customerCodeView.setText(bookingInfo.getCustomerCode());
        viewHolder.customerPhoneView.setText(bookingInfo.getCellPhone());
        com.ralvavia.rtb.util.ViewStyleUtils.setGenderBackground(bookingInfo.getCustomerGener(), viewHolder.customerGenderView);
        // itemList must hold at least one entry, and only the first item's name and code are
        // shown.
        viewHolder.projectNameView.setText(bookingInfo.getItemList().get(0).getItemName());
        viewHolder.projectCodeView.setText(bookingInfo.getItemList().get(0).getItemCode());
        viewHolder.waiterNameView.setText(bookingInfo.getEmployeeName());
        viewHolder.waiterCodeView.setText(bookingInfo.getEmployeeCode());
        viewHolder.waiterTypeView.setText(bookingInfo.getPositionName());
        // A booking with an empty employee name shows the default view in place of the employee
        // block.
        if (TextUtils.isEmpty(bookingInfo.getEmployeeName())) {
            viewHolder.employeeLayout.setVisibility(View.GONE);
            viewHolder.defaultView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.employeeLayout.setVisibility(View.VISIBLE);
            viewHolder.defaultView.setVisibility(View.GONE);
        }
        com.ralvavia.rtb.util.ViewStyleUtils.setGenderBackground(bookingInfo.getEmployeeGener(), viewHolder.waiterGenderView);
        // Handlers are set again on every bind, replacing those left from the booking the reused
        // row showed before.
        if (listener != null) {
            viewHolder.menuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    listener.onMenuClick(bookingInfo.getBookingId());
                    viewHolder.swipeLayout.close();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            viewHolder.paymentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, ChooseProjectActivity.class);
                    // The cast requires BookingInfoBean to implement Parcelable, or it
                    // throws ClassCastException on click.
                    intent.putExtra("BookingChooseProject", (Parcelable) bookings.get(position));
                    // The booking's position id is passed alongside it under the key
                    // "HrPositionId".
                    intent.putExtra("HrPositionId", bookings.get(position).getPositionId());
                    context.startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bookings == null ? 0 : bookings.size();
    }

    /**
     * Looks up every child view once, when the row is inflated, so binding only sets values.
     */
    static class BookingRightMenuViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView menuView;
        SwipeItemLayout swipeLayout;
        RelativeLayout paymentLayout;
        TextView customerNameView;
        TextView customerCodeView;
        ImageView customerGenderView;
        TextView customerPhoneView;
        TextView projectNameView;
        TextView projectCodeView;
        TextView waiterNameView;
        TextView waiterCodeView;
        ImageView waiterGenderView;
        TextView waiterTypeView;
        LinearLayout employeeLayout;
        TextView defaultView;
        TextView billingView;

        public BookingRightMenuViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_booking_time);
            menuView = (TextView) itemView.findViewById(R.id.tv_right_menu);
            swipeLayout = (SwipeItemLayout) itemView.findViewById(R.id.swipe_layout);
            paymentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_payment);
            customerNameView = (TextView) itemView.findViewById(R.id.tv_customer_name);
            customerCodeView = (TextView) itemView.findViewById(R.id.tv_customer_code);
            customerGenderView = (ImageView) itemView.findViewById(R.id.tv_customer_gender);
            customerPhoneView = (TextView) itemView.findViewById(R.id.tv_customer_phone);
            projectNameView = (TextView) itemView.findViewById(R.id.tv_project_name);
            projectCodeView = (TextView) itemView.findViewById(R.id.tv_project_code);
            waiterNameView = (TextView) itemView.findViewById(R.id.tv_waiter_name);
            waiterCodeView = (TextView) itemView.findViewById(R.id.tv_waiter_code);
            waiterGenderView = (ImageView) itemView.findViewById(R.id.tv_waiter_gender);
            waiterTypeView = (TextView) itemView.findViewById(R.id.tv_waiter_type);
            employeeLayout = (LinearLayout) itemView.findViewById(R.id.ll_emp_content);
            defaultView = (TextView) itemView.findViewById(R.id.tv_default);
            billingView = (TextView) itemView.findViewById(R.id.booking_billing);
        }
    }

    /**
     * Receives the bookingId of the row whose swipe menu was tapped.
     */
    public interface OnBookingMenuClickListener {
        void onMenuClick(String bookingId);
    }
}
