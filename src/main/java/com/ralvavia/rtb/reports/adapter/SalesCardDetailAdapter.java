/*
 * Like ProjectDetailAdapter, binds SalesCardDetailResponse detail rows through DetailRowAdapter
 * unchanged, with no row clicks.
 */
package com.ralvavia.rtb.reports.adapter;

import android.content.Context;

import com.ralvavia.rtb.reports.model.SalesCardDetailResponse;

/**
 * 员工售卡、续卡业绩明细：顾客、名称、业绩、提成；作废的记录显示作废图标。
 */
public class SalesCardDetailAdapter extends DetailRowAdapter<SalesCardDetailResponse.ValBean.DetailListBean> {

    public SalesCardDetailAdapter(Context context) {
        super(context);
    }
}
