/*
 * Exposes static getters over the SharedPreferencesHelper instance for the current Cocos2dx
 * context: store name, employee id, token, a role code, the store's start-of-work hour and minute,
 * and three quiz endpoint URLs built from the stored host URL. showTip sends a broadcast instead
 * of returning a value. Each call rereads the stored values, so nothing is cached here.
 */
package com.ralvavia.rtb.pk;

import android.content.Intent;

import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.SharedPreferencesHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PKActivity extends Cocos2dxActivity {
    public static String getStoreName() {
        return SharedPreferencesHelper.getInstance(getContext()).getStoreName();
    }

    public static String getMyEmpId() {
        return SharedPreferencesHelper.getInstance(getContext()).getEmpId();

    }

    /**
     * Returns the code worked out by getShopPermission, which is 0 when the role matches none of
     * the four known roles.
     */
    public static int getMyJob() {
        return getShopPermission();

    }

    /**
     * A constant 0; nothing is read from preferences.
     */
    public static int getBangsH() {
        return 0;

    }

    public static int getStoreOnWorkTimeH() {
        // The hour is the key part of the stored work time as split by DateUtils.getKeyPart;
        // Integer.parseInt throws NumberFormatException if that part is not a plain integer.
        return Integer.parseInt(DateUtils.getKeyPart(SharedPreferencesHelper.getInstance(getContext()).getWorkTime()));

    }

    public static int getStoreOnWorkTimeM() {
        return Integer.parseInt(DateUtils.getValuePart(SharedPreferencesHelper.getInstance(getContext()).getWorkTime()));
    }


    public static String getUrlGetQuestion() {
        // Appends the fixed path to the host URL as stored, so a host ending in "/" gives a
        // doubled slash.
        return SharedPreferencesHelper.getInstance(getContext()).getHostUrl() + "/game/v2/GetQuiz";

    }

    public static String getUrlCommitAnswer() {
        return SharedPreferencesHelper.getInstance(getContext()).getHostUrl() + "/game/v2/SubmitAnswer";

    }

    public static String getUrlGetRankList() {
        return SharedPreferencesHelper.getInstance(getContext()).getHostUrl() + "/game/v2/RankingList";

    }

    public static String getToken() {
        return SharedPreferencesHelper.getInstance(getContext()).getToken();

    }

    /**
     * Maps the normalised role to a code: 店主 gives 3, 店长 2, 总监 1, 店员 4, and any other value 0. The
     * role is reread and normalised again for each comparison.
     */
    private static int getShopPermission() {
        int permission = 0;

        //([店主,店长,总监,店员])
        if ("店主".equals(RoleUtils.normalizeRole(SharedPreferencesHelper.getInstance(getContext()).getRole()))) {
            permission = 0x03;
        } else if ("店长".equals(RoleUtils.normalizeRole(SharedPreferencesHelper.getInstance(getContext()).getRole()))) {
            permission = 0x02;
        } else if ("总监".equals(RoleUtils.normalizeRole(SharedPreferencesHelper.getInstance(getContext()).getRole()))) {
            permission = 0x01;
        } else if ("店员".equals(RoleUtils.normalizeRole(SharedPreferencesHelper.getInstance(getContext()).getRole()))) {
            permission = 0x04;
        }

        return permission;
    }

    /**
     * Sends a broadcast with action TEST_CJG that carries the text under the extra "tip"; nothing
     * is shown from here.
     */
    public static void showTip(String tips) {
        Intent intent = new Intent();
        intent.putExtra("tip", tips);
        intent.setAction("TEST_CJG");
        getContext().sendBroadcast(intent);
    }
}
