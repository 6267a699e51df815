/*
 * Shows a list of waiter entries with name, code, position name, gender icon and a checkbox, and
 * tracks which entries are chosen in either single-select or multi-select mode. Lists of five or
 * fewer entries, including an empty one, get an extra footer row after the last entry; longer
 * lists get none. Choice state lives both in each bean's check flag and in selectedPosition: the
 * checkbox shows the position match in single mode and the bean flag in multi mode. After every
 * check or row click the listener, if set, receives the whole list, and the adapter redraws all
 * rows.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.ResponseWaiterListModel;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.GenderUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class WaiterSelectAdapter extends RecyclerView.Adapter {
    private ArrayList<ResponseWaiterListModel.ValBean> data;
    private LayoutInflater inflater;
    private Context context;
    /**
     * When true, checking an entry clears every bean's flag first, and each checkbox reflects
     * selectedPosition instead of its bean flag.
     */
    private boolean singleSelect = false;
    /**
     * -1 means nothing is selected; any other value is used as an index into data.
     */
    private int selectedPosition = -1;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the adapter.
     */
    Handler handler = new Handler();
    private OnDataListener dataListener;

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Returns null when nothing is selected or data is null or empty; otherwise the bean at
     * selectedPosition, whatever its check flag says.
     */
    public ResponseWaiterListModel.ValBean getSelectedItem(){
        if (selectedPosition != -1) {
            return CollectionUtils.isEmpty(data) ? null : data.get(selectedPosition);
        } else {
            return null;
        }
    }

    /**
     * Type 1 is the footer. With more than five entries every row is type 0; otherwise the last
     * adapter position is the footer. For example, three entries give four positions and position
     * 3 is type 1, while six entries give six positions, all type 0.
     */
    @Override
    public int getItemViewType(int position) {
        //没有更多数据,显示最后一个footview
        if (!CollectionUtils.isEmpty(data) && data.size() > 5) {
            return 0;
        } else if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }


    public WaiterSelectAdapter(Context context, ArrayList<ResponseWaiterListModel.ValBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder, the footer included, is a WaiterViewHolder, so this cast holds for both
        // view types.
        bindItem((WaiterViewHolder) holder, position);
    }

    public WaiterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View scannerView = LayoutInflater.from(context).inflate(R.layout.item_choose_responible_person_recyclerview, parent, false);
            return new WaiterViewHolder(scannerView);
        } else {
            View scannerView = LayoutInflater.from(context).inflate(R.layout.recycle_item_single_foot, parent, false);
            return new WaiterViewHolder(scannerView);
        }
    }

    public void bindItem(final WaiterViewHolder holder, final int position) {
        //最后一步不模板不显示
        if (1 == getItemViewType(position)) {
            return;
        }

        holder.nameView.setText(data.get(position).getEmpName());
        holder.idView.setText(data.get(position).getEmpCode());
        holder.hairView.setText(data.get(position).getPositionName());
        // Clearing the listener first keeps the setChecked calls below from firing a listener left
        // over from this holder's earlier bind, which captured a different position.
        holder.selectBox.setOnCheckedChangeListener(null);
        if (singleSelect) {
            if (position == selectedPosition) {
                holder.selectBox.setChecked(true);
            } else {
                holder.selectBox.setChecked(false);
            }
        } else {
            holder.selectBox.setChecked(data.get(position).isCheck());
        }

        data.get(position).setResults("0");
        // Only 0 and 1 set a background; any other value clears it.
        if (GenderUtil.parseGender(data.get(position).getGender()) == 0) {
            holder.genderView.setBackgroundResource(R.drawable.women);
        } else if (GenderUtil.parseGender(data.get(position).getGender()) == 1) {
            holder.genderView.setBackgroundResource(R.drawable.man);
        } else {
            holder.genderView.setBackgroundResource(0);
        }
        // position is the value passed at bind time; both listeners use it as the index into data.
        holder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    uncheckAllIfSingle();
                    selectedPosition = position;
                }

                data.get(position).setCheck(isChecked);
                if (dataListener != null) {
                    dataListener.onData(data);
                }
                // The full redraw is posted to the handler instead of running inside the checkbox
                // callback, so it happens after the current event has finished.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A row click records this position even when it unchecks the entry, then flips
                // the bean's flag, clearing all flags first in single mode when it checks.
                selectedPosition = position;
                if (data.get(position).isCheck()) {
                    data.get(position).setCheck(false);
                } else {
                    uncheckAllIfSingle();
                    data.get(position).setCheck(true);
                }
                notifyDataSetChanged();
                if (dataListener != null) {
                    dataListener.onData(data);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The footer layout uses this holder class too; bindItem returns before touching these fields
     * for footer rows.
     */
    class WaiterViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView nameView, idView, hairView;
        View genderView;
        CheckBox selectBox;

        public WaiterViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item_lay);
            nameView = itemView.findViewById(R.id.tv_waiter_name);
            idView = itemView.findViewById(R.id.tv_waiter_id);
            genderView = itemView.findViewById(R.id.vw_gender);
            hairView = itemView.findViewById(R.id.tv_waiter_hair);
            selectBox = itemView.findViewById(R.id.ck_select);
        }
    }

    @Override
    public int getItemCount() {
        // For example, null data gives 0, an empty list gives 1 (the footer alone), three entries
        // give 4, and six entries give 6.
        return !CollectionUtils.isEmpty(data) && data.size() > 5 ? data.size() : data == null ? 0 : data.size() + 1;
    }

    /** In single mode a new check clears the others' flags, so no earlier pick stays checked. */
    private void uncheckAllIfSingle() {
        if (singleSelect) {
            for (ResponseWaiterListModel.ValBean bean : data) {
                bean.setCheck(false);
            }
        }
    }

    public void setData(ArrayList<ResponseWaiterListModel.ValBean> data) {
        // The list reference is replaced; selectedPosition keeps its old value unless it is past
        // the new list's end.
        this.data = data;
        // For example, selectedPosition 4 becomes -1 with a new three-entry list but stays 4 with
        // a new six-entry list.
        if (CollectionUtils.isEmpty(data) || selectedPosition >= data.size()) {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    public void setDataListener(OnDataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Called after each check or row click with the same list the adapter displays, carrying the
     * updated check flags.
     */
    public interface OnDataListener {
        void onData(ArrayList<ResponseWaiterListModel.ValBean> data);
    }

}
