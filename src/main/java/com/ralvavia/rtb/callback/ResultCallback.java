package com.ralvavia.rtb.callback;

/**
 * 营业时间选择结果
 */
public interface ResultCallback {

    /** Opening and closing time, each "HH:mm". */
    void onResult(String startTime, String endTime);
}
