/*
 * Fills a grid of portrait cells from a list of portrait entries. It loads each URL with Glide
 * into the cell image and shows the check mark wherever the entry's type flag is true. The adapter
 * holds no selection of its own; whoever flips the flags must refresh the grid for the marks to
 * change.
 */
package com.ralvavia.rtb.usermanager.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.usermanager.model.UserHeadListResponse;

import java.util.List;

/**
 * Head portrait grid of DialogChooseHeadImg. The selected portrait is the one whose type flag the
 * dialog has set; the grid only draws that mark.
 */
public class UserHeadGridAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<UserHeadListResponse.ValBean> heads;

    public UserHeadGridAdapter(Activity activity, List<UserHeadListResponse.ValBean> heads) {
        this.activity = activity;
        this.heads = heads;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as an empty grid.
        return heads == null ? 0 : heads.size();
    }

    @Override
    public Object getItem(int position) {
        return heads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_user_head, parent, false);
        }
        UserHeadListResponse.ValBean head = heads.get(position);
        ImageView headImage = convertView.findViewById(R.id.headimg);
        Glide.with(activity).load(head.getUrl()).into(headImage);
        // Visibility is set on every bind, so a recycled cell never keeps the mark of the entry it
        // showed before.
        convertView.findViewById(R.id.ck_select).setVisibility(head.isType() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
