/*
 * Receives, as an int, the item that a scrolling wheel settles on.
 */
package com.ralvavia.rtb.widget.dialog.dateselect;

/**
 * 滑轮滑动的监听，获取最终选中项
 */
public interface LoopListener {
    void onItemSelect(int item);
}
