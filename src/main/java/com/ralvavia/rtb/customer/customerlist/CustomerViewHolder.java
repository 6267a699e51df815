/*
 * Holds a customer row's views after createHolder finds them, so bindHolder can fill them without
 * searching the view tree again.
 */
package com.ralvavia.rtb.customer.customerlist;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavia.customviews.adapter.ItemHolder;

class CustomerViewHolder
        implements ItemHolder {
    TextView titleView;
    TextView phoneView;
    TextView nameView;
    TextView relevanceView;
    TextView vipCardView;
    ImageView sexImage;
    ImageView starImage;
}
