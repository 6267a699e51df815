/*
 * Process-wide holder for the current permission name set, created lazily as a singleton and
 * filled by RtbPermissionManager.
 */
package com.ralvavia.rtb.base;

import java.util.Set;

public class PermissionStore {

    /**
     * Stays null until setPermissions is first called.
     */
    private Set<String> permissions;

    private PermissionStore() {
    }

    /**
     * The nested holder class is loaded only when getInstance first runs, giving lazy, thread-safe
     * creation through class initialization.
     */
    private static class SingletonHolder {
        private static final PermissionStore INSTANCE = new PermissionStore();
    }

    public static PermissionStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 查询权限
     *
     * @return 查询到的权限
     */
    public Set<String> getPermissions() {
        return permissions;
    }

    /**
     * 執行权限的存储
     *
     * @param permissions 权限集合
     */
    public void setPermissions(Set<String> permissions) {
        this.permissions = permissions;
    }
}
