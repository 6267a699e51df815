/*
 * Binds the child projects of one category to selectable rows showing name, price, code, a
 * selected-count badge, a photo and up to three tags. Row clicks and the add icon add one unit,
 * the remove icon takes one away, and the photo opens a spec dialog, all through methods of
 * ChooseProjectActivity, so the Context passed in must be that activity or every click fails its
 * cast. After each count change, the adapter calls notifyDataSetChanged on the parent category
 * adapter so category badges redraw. Each row's itemLayout tag holds the URL last loaded into its
 * photo, which lets getView skip repeat image loads.
 */
package com.ralvavia.rtb.billing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.RoundedBitmapTransform;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

public class ChildItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Used as given, not copied; getCount calls size() on it, so it must be non-null.
     */
    private List<ProjectChildData.ProjectParent.ProjectChild> items;
    private ProjectParentAdapter parentAdapter;

    public ChildItemAdapter(Context context, List<ProjectChildData.ProjectParent.ProjectChild> items, ProjectParentAdapter parentAdapter) {
        this.context = context;
        this.items = items;
        this.parentAdapter = parentAdapter;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ProjectChildData.ProjectParent.ProjectChild getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHolder viewHolder;
        // New rows inflate the layout and cache their views in a ViewHolder stored as the row tag;
        // recycled rows reuse it.
        if (convertView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.layout_menu_child_item, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.nameView = itemView.findViewById(R.id.tv_name);
            viewHolder.codeView = itemView.findViewById(R.id.tv_code);
            viewHolder.priceView = itemView.findViewById(R.id.tv_price);
            viewHolder.projectChildIcon = itemView.findViewById(R.id.iv_project_child);
            viewHolder.removeIcon = itemView.findViewById(R.id.iv_remove);
            viewHolder.numberView = itemView.findViewById(R.id.tv_project_child_number);
            viewHolder.photoView = itemView.findViewById(R.id.iv_photo);
            viewHolder.tagsLayout = itemView.findViewById(R.id.ll_tags);
            viewHolder.itemLayout = itemView.findViewById(R.id.ll_project_item);
            // Captured from the freshly inflated layout, before any bind changes it, so the 16sp
            // branch can restore the original margin and the URL branch the original scale type.
            viewHolder.priceTopMargin = ((ViewGroup.MarginLayoutParams) viewHolder.priceView.getLayoutParams()).topMargin;
            viewHolder.photoScaleType = viewHolder.photoView.getScaleType();

            // An empty tag means no photo URL has been loaded yet, so the first bind with a URL
            // always loads it.
            viewHolder.itemLayout.setTag("");
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (ViewHolder) itemView.getTag();
        }

        viewHolder.nameView.setText(items.get(position).getName());
        // Long prices shrink to 12sp with an 8dp top margin. If the formatted text is "12345.67"
        // (8 characters), the small style applies; "1234.56" (7) keeps 16sp. Both branches set
        // size and margin so a recycled row never keeps the other style.
        if(DecimalUtils.toTwoDecimalString(items.get(position).getCurrentPrice()).length()>7){
            viewHolder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewHolder.priceView.getLayoutParams();
            lp.topMargin= SizeUtils.dp2px(8.0F);
            viewHolder.priceView.setLayoutParams(lp);
        }else {
            viewHolder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewHolder.priceView.getLayoutParams();
            lp.topMargin = viewHolder.priceTopMargin;
            viewHolder.priceView.setLayoutParams(lp);
        }
        viewHolder.priceView.setText("¥ " + DecimalUtils.toTwoDecimalString(items.get(position).getCurrentPrice()));
        viewHolder.codeView.setText(items.get(position).getCompanyUniqueCode());
        if (items.get(position) != null) {
            // A count below 1 hides the badge and remove icon with INVISIBLE, keeping their space;
            // otherwise a count of 2 shows "2". Either way, the parent adapter is asked to redraw.
            if (items.get(position).getItemNumber() < 1) {
                viewHolder.numberView.setVisibility(View.INVISIBLE);
                viewHolder.removeIcon.setVisibility(View.INVISIBLE);
                parentAdapter.notifyDataSetChanged();
            } else {
                viewHolder.numberView.setVisibility(View.VISIBLE);
                viewHolder.removeIcon.setVisibility(View.VISIBLE);
                viewHolder.numberView.setText(String.valueOf(items.get(position).getItemNumber()));
                parentAdapter.notifyDataSetChanged();
            }
        } else {
            viewHolder.numberView.setVisibility(View.INVISIBLE);
            viewHolder.removeIcon.setVisibility(View.INVISIBLE);
        }

        if (!StringUtils.isEmptyObject(items.get(position).getIconUrl())) {
            // The photo reloads only when its URL differs, ignoring case, from the one in the tag,
            // so rebinding the same row does not restart Glide. The scale type is restored first
            // in case the placeholder branch set FIT_XY.
            if (!items.get(position).getIconUrl().equalsIgnoreCase((String) viewHolder.itemLayout.getTag())) {
                viewHolder.photoView.setScaleType(viewHolder.photoScaleType);
                Glide.with(context)
                        .load(items.get(position).getIconUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedBitmapTransform()))
                        .into(viewHolder.photoView);
                viewHolder.itemLayout.setTag(items.get(position).getIconUrl());
            }
        } else {

            // Clearing cancels any Glide load still pending on this recycled view so it cannot
            // overwrite the placeholder, and the reset tag makes a later URL load again. The
            // placeholder depends on the stored shop type: "美发" picks im_default, and any other
            // value picks im_facialplace.
            Glide.with(context).clear(viewHolder.photoView);
            viewHolder.itemLayout.setTag("");
            viewHolder.photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            if ("美发".equals(RtbApplication.getInstance().getPreferences().getShopType())) {
                viewHolder.photoView.setImageResource(R.drawable.im_default);
            } else {
                viewHolder.photoView.setImageResource(R.drawable.im_facialplace);
            }
        }
        //默认标签直接赋值
        if (items.get(position).getItemTaglist().size() > 0) {
            // The row may be recycled, so old tag views are removed before new ones are built.
            viewHolder.tagsLayout.removeAllViews();
            for (ProjectChildData.ProjectParent.ProjectChild.ProjectChildTag tagItem : items.get(position).getItemTaglist()) {
                TextView textView = new TextView(context);
                textView.setText(tagItem.getName());
                textView.setBackgroundResource(R.drawable.project_set_type_shape);
                textView.setPadding(12, 2, 12, 2);
                textView.setTextColor(context.getResources().getColor(R.color.btn_message));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // Fixed width with a single ellipsized line, so long tag names are cut off instead
                // of widening the row.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(context.getResources().
                        getDimensionPixelOffset(R.dimen.DIMEN_46DP), ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = 10;
                textView.setLayoutParams(lp);
                textView.setGravity(Gravity.CENTER);
                // Only the first three tags are added; a TextView is still built for each later
                // tag but dropped, so five tags show three.
                if (viewHolder.tagsLayout.getChildCount() < 3)
                    viewHolder.tagsLayout.addView(textView);
            }
        } else {
            // An empty tag list still clears any tags left by the row's previous use.
            viewHolder.tagsLayout.removeAllViews();
        }
        // Listeners are reset on every bind so they capture this bind's position and holder rather
        // than those from the row's first use.
        viewHolder.itemLayout.setOnClickListener(v -> onItemLayoutClick(viewHolder, position, v));
        viewHolder.projectChildIcon.setOnClickListener(v -> onIconClick(viewHolder, position, v));
        viewHolder.removeIcon.setOnClickListener(v -> removeItem(position, viewHolder, v));
        viewHolder.photoView.setOnClickListener(v -> onPhotoClick(itemView, position, v));
        return itemView;
    }
    /**
     * Tapping the row acts like the add icon and passes that icon as the start view, so the fly
     * animation begins at the icon.
     */
    private void onItemLayoutClick(ViewHolder viewHolder, int position, View v){
        onIconClick(viewHolder, position, viewHolder.projectChildIcon);
    }
    private void onIconClick(ViewHolder viewHolder, int position, View v){
        addItem(viewHolder, position, v);
    }
    private void removeItem(int position, ViewHolder viewHolder, View view){
        // The activity's count is read before the change: below 2 means this removal reaches 0 (1
        // to 0), so the remove icon animates out and it and the badge are hidden with GONE.
        // Removal passes 0 to changeItemCount, where addItem passes 1.
        if (((ChooseProjectActivity) context).getSelectedNumber(items.get(position)) < 2) {
            viewHolder.removeIcon.setAnimation(createHideAnimation());
            viewHolder.removeIcon.setVisibility(View.GONE);
            viewHolder.numberView.setVisibility(View.GONE);
        }
        ((ChooseProjectActivity) context).changeItemCount(0, items.get(position));
        parentAdapter.notifyDataSetChanged();
    }

    private void onPhotoClick(View itemView, int position, View view){
        ((ChooseProjectActivity) context).showSpecDialog(itemView, position, getItemAt(position));
    }

    class ViewHolder {
        TextView nameView;
        TextView codeView;
        TextView priceView;
        ImageView projectChildIcon;
        ImageView removeIcon;
        ImageView photoView;
        TextView numberView;
        LinearLayout tagsLayout;
        LinearLayout itemLayout;
        int priceTopMargin;
        ImageView.ScaleType photoScaleType;
    }

    /**
     * A count below 1 before the change means this add goes from 0 to 1, so the remove icon
     * animates in and the badge appears. A 20x20 pixel add icon is then created and passed to
     * flyToCart with the tapped view's window position [x, y] as its start point.
     */
    private void addItem(ViewHolder viewHolder, int position, View v) {
        if (((ChooseProjectActivity) context).getSelectedNumber(items.get(position)) < 1) {
            viewHolder.removeIcon.setAnimation(createShowAnimation());
            viewHolder.removeIcon.setVisibility(View.VISIBLE);
            viewHolder.numberView.setVisibility(View.VISIBLE);
        }
        ((ChooseProjectActivity) context).changeItemCount(1, items.get(position));
        parentAdapter.notifyDataSetChanged();

        int[] position_startingpoint = new int[2];
        v.getLocationInWindow(position_startingpoint);
        ImageView ivPopup = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
        ivPopup.setLayoutParams(layoutParams);
        ivPopup.setBackground(context.getResources().getDrawable(R.drawable.icon_add_project));
        ((ChooseProjectActivity) context).flyToCart(ivPopup, position_startingpoint);
    }

    /**
     * Entrance for the remove icon over 500 ms: two full turns about its centre, a slide from two
     * of its own widths to the right into place, and a fade from transparent to opaque, all
     * sharing one interpolator.
     */
    private Animation createShowAnimation() {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new RotateAnimation(
                0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(animation);

        animation  = new AlphaAnimation(0.0f, 1.0f);
        set.addAnimation(animation);

        set.setDuration(500);

        return set;
    }

    /**
     * Mirrors createShowAnimation: the same two turns while sliding two widths to the right and
     * fading out over 500 ms.
     */
    private Animation createHideAnimation() {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new RotateAnimation(
                0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(animation);

        animation  = new AlphaAnimation(1.0f, 0.0f);
        set.addAnimation(animation);

        set.setDuration(500);

        return set;
    }

}
