/*
 * Binds SalesCardDetailResponse detail rows through DetailRowAdapter's layout and void icon
 * unchanged, with no row clicks.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;

import com.ralvavia.rtb.reports.model.SalesCardDetailResponse;

/**
 * 员工服务项目业绩明细：顾客、名称、业绩、提成；作废的记录显示作废图标。
 */
public class ProjectDetailAdapter extends DetailRowAdapter<SalesCardDetailResponse.ValBean.DetailListBean> {

    public ProjectDetailAdapter(Context context) {
        super(context);
    }
}
