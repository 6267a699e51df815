package com.ralvavia.rtb.booking.adapter;

import android.app.Activity;
import android.content.Intent;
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

import java.util.ArrayList;

/**
 * Bookings of one day, one row per booking as flattened by BookingInfoConverter. Rows of the same
 * time share one visible time label. The swipe menu cancels the booking, the row body bills it.
 */
public class BookingInfoAdapter extends RecyclerView.Adapter<BookingInfoAdapter.BookingInfoViewHolder> {

    private final Activity activity;
    private final LayoutInflater inflater;
    private ArrayList<BookingInfoBean> bookings;
    private OnCancelClickListener onCancelClickListener;

    public BookingInfoAdapter(Activity activity, ArrayList<BookingInfoBean> bookings) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.bookings = bookings;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(ArrayList<BookingInfoBean> bookings) {
        this.bookings = bookings;
        notifyDataSetChanged();
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    public BookingInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookingInfoViewHolder(inflater.inflate(R.layout.item_booking_right_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final BookingInfoViewHolder holder, int position) {
        final BookingInfoBean booking = bookings.get(position);
        // The time shows only on the first row of a run of equal times; INVISIBLE keeps the column.
        if (position > 0 && booking.getTime().equals(bookings.get(position - 1).getTime())) {
            holder.timeView.setVisibility(View.INVISIBLE);
        } else {
            holder.timeView.setVisibility(View.VISIBLE);
        }
        holder.timeView.setText(booking.getTime());
        holder.customerNameView.setText(StringUtils.truncateByWidth(booking.getCustomerName(), 8));
        holder.customerCodeView.setText(booking.getCustomerCode());
        holder.customerPhoneView.setText(booking.getCellPhone());
        ViewStyleUtils.setGenderBackground(booking.getCustomerGener(), holder.customerGenderView);
        // A booking always carries at least one item; the first one is shown.
        holder.projectNameView.setText(booking.getItemList().get(0).getItemName());
        holder.projectCodeView.setText(booking.getItemList().get(0).getItemCode());
        holder.waiterNameView.setText(booking.getEmployeeName());
        holder.waiterCodeView.setText(booking.getEmployeeCode());
        holder.waiterTypeView.setText(booking.getPositionName());
        ViewStyleUtils.setGenderBackground(booking.getEmployeeGener(), holder.waiterGenderView);
        // No employee means on-site rotation: the default text replaces the employee details.
        if (TextUtils.isEmpty(booking.getEmployeeName())) {
            holder.employeeLayout.setVisibility(View.GONE);
            holder.defaultView.setVisibility(View.VISIBLE);
        } else {
            holder.employeeLayout.setVisibility(View.VISIBLE);
            holder.defaultView.setVisibility(View.GONE);
        }

        holder.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick(booking.getBookingId());
                }
                holder.swipeLayout.close();
            }
        });
        holder.paymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens billing with the booked customer and items.
                Intent intent = new Intent(activity, ChooseProjectActivity.class);
                intent.putExtra("BookingChooseProject", booking);
                intent.putExtra("HrPositionId", booking.getPositionId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookings == null ? 0 : bookings.size();
    }

    static class BookingInfoViewHolder extends RecyclerView.ViewHolder {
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

        BookingInfoViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_booking_time);
            menuView = itemView.findViewById(R.id.tv_right_menu);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            paymentLayout = itemView.findViewById(R.id.rl_payment);
            customerNameView = itemView.findViewById(R.id.tv_customer_name);
            customerCodeView = itemView.findViewById(R.id.tv_customer_code);
            customerGenderView = itemView.findViewById(R.id.tv_customer_gender);
            customerPhoneView = itemView.findViewById(R.id.tv_customer_phone);
            projectNameView = itemView.findViewById(R.id.tv_project_name);
            projectCodeView = itemView.findViewById(R.id.tv_project_code);
            waiterNameView = itemView.findViewById(R.id.tv_waiter_name);
            waiterCodeView = itemView.findViewById(R.id.tv_waiter_code);
            waiterGenderView = itemView.findViewById(R.id.tv_waiter_gender);
            waiterTypeView = itemView.findViewById(R.id.tv_waiter_type);
            employeeLayout = itemView.findViewById(R.id.ll_emp_content);
            defaultView = itemView.findViewById(R.id.tv_default);
        }
    }

    /**
     * Receives the id of the booking whose cancel menu was tapped.
     */
    public interface OnCancelClickListener {
        void onCancelClick(String bookingId);
    }
}
