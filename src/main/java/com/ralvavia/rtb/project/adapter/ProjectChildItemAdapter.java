/*
 * Feeds a list of project child items to a list view, one row per item. A row shows name, code, a
 * two-decimal price after "¥", a label shown unless the item's sale flag is "0", a photo and up to
 * three tag chips. Item ids are the row positions. Rows are recycled through a holder kept in the
 * view tag, so getView resets every part an earlier row may have changed: photo scale type, Glide
 * request and tag chips.
 */
package com.ralvavia.rtb.project.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.billing.adapter.ProjectAdapter;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

import java.util.List;

/**
 * 项目列表适配器
 */

public class ProjectChildItemAdapter extends BaseAdapter {

    private Context context;
    private List<ProjectChildData.ProjectParent.ProjectChild> items;
    private ProjectAdapter listener;


    public ProjectChildItemAdapter(Context context, List<ProjectChildData.ProjectParent.ProjectChild> items,ProjectAdapter listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemBean(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public  ProjectChildData.ProjectParent.ProjectChild getItemBean(int i){
        return items.get(i);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent. The holder caches the row's views, and the photo view
            // gets its corner style and a 5dp radius once per new row.
            convertView = LayoutInflater.from(context).inflate(R.layout.edit_project_child_item, null);

            viewHolder = new ViewHolder();

            viewHolder.nameText = convertView.findViewById(R.id.tv_name);

            viewHolder.codeText = convertView.findViewById(R.id.tv_code);

            viewHolder.priceText = convertView.findViewById(R.id.tv_price);
            viewHolder.photoView = convertView.findViewById(R.id.iv_photo);

            viewHolder.tagLayout = convertView.findViewById(R.id.ll_tags);

            viewHolder.obtainedText = convertView.findViewById(R.id.tv_obtained);
            viewHolder.photoView.setType(1);
            viewHolder.photoView.setRoundRadius(SizeUtils.dp2px(5.0F));
            // Records the layout's scale type once, so a row with a URL can restore it after the
            // view was switched to FIT_XY for a placeholder.
            viewHolder.photoScaleType = viewHolder.photoView.getScaleType();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(items.get(i).getName());
        viewHolder.priceText.setText("¥" + DecimalUtils.toTwoDecimalString(items.get((i)).getCurrentPrice()));
        viewHolder.codeText.setText(items.get(i).getCompanyUniqueCode());
        // Any value other than "0", including null, shows the label.
        viewHolder.obtainedText.setVisibility("0".equals(items.get(i).getSaleYn())?View.GONE:View.VISIBLE);

        if (!StringUtils.isEmptyObject(items.get(i).getIconUrl())) {
            viewHolder.photoView.setScaleType(viewHolder.photoScaleType);
            Glide.with(context).load(items.get(i).getIconUrl()).into(viewHolder.photoView);
        } else {
            // Clearing first keeps an earlier Glide request for a recycled view from replacing the
            // placeholder later.
            Glide.with(context).clear(viewHolder.photoView);
            viewHolder.photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            //美发默认资源
            if ("美发".equals(RtbApplication.getInstance().getPreferences().getIndustryName())) {
                viewHolder.photoView.setImageResource(R.drawable.im_default);

            } else {
                //美业默认资源
                viewHolder.photoView.setImageResource(R.drawable.im_facialplace);

            }
        }

        // Chips are cleared first, so a recycled row keeps none of its previous tags. The child
        // count is checked before each add, so at most three chips show: with five tags the first
        // three are added, and the last two TextViews are built but dropped.
        if (items.get(i).getItemTaglist().size() > 0) {
            viewHolder.tagLayout.removeAllViews();
            for (ProjectChildData.ProjectParent.ProjectChild.ProjectChildTag tagBean :items.get(i).getItemTaglist() ) {
                TextView textView =new TextView(context);
                textView.setText(tagBean.getName());
                textView.setBackgroundResource(R.drawable.project_set_type_shape);
                textView.setTextColor(context.getResources().getColor(R.color.btn_message));
                // setTextSize(float) takes sp. Each chip is 44dp by 18dp with a 5dp right margin.
                textView.setTextSize(11);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(SizeUtils.dp2px(44.0F),SizeUtils.dp2px(18.0F));
                params.rightMargin= SizeUtils.dp2px(5.0F);
                textView.setLayoutParams(params);
                if (viewHolder.tagLayout.getChildCount()<3)
                viewHolder.tagLayout.addView(textView);
            }


        }else {
            // A row without tags is emptied too, again for recycled views.
            viewHolder.tagLayout.removeAllViews();
        }

        return convertView;
    }

    class ViewHolder {
        /**
         * 项目名称
         */
        TextView nameText;

        /**
         * 编号
         */
        TextView codeText;

        /**
         * 图片
         */
        ZQImageViewRoundOval photoView;

        /**
         * 标签
         */
        LinearLayout tagLayout;

        /**
         * 价格
         */
        TextView priceText;

        TextView obtainedText;

        /**
         * Scale type read from the layout at inflation and restored for rows with an image URL.
         */
        ImageView.ScaleType photoScaleType;
    }

}
