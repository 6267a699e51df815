package com.ralvavia.rtb.customer.converter.order;

import android.view.View;
import android.widget.TextView;

import com.base.adapter.ItemViewBinder;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.bean.CustomerOrderDetailBean;

/**
 * Fills one order row of a customer's consumption list (layout_consumption_order_detail_list_item):
 * the order number, whether it was voided, and one line per item with its count and the employees
 * who served it.
 */
public class OrderDetailItemConverter implements ItemViewBinder<CustomerOrderDetailBean.ValBean> {

    @Override
    public void bind(View itemView, CustomerOrderDetailBean.ValBean order, int position) {
        ((TextView) itemView.findViewById(R.id.tv_consumption_order_code)).setText(order.getSeqCode());
        // settleYn "2" marks a voided order, as on the order detail screen.
        ((TextView) itemView.findViewById(R.id.tv_consumption_order_state))
                .setText("2".equals(order.getSettleYn()) ? "订单已作废" : "订单已完成");
        StringBuilder items = new StringBuilder();
        if (order.getSaleOrderItemList() != null) {
            for (CustomerOrderDetailBean.ValBean.SaleOrderItemListBean item : order.getSaleOrderItemList()) {
                if (items.length() > 0) {
                    items.append('\n');
                }
                items.append(item.getSrItemCompanyUniqueCode()).append(" ×").append(item.getItemSize());
                if (item.getServiceEmployeeList() != null) {
                    for (CustomerOrderDetailBean.ValBean.SaleOrderItemListBean.ServiceEmployeeListBean employee
                            : item.getServiceEmployeeList()) {
                        items.append("  ").append(employee.getHrEmployeeEmpname());
                    }
                }
            }
        }
        ((TextView) itemView.findViewById(R.id.tv_consumption_order_items)).setText(items);
    }
}
