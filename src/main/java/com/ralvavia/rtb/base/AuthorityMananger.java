/*
 * Maps each job position string to an authority level string, where several positions share one
 * level, and answers whether the current user may handle, create or delete card items. The
 * permission checks read the position saved in the application's shared preferences, resolve it to
 * a constant through getAuthorityManager, and then switch on that constant's authority string. A
 * blank or unknown position resolves to null, and every permission check treats that as a denial.
 */
package com.ralvavia.rtb.base;

import android.text.TextUtils;

import com.ralvavia.rtb.application.RtbApplication;

/**
 * 权限管理
 */
public enum  AuthorityMananger {
    Shopkeeper("店主","店主"), //店主
    StoreMananger("店长","店长"), //店长
    Manicurist("美甲师","店员"), //美甲师
    Technician("技师","店员"), //技师
    Assistant("助理","店员"), //助理
    Inspector("总监","总监"), //总监
    Hairstylist("发型师","店员"); //发型师

    public final String authority;
    public final String position;

    /**
     * The first argument is the position and the second the authority, the reverse of the field
     * order, so Manicurist("美甲师","店员") has position "美甲师" and authority "店员".
     */
    private AuthorityMananger(String position, String authority) {
        this.position = position;
        this.authority = authority;
    }

    /**
     * 获取该职位对应的权限
     * @param position 职位
     * @return 该职位对应的权限
     */
    public static String getAuthority(String position) {
        if (!TextUtils.isEmpty(position)) {
            // A linear scan over all constants returns the first whose position matches exactly; a
            // null, empty or unmatched position yields null.
            for (AuthorityMananger authority : AuthorityMananger.values()) {
                if (authority.position.equals(position))
                    return authority.authority;
            }
            return null;
        } else {
            return null;
        }

    }

    public static AuthorityMananger getAuthorityManager(String position) {
        if (!TextUtils.isEmpty(position)) {
            // Same lookup as getAuthority, but it returns the constant itself, so callers can read
            // both its position and its authority.
            for (AuthorityMananger authority : AuthorityMananger.values()) {
                if (authority.position.equals(position))
                    return authority;
            }
            return null;
        } else {
            return null;
        }

    }

    /**
     * 判断是否可以处理卡项
     * @return
     */
    public static boolean canHanderCard(){
        boolean isHander = false;
        AuthorityMananger authorityMananger = getAuthorityManager(RtbApplication.getInstance().getSharedPreUtils().getPosition());
        if (authorityMananger!=null){
            // The owner, store manager and director authorities may handle cards, and staff may
            // not; an unresolved position keeps the initial false.
            switch (authorityMananger.authority){
                case "店主":
                case "店长":
                case "总监":
                    isHander = true;
                    break;
                case "店员":
                    isHander = false;
                    break;
            }
        }
        return isHander;
    }

    /**
     * 判断是否能创建卡项
     * @return
     */
    public static boolean canCreateCard(){
        boolean isHander = false;
        AuthorityMananger authorityMananger = getAuthorityManager(RtbApplication.getInstance().getSharedPreUtils().getPosition());
        if (authorityMananger!=null){
            // Only the owner authority may create cards; every other authority, and an unresolved
            // position, gets false.
            switch (authorityMananger.authority){
                case "店主":
                    isHander = true;
                    break;
            }
        }
        return isHander;
    }

    /**
     * 判断是否能删除卡项
     * @return
     */
    public static boolean canDeleteCard(){
        boolean isHander = false;
        AuthorityMananger authorityMananger = getAuthorityManager(RtbApplication.getInstance().getSharedPreUtils().getPosition());
        if (authorityMananger!=null){
            switch (authorityMananger.authority){
                // Deleting uses the same rule as creating: only the owner authority passes.
                case "店主":
                    isHander = true;
                    break;
            }
        }
        return isHander;
    }
}
