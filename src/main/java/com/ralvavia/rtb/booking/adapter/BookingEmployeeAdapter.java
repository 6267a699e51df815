/*
 * Supplies employee rows to a list widget, inflating each row once and reusing it through a
 * ViewHolder stored in the view's tag. A row shows either the xianChangLunPai label alone, when
 * its item isDefault, or the employee's name, position name and code. A check marker follows
 * isChecked. setItems replaces the list without notifying the widget, so the caller must refresh
 * the widget after calling it.
 */
package com.ralvavia.rtb.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.booking.model.BookingEmployeeResponse;

import java.util.List;

public class BookingEmployeeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<BookingEmployeeResponse.ValBean> items;

    public BookingEmployeeAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setItems(List<BookingEmployeeResponse.ValBean> list) {
        this.items = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget can be attached before setItems is called.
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
    public View getView(int position,  View convertView,  ViewGroup parent) {
        ViewHolder viewHolder;
        // With no row to reuse, the row is inflated and its child views are cached in a tag.
        // Otherwise the cached holder is read back, which avoids repeating the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_dialog_choose_server_listview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.xianChangLunPai = (TextView) convertView.findViewById(R.id.tv_xian_chang_lun_pai);
            viewHolder.chooseName = (TextView) convertView.findViewById(R.id.tv_choose_name);
            viewHolder.chooseStatus = (View) convertView.findViewById(R.id.vw_choose_status);
            viewHolder.choosePositionName = (TextView) convertView.findViewById(R.id.tv_choose_position_name);
            viewHolder.rl_content = (RelativeLayout) convertView.findViewById(R.id.rl_employee_content);
            viewHolder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every visibility is set in both branches, because a reused row still carries the
        // previous item's state. Text is filled only for non-default rows, which are the only ones
        // whose content block is visible.
        if(items.get(position).isDefault()){
            viewHolder.xianChangLunPai.setVisibility(View.VISIBLE);
            viewHolder.rl_content.setVisibility(View.GONE);
        }else {
            viewHolder.xianChangLunPai.setVisibility(View.GONE);
            viewHolder.rl_content.setVisibility(View.VISIBLE);
            viewHolder.chooseName.setText(items.get(position).getEnName());
            viewHolder.choosePositionName.setText(items.get(position).getPositionName());
            viewHolder.tv_code.setText(items.get(position).getEmpCode());
        }
        //是否选中
        if (items.get(position).isChecked()) {
            viewHolder.chooseStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.chooseStatus.setVisibility(View.GONE);
        }


        return convertView;
    }


    static class ViewHolder {
        TextView xianChangLunPai;
        TextView chooseName;
        View chooseStatus;
        TextView choosePositionName;
        TextView tv_code;
        RelativeLayout rl_content;
    }
}
