/*
 * Displays a read-only list of strings under a title, in a dialog whose only action, the save
 * view, closes it. setTitle and setDatas supply values before findViewIDToOnClick creates the
 * ItemsAdapter, while setDatasAndNotify swaps the list afterwards and needs that adapter to exist.
 */
package com.ralvavia.rtb.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.util.CollectionUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class DialogFragmentOnlyDisplayList extends BaseDialogFragment2 {
    private String title;
    private List<String> datas;
    private ItemsAdapter mAdapter;

    /**
     * Writes the adapter's items field directly and refreshes it; mAdapter stays null until
     * findViewIDToOnClick has run.
     */
    public void setDatasAndNotify(List<String> list) {
        this.datas = list;
        mAdapter.items = list;
        mAdapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_only_display_list;
    }

    @Override
    public void findViewIDToOnClick() {
        RecyclerView recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.recycler_list);
        TextView tvTitle = (TextView) getBaseDialog().findViewById(R.id.tv_title);
        tvTitle.setText(title);
        mAdapter = new ItemsAdapter(getActivity(), datas);
        recyclerView.setAdapter(mAdapter);
        // Asks the adapter to rebind after it is attached.
        mAdapter.notifyDataSetChanged();
        getBaseDialog().findViewById(R.id.tv_dialog_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }


    /**
     * Binds each string to the tv_item view of item_text. The outer fragment replaces the list
     * through the items field.
     */
    static class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.Holder> {
        private LayoutInflater mInflater;
        private List<String> items;

        static class Holder extends RecyclerView.ViewHolder {
            TextView textView;

            public Holder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tv_item);
            }
        }


        public ItemsAdapter(Context context, List<String> items) {
            mInflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(mInflater.inflate(R.layout.item_text, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // items.get follows the count from getItemCount, so positions range from 0 to size
            // minus 1.
            holder.textView.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields 0 items, so nothing is bound and the dialog shows only
            // the title and the save view.
            return CollectionUtils.isEmpty(items) ? 0 : items.size();
        }
    }

}
