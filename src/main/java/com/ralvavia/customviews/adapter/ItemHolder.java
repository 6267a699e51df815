package com.ralvavia.customviews.adapter;

/**
 * Marker for the view cache of one CommonListAdapter row; an ItemBinder creates and fills it.
 */
public interface ItemHolder {
}
