/*
 * Keeps the user's permission names in shared preferences and mirrors them into PermissionStore as
 * a set for quick lookups. loadPermissions or savePermissions must run before hasPermission,
 * because the store holds no set until one of them or clearPermissions fills it.
 */
package com.ralvavia.rtb.base;

import androidx.annotation.NonNull;

import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.tools.app.AppContextHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RtbPermissionManager {

    /**
     * 持久化的数据中获取权限
     */
    public static void loadPermissions() {
        // The same preference key is used by save and clear, so all three operations act on one
        // stored list.
        List<String> permissions = SharedPreferencesHelper.getInstance(AppContextHolder.getContext()).getStringList("RTB_PERMISSION_NAME");
        // A missing or empty stored list yields an empty set, so every later check returns false.
        if (CollectionUtils.isEmpty(permissions)) {
            PermissionStore.getInstance().setPermissions(new HashSet<>());
        } else {
            // Copying into a HashSet drops duplicate names and makes contains a constant-time
            // lookup.
            Set<String> set = new HashSet<>(permissions);
            PermissionStore.getInstance().setPermissions(set);
        }
    }

    /**
     * 保存权限列表并更新缓存
     */
    public static void savePermissions(List<String> permissions) {
        SharedPreferencesHelper.getInstance(AppContextHolder.getContext()).putStringList("RTB_PERMISSION_NAME", permissions);
        // Passing null here throws, since HashSet cannot be built from a null collection.
        final Set<String> set = new HashSet<>(permissions);
        PermissionStore.getInstance().setPermissions(set);
    }

    /**
     * 判断是否拥有某权限
     *
     * @param permission 待验证的权限
     * @return true/false
     */
    public static boolean hasPermission(@NonNull RtbPermissionEnum permission) {
        // Matches the constant's exact name, so a stored "PM_V_RANK" grants
        // RtbPermissionEnum.PM_V_RANK.
        return PermissionStore.getInstance().getPermissions().contains(permission.name());
    }

    /**
     * 清理权限
     */
    public static void clearPermissions() {
        SharedPreferencesHelper.getInstance(AppContextHolder.getContext()).putStringList("RTB_PERMISSION_NAME", null);
        // Resets to an empty set rather than null, so hasPermission keeps working and returns
        // false.
        PermissionStore.getInstance().setPermissions(new HashSet<>());
    }
}
