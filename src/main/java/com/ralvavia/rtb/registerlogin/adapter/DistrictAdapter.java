/*
 * Shows a list of districts for a picker and tracks which one is chosen. setData supplies the list
 * together with a shop area that is only stored and handed back by getSelectedShopArea, and
 * setSelectedDistrict seeds the choice. Each bound row shows the district name, with a check mark
 * only when its id equals the selected district's id. Clicking a row makes it the selection,
 * reports it to the listener and redraws the whole list so the old mark disappears.
 */
package com.ralvavia.rtb.registerlogin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.registerlogin.model.DistrictsResponse;
import com.ralvavia.rtb.registerlogin.model.LoginShopAreaResponse;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 区域district面板ada
 */
public class DistrictAdapter extends RecyclerView.Adapter{

    private List<DistrictsResponse.ValBean> districts;
    private OnDistrictSelectedListener listener;
    private LayoutInflater inflater;
    private Context context;
    private DistrictsResponse.ValBean selectedDistrict;
    private LoginShopAreaResponse.ValBean selectedShopArea;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DistrictViewHolder itemViewHolder = (DistrictViewHolder) holder;
        bindItem(itemViewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DistrictViewHolder view = inflateViewHolder(parent, viewType);
        return view;
    }

    public DistrictAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the references; the RecyclerView shows the new data after notifyDataSetChanged
     * or after the adapter is set.
     */
    public void setData(List<DistrictsResponse.ValBean> districts,LoginShopAreaResponse.ValBean shopArea){
        this.districts = districts;
        this.selectedShopArea = shopArea;
    }

    /**
     * The selection is matched by id, so a district object from another list that has the same id
     * still gets the mark.
     */
    public void setSelectedDistrict(DistrictsResponse.ValBean city) {
        this.selectedDistrict = city;
    }

    public LoginShopAreaResponse.ValBean getSelectedShopArea() {
        return selectedShopArea;
    }

    public DistrictsResponse.ValBean getSelectedDistrict(){
        return selectedDistrict;
    }

    public DistrictViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_citys_districts,parent,false);
        DistrictViewHolder itemViewHolder = new DistrictViewHolder(view);
        return itemViewHolder;
    }

    public void bindItem(DistrictViewHolder itemViewHolder, final int position){
        itemViewHolder.nameView.setText(districts.get(position).name);
        // Visibility is set on both branches because holders are reused, and a recycled row would
        // otherwise keep the mark from its earlier district.
        if (selectedDistrict!=null){
            itemViewHolder.checkView.setVisibility(selectedDistrict.id.equals(districts.get(position).id)?View.VISIBLE:View.GONE);
        }else{
            itemViewHolder.checkView.setVisibility(View.GONE);
        }
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // position is the one captured at bind time. The selection is stored before the
                // listener runs, so getSelectedDistrict already returns the new value inside the
                // callback. A listener must be set before any row is clicked, since it is called
                // without a check.
                selectedDistrict = districts.get(position);
                listener.district(districts.get(position));
                // Rebinds every row so that only the newly chosen district keeps its mark.
                DistrictAdapter.this.notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    @Override
    public int getItemCount() {
        // With no data set yet, the list is empty instead of failing on a null list.
        return districts==null?0:districts.size();
    }

    public void setListener(OnDistrictSelectedListener listener){
        this.listener = listener;
    }

    public interface OnDistrictSelectedListener {
        void district(DistrictsResponse.ValBean district);

    }

    static class DistrictViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        ImageView checkView;

        public DistrictViewHolder(View view){
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            checkView = view.findViewById(R.id.ck_select);
        }

    }
}
