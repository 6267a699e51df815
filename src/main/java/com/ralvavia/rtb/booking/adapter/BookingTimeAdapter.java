/*
 * Draws booking time slots as grid cells, each with a time, a booking count and an item group
 * label. getView gives each slot one of three looks. It is gray and shows neither count nor label
 * when isClick is "1". It has a red outline with the count and group label when number is neither
 * "0" nor empty. Otherwise it has an orange outline. BookingTimeFragment repaints chosen cells
 * itself and uses these same looks when it restores a cell, so a change here should be matched
 * there.
 */
package com.ralvavia.rtb.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.booking.model.BookingTimeResponse;

import java.util.List;

public class BookingTimeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<BookingTimeResponse.ValBean> items;

    public BookingTimeAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    public void setItems(List<BookingTimeResponse.ValBean> list) {
        this.items = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_booking_business_hours_gridview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.number = (TextView) convertView.findViewById(R.id.tv_number);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets the visibility of the number and type views, because a reused cell
        // would otherwise keep the previous slot's state.
        BookingTimeResponse.ValBean valBean = items.get(position);
        viewHolder.time.setText(valBean.getTime());
        // isClick is checked first, so an unavailable slot is gray even if it has bookings.
        if ("1".equals(valBean.getIsClick())) {
            viewHolder.number.setVisibility(View.GONE);
            viewHolder.time.setBackgroundResource(R.drawable.shape_item_business_hours_gray_bg);
            viewHolder.time.setTextColor(context.getResources().getColor(R.color.calendar_color_black));
            viewHolder.type.setVisibility(View.GONE);
        } else if (!"0".equals(valBean.getNumber())&&!"".equals(valBean.getNumber())) {
            // This branch is for booked slots. A null number also lands here, since neither equals
            // call matches null.
            viewHolder.number.setVisibility(View.VISIBLE);
            viewHolder.number.setText(valBean.getNumber());
            viewHolder.time.setBackgroundResource(R.drawable.shape_item_business_hours_red_corner_white_bg);
            viewHolder.time.setTextColor(context.getResources().getColor(R.color.colorRed));
            viewHolder.type.setVisibility(View.VISIBLE);
            viewHolder.type.setText(valBean.getItemGroupName());
            viewHolder.type.setBackgroundResource(R.drawable.shape_item_business_hours_project_red_corner_bg);
            viewHolder.type.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            viewHolder.number.setVisibility(View.GONE);
            viewHolder.number.setText(valBean.getNumber());
            viewHolder.time.setBackgroundResource(R.drawable.shape_item_business_hours_orange_corner);
            viewHolder.time.setTextColor(context.getResources().getColor(R.color.colorDarkOrange));
            viewHolder.type.setVisibility(View.GONE);
            viewHolder.type.setText(valBean.getItemGroupName());
            viewHolder.type.setTextColor(context.getResources().getColor(R.color.white));

        }
        return convertView;
    }

    static class ViewHolder {
        TextView time;
        TextView number;
        TextView type;
    }

}
