package com.ralvavia.rtb.listener;

/**
 * 弹窗把选中的数据回传给页面
 */
public interface DialogToActivityListener {

    /** The chosen entry: key and value (the area dialog passes "" as value). */
    void onSelected(String key, String value);
}
