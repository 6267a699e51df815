/*
 * Shows a list of sale orders as swipeable rows and turns taps on a row into navigation or
 * deletion. The adapter holds the order list, one status value shared by all rows, the currently
 * open swipe menu and the position last sent to the settlement screen, and the inner ViewHolder
 * reads and writes these fields directly. Binding a row first sets the status labels from the
 * shared status, then fills the customer, employee and amount views from the order. Deletion goes
 * through a confirmation dialog, reports the order to the registered listener and removes it from
 * the list. removeClickedItem drops the row that was recorded when the settlement screen was
 * opened.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.payingbill.new1.BillListDetailsNew1Activity;
import com.ralvavia.rtb.service.ordermanager.OrderDetailActivity;
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderData;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.widget.SwipeMenuRecyclerView.SwipeItemLayout;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;

import java.util.List;

/**
 * 订单列表适配器，item可侧滑删除
 */
public class OrderManagerItemSwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional; when it is null, a confirmed delete still removes the row, but no one is told.
     */
    private OnItemDeleteListener deleteListener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The list is used by reference, so removals and additions change the caller's list as well;
     * null means the adapter has no rows.
     */
    private List<SaleOrderData.SaleOrderList> saleOrderList;
    /**
     * 当前已经打开的menu
     */
    private SwipeItemLayout openedSwipeLayout;
    /**
     * 进入结算界面时保存的点击位置
     */
    private int clickedPosition;

    /**
     * 订单状态，决定显示的状态标签
     */
    private int status;

    public interface OnItemDeleteListener {
        /**
         * 回调删除信息
         */
        void onItemDeleted(String saleOrderId, int size);
    }

    /**
     * Each ViewHolder casts this context to FragmentActivity, so it must be one, or holder
     * creation throws ClassCastException.
     */
    public OrderManagerItemSwipeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setSaleOrderList is
        // called.
        return saleOrderList == null ? 0 : saleOrderList.size();
    }

    /**
     * A new status only reaches rows when they are next bound; this method triggers no refresh
     * itself.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 删除进入结算界面时被点击的item
     * @return 删除后列表为空时返回true
     */
    public boolean removeClickedItem() {
        // Example: with three orders and clickedPosition 2, index 2 is removed and false is
        // returned because two remain. With one order and clickedPosition 0, the list becomes
        // empty and true is returned. If clickedPosition is not below the size, nothing is removed
        // and false is returned.
        if (saleOrderList != null) {
            if (saleOrderList.size() > clickedPosition) {
                saleOrderList.remove(clickedPosition);
                notifyDataSetChanged();
                if (saleOrderList.size() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The RecyclerView is not notified; the caller has to refresh after replacing the list.
     */
    public void setSaleOrderList(List<SaleOrderData.SaleOrderList> saleOrderList) {
        this.saleOrderList = saleOrderList;
    }

    /**
     * Appends to the list already set, so setSaleOrderList must first have been given a mutable
     * list; like setSaleOrderList, this triggers no refresh.
     */
    public void addSaleOrderList(List<SaleOrderData.SaleOrderList> saleOrderLists) {
        for (SaleOrderData.SaleOrderList saleOrderList : saleOrderLists) {
            this.saleOrderList.add(saleOrderList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.order_manager_item_swipe, null), context);
    }

    /**
     * Each bind stores the adapter position in the holder, and the delete and navigation handlers
     * later use it as the list index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(saleOrderList.get(position), position);
    }

    /**
     * Non-static, so the holder can read and change the adapter's list, status, clickedPosition,
     * openedSwipeLayout and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private FragmentActivity activity;
        /**
         * Both values are overwritten on every bind and read by the click handlers at click time.
         */
        private String saleOrderId;
        private int position;
        @BindView(R.id.tv_project_id)
        TextView tv_project_id;
        @BindView(R.id.tv_project_date)
        TextView tv_project_date;
        @BindView(R.id.tv_customer_name)
        TextView tv_customer_name;
        @BindView(R.id.iv_customer_gender)
        ImageView iv_customer_gender;
        @BindView(R.id.tv_customer_constellation)
        TextView tv_customer_constellation;
        @BindView(R.id.iv_customer_star_level)
        ImageView iv_customer_star_level;
        @BindView(R.id.tv_employee_name)
        TextView tv_employee_name;
        @BindView(R.id.tv_employee_position)
        TextView tv_employee_position;
        @BindView(R.id.tv_employee_more)
        TextView tv_employee_more;
        @BindView(R.id.tv_order_summary)
        TextView tv_order_summary;

        @BindView(R.id.iv_abandon)
        ImageView iv_abandon;
        @BindView(R.id.tv_order_status_on)
        TextView tv_order_status_on;
        @BindView(R.id.tv_order_status_off)
        TextView tv_order_status_off;
        @BindView(R.id.tv_order_status_abandon)
        TextView tv_order_status_abandon;

        @BindView(R.id.ll_project_container)
        LinearLayout ll_project_container;
        @BindView(R.id.swipe_layout)
        SwipeItemLayout swipe_layout;
        @BindView(R.id.tv_right_menu)
        TextView tv_right_menu;

        /**
         * ButterKnife.bind fills the annotated fields through the matching ViewBinding class,
         * which also wires the three click targets to onViewClicked.
         */
        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            activity = (FragmentActivity) context;
            // Registered once, when the holder is created, so it stays with this swipe layout
            // through recycling.
            swipe_layout.addSwipeListener(new SwipeItemLayout.SwipeListener() {
                @Override
                public void onSwipeOpen(SwipeItemLayout layout) {
                    //一次只能打开一个menu，若有打开的menu且不是当前menu，则关闭
                    if (openedSwipeLayout != null && openedSwipeLayout != layout)
                        openedSwipeLayout.close();
                    // The field belongs to this adapter, so one open menu is tracked per adapter
                    // instance.
                    openedSwipeLayout = layout;
                }

                @Override
                public void onSwipeClose(SwipeItemLayout layout) {
                }
            });
        }

        @OnClick({R.id.tv_right_menu, R.id.tv_order_status_off, R.id.ll_project_container})
        public void onViewClicked(View view) {
            // The three ids are the delete menu, the status label and the project area; any other
            // id falls through with no action.
            switch (view.getId()) {
                case R.id.tv_right_menu:
                    // A new dialog is built on each tap; the confirm handler reads saleOrderId and
                    // position from the holder when confirm is pressed.
                    final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
                    dialog.setViewType(2);
                    dialog.setTvMessageMsg("\u662f\u5426\u5220\u9664\u6b64\u670d\u52a1\u8ba2\u5355\uff1f");
                    dialog.setSureMsg(activity.getResources().getString(R.string.timepicker_finish));
                    dialog.setTvCancelMsg(activity.getResources().getString(R.string.cancel));
                    dialog.setTvSureOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            swipe_layout.close();
                            // The listener receives the list size from before the removal; with
                            // five orders it is told 5, and four remain afterwards.
                            if (deleteListener != null)
                                deleteListener.onItemDeleted(saleOrderId, saleOrderList.size());
                            // Removal uses the position stored at the last bind;
                            // notifyDataSetChanged then rebinds the visible rows so each holder
                            // gets its new position.
                            saleOrderList.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                    // Cancel only closes the dialog and the swipe menu; the list stays unchanged.
                    dialog.setTvCancelOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            swipe_layout.close();
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), "dialogFragmentGeneralShow");
                    break;
                case R.id.tv_order_status_off:
                    //防止重叠点击的发生。
                    if (ClickHelper.isFastClickWithin(R.id.tv_order_status_off, ClickHelper.longInterval))
                        return;
                    // Only status 0 opens the bill screen from the status label; for any other
                    // status the tap does nothing.
                    if (status == 0) {
                        // Recorded so that removeClickedItem can drop this row later when the
                        // caller asks.
                        clickedPosition = position;
                        Intent intent = new Intent(activity, BillListDetailsNew1Activity.class);
                        intent.putExtra("saleOrderId", saleOrderId);
                        intent.putExtra("EXTRA_ACTIVITY_STATE", "OrderManagerActivity");
                        activity.startActivity(intent);
                    }
                    break;
                case R.id.ll_project_container:
                    // With status 0, tapping the project area follows the same path as the status
                    // label, but without the fast-click check; any other status opens the order
                    // detail screen instead.
                    if (status == 0) {
                        clickedPosition = position;
                        Intent intent = new Intent(activity, BillListDetailsNew1Activity.class);
                        intent.putExtra("saleOrderId", saleOrderId);
                        intent.putExtra("EXTRA_ACTIVITY_STATE", "OrderManagerActivity");
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, OrderDetailActivity.class);
                        // This extra key starts with a capital S, unlike the key sent to the bill
                        // screen, so the two are different keys.
                        intent.putExtra("SaleOrderId", saleOrderId);
                        activity.startActivity(intent);
                    }
                    break;
            }
        }

        public void bind(SaleOrderData.SaleOrderList saleOrderList, int position) {
            // Status labels come from the adapter-wide status, so every row shows the same label.
            updateStatusViews();
            this.saleOrderId = saleOrderList.getSaleOrderId();
            this.position = position;

            tv_project_id.setText(saleOrderList.getSeqCode());
            // A null or non-numeric settle time makes Long.parseLong throw, and the date is left
            // blank instead of failing the bind. The formatted text includes the full weekday
            // name, and one substring of it is then replaced.
            try {
                tv_project_date.setText(DateUtils
                        .formatTimestamp(Long.parseLong(saleOrderList.getSettleTime()), DateUtils.getFormat("yyyy.MM.dd EEEE HH:mm"))
                        .replaceAll("\u661f\u671f", "\u5468"));
            } catch (Exception e) {
                tv_project_date.setText("");
            }
            // StringUtils.truncateByWidth shortens the name to a limit of 8.
            tv_customer_name.setText(StringUtils.truncateByWidth(saleOrderList.getCustomerName(), 8));
            // A gender value of "0" selects the women icon and any other non-empty value selects
            // the man icon; a value that isEmptyObject reports as empty hides the icon.
            if (!StringUtils.isEmptyObject(saleOrderList.getGener())) {
                iv_customer_gender.setVisibility(View.VISIBLE);
                iv_customer_gender.setImageResource("0".equals(saleOrderList.getGener()) ?
                        R.drawable.women : R.drawable.man);
            } else {
                iv_customer_gender.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyObject(saleOrderList.getConstellation())) {
                tv_customer_constellation.setVisibility(View.VISIBLE);
                tv_customer_constellation.setText(saleOrderList.getConstellation());
            } else {
                tv_customer_constellation.setVisibility(View.GONE);
            }
            // The star icon shows only for the exact value "1"; null or any other value hides it.
            iv_customer_star_level.setVisibility("1".equals(saleOrderList.getCustomerStaryn()) ?
                    View.VISIBLE : View.GONE);

            // A null or empty employee list throws here. The exception is swallowed, and these
            // employee views are cleared for this row.
            try {
                SaleOrderData.ServiceEmployeeList serviceEmployeeList = saleOrderList.getServiceEmployeeList().get(0);
                tv_employee_name.setText(serviceEmployeeList.getHrEmployeeEmpname());
                tv_employee_position.setText(serviceEmployeeList.getHrPositionName());
                // The extra marker appears only when the order has more than one employee; with
                // two employees, the first one is shown plus the marker.
                tv_employee_more.setVisibility(saleOrderList.getServiceEmployeeList().size() > 1
                        ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                tv_employee_name.setText("");
                tv_employee_position.setText("");
                tv_employee_more.setVisibility(View.GONE);
            }
            // DecimalUtils formats the pay amount to two decimals, and a fixed label is put in
            // front of it.
            tv_order_summary.setText("\u603b\u91d1\u989d\uff1a\u00a5 " + DecimalUtils.toTwoDecimalString(saleOrderList.getPayAmount()));
        }

        /**
         * All four status views are set to INVISIBLE first, so a label shown for an earlier row
         * does not carry over after recycling; INVISIBLE keeps their layout space.
         */
        private void updateStatusViews() {
            iv_abandon.setVisibility(View.INVISIBLE);
            tv_order_status_on.setVisibility(View.INVISIBLE);
            tv_order_status_off.setVisibility(View.INVISIBLE);
            tv_order_status_abandon.setVisibility(View.INVISIBLE);

            // Statuses 1 and 2 share one label; a status outside 0 to 3 leaves every status view
            // hidden.
            switch (status) {
                case 0:
                    tv_order_status_off.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                    tv_order_status_on.setVisibility(View.VISIBLE);
                    break;
                case 3://放弃
                    iv_abandon.setVisibility(View.VISIBLE);
                    tv_order_status_abandon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 注册监听器
     */
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        // Replaces any earlier listener; passing null turns the notifications off.
        this.deleteListener = onItemDeleteListener;
    }
}
