/*
 * Receives an RtaHomeDataResponse once the data has been loaded.
 */
package com.ralvavia.rtb.home.callback;

import com.ralvavia.rtb.rta.model.RtaHomeDataResponse;

/**
 * RTA首页数据回调
 */

public interface RtaHomeDataCallback {
    void onRtaHomeDataLoaded(RtaHomeDataResponse data);
}
