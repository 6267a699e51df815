/*
 * Keeps the keyword TextView found in createHolder for later bindHolder calls.
 */
package com.ralvavia.rtb.customer.lastsearch;

import android.widget.TextView;

import com.ralvavia.customviews.adapter.ItemHolder;

class LastSearchViewHolder implements ItemHolder {
    TextView nameView;
}
