/*
 * Shows a two-row gender choice, with row 0 using the male image and label and row 1 the female
 * ones. The chosen row index is kept in selectedGender. Tapping either the image or the check box
 * of a row stores that row's adapter position and redraws both rows, so bind checks at most one
 * box. Callers read the choice with getSelectedPosition and can preset it with
 * setSelectedPosition.
 */
package com.ralvavia.rtb.registerlogin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 性别选择列表ada
 */
public class GenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Index of the chosen row, 0 or 1, or -1 until a row is tapped or a value is set.
     */
    private int selectedGender = -1;

    public GenderAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int selectedGender) {
        this.selectedGender = selectedGender;
    }

    public int getSelectedPosition() {
        return selectedGender;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GenderViewHolder(inflater.inflate(R.layout.item_gender,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GenderViewHolder vh = (GenderViewHolder) viewHolder;
        vh.bind(i);
    }

    @Override
    public int getItemCount() {
        // Fixed at two because bind maps position 0 to the first choice and any other position to
        // the second.
        return 2;
    }

    class GenderViewHolder extends RecyclerView.ViewHolder{

        ImageView genderImage;
        CheckBox genderCheckBox;
        TextView genderText;
        public GenderViewHolder(View view){
            super(view);
            genderImage = view.findViewById(R.id.iv_gender);
            genderCheckBox = view.findViewById(R.id.cb_gender);
            genderText = view.findViewById(R.id.tv_gender);
            genderImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // getAdapterPosition gives the row's index at click time. It can be
                    // RecyclerView.NO_POSITION (-1) while an update is pending, which leaves no
                    // row selected.
                    selectedGender = getAdapterPosition();
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // The check box toggles itself on click, but notifyDataSetChanged rebinds it and bind
            // then forces its state from selectedGender. Tapping the already checked box therefore
            // leaves it checked.
            genderCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    selectedGender = getAdapterPosition();
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        public void bind(int position){
            if(position==0){
                genderImage.setImageResource(R.drawable.register_man);
                genderText.setText(R.string.sex_boy);
            }else{
                genderImage.setImageResource(R.drawable.register_woman);
                genderText.setText(R.string.sex_girl);
            }

            // Both states are set because holders are reused for either row.
            if(selectedGender==position){
                genderCheckBox.setChecked(true);
            }else {
                genderCheckBox.setChecked(false);
            }
        }
    }
}
