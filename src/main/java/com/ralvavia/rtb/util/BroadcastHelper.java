/*
 * Keeps one LocalBroadcastManager and one helper in static fields. init creates both, and
 * getInstance hands out the helper. register, unregister and sendAction go through the in-process
 * manager, while the two methods taking a Context register or unregister with that Context
 * instead. init must run first, or getInstance returns null.
 */
package com.ralvavia.rtb.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastHelper {


    private static LocalBroadcastManager localBroadcastManager;
    private static BroadcastHelper instance;

    private BroadcastHelper() {

    }

    public static boolean isInstanceNull() {
        return instance == null;
    }


    public static void init(Context context) {
        // Later init calls keep the first manager and helper and ignore their context.
        if (localBroadcastManager != null && instance != null) return;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        instance = new BroadcastHelper();
    }


    public static BroadcastHelper getInstance() {
        return instance;
    }


    /*$功能$ 本地注册*/

    public void register(BroadcastReceiver receiver, IntentFilter intentFilter) {
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    /*功$能$ 全局注册，需要权限*/
    public void registerWithPermission(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, String permission) {
        context.registerReceiver(receiver, intentFilter, permission, null);
    }

    /*$功能$ 反注册*/
    public void unregister(BroadcastReceiver receiver) {
        localBroadcastManager.unregisterReceiver(receiver);
    }

    public void unregisterWithContext(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /**
     * $功能$ 发送广播
     */
    public boolean sendAction(final String actionStr) {
        // The intent carries only the action; the result is true when at least one registered
        // receiver matched it.
        Intent intent = new Intent();
        intent.setAction(actionStr);
        // 发送广播
        boolean b = localBroadcastManager.sendBroadcast(intent);
        return b;
    }


}
