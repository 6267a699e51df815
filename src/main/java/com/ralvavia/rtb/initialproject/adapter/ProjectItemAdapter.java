package com.ralvavia.rtb.initialproject.adapter;

import android.content.Context;

import com.ralvavia.rtb.fastbilling.model.ProjectItemResponse;

import java.util.List;

/**
 * The project rows of the chosen group (setup project list, price list); the rows are drawn by
 * ItemAdapter.
 */
public class ProjectItemAdapter extends ItemAdapter {

    public ProjectItemAdapter(Context context, List<ProjectItemResponse.ValBean.ItemBean> items) {
        super(context, items);
    }
}
