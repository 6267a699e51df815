/*
 * Lists the home settings menu entries from the guide-setting response; each row shows a name, an
 * icon chosen from the entry's menu code and a divider below it. Binding hides a row and its
 * divider when the user lacks the permission tied to its code, and a tap opens the screen mapped
 * to that code. The same codes drive visibility in bindMenuViewHolder, the icon in getMenuIcon and
 * the target in onMenuItemClick. A code missing from these stays visible, gets icon resource 0 and
 * does nothing on tap.
 */
package com.ralvavia.rtb.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.RtbPermissionEnum;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.cardmanage.activity.CardListActivity;
import com.ralvavia.rtb.employee.activity.CommissionActivity;
import com.ralvavia.rtb.employee.activity.EmployeeListActivity;
import com.ralvavia.rtb.fastbilling.HomeProjectSetActivity;
import com.ralvavia.rtb.home.activity.SMSNotificationActivity;
import com.ralvavia.rtb.home.model.GuideSettingResponse;
import com.ralvavia.rtb.project.activity.EditProjectManagerActivity;
import com.ralvavia.rtb.shopmanage.activity.PreferentialActivity;
import com.ralvavia.rtb.util.ScreenUtils;

import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter {
    /**
     * Entries in display order; binding and click handling index into this list, and a null list
     * shows no rows.
     */
    private List<GuideSettingResponse.ValBean.MenuListBean> menuItems;
    private LayoutInflater inflater;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder instances.
        bindMenuViewHolder((MenuViewHolder) viewHolder,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createMenuViewHolder(viewGroup,i);
    }

    public HomeMenuAdapter(Context context, List<GuideSettingResponse.ValBean.MenuListBean> menuItems){
        this.context = context;
        this.menuItems = menuItems;
        inflater = LayoutInflater.from(context);
    }

    public HomeMenuAdapter.MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row root's layout params and leaves
        // attaching to RecyclerView.
        View view = inflater.inflate(R.layout.item_home_menu_list, parent, false);
        return new HomeMenuAdapter.MenuViewHolder(view);
    }

    public void bindMenuViewHolder(final HomeMenuAdapter.MenuViewHolder holder, final int position) {
        LinearLayout.LayoutParams param;
        // Rows 0, 3 and 5 get a 10dp divider and the others a 1dp line, both converted to pixels.
        // For example, a list of seven entries has thick dividers below the first, fourth and
        // sixth rows.
        if (position==0||position==3||position==5){
            param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dp2px(10));
        }else {
            param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dp2px(1));
        }
        String menuCode = menuItems.get(position).menuCode;
        // Reset to visible first because a recycled holder may still be hidden from an earlier
        // entry without permission. Codes not checked below keep this visible state.
        holder.container.setVisibility(View.VISIBLE);
        holder.divider.setVisibility(View.VISIBLE);
        // The else belongs to the inner permission check, so each block acts only on its own code.
        // It sets container and divider together, so a row without permission collapses
        // completely, divider included.
        if ("PM_V_COUPON".equals(menuCode)) if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_V_COUPON)) {
            holder.container.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        if ("PM_V_COUPON".equals(menuCode)) if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_V_COUPON)) {
            holder.container.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        if ("PM_V_QUICKBILLSETTING".equals(menuCode)) if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_V_QUICKBILLSETTING)) {
            holder.container.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        if ("PM_V_PROJECT".equals(menuCode)) if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_V_PROJECT)) {
            holder.container.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        if ("PM_V_CARD".equals(menuCode)) if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_V_CARD)) {
            holder.container.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        if ("PM_V_EMPLOYEE".equals(menuCode)) if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_V_EMPLOYEE)) {
            holder.container.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        if ("PM_V_COMMISSIONSETTING".equals(menuCode)) if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_V_COMMISSIONSETTING)) {
            holder.container.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        if ("PM_V_SMSINFO".equals(menuCode)) if (RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_V_SMSINFO)) {
            holder.container.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }

        holder.titleText.setText(menuItems.get(position).menuName);
        holder.icon.setImageResource(getMenuIcon(menuItems.get(position).menuCode));
        // The params are set on every bind, so a recycled divider always gets the height for its
        // current position.
        holder.divider.setLayoutParams(param);
        // The lambda captures the bind-time position, so rows must be rebound after structural
        // list changes for taps to open the right screen.
        holder.container.setOnClickListener(click->onMenuItemClick(position,click));
    }

    /**
     * Looks up the code of the tapped entry and starts the matching activity from the adapter's
     * context. Codes not listed start nothing.
     */
    private void onMenuItemClick(int position, View view) {
        if ("PM_V_COUPON".equals(menuItems.get(position).menuCode)) {
            context.startActivity(new Intent(context,
                    PreferentialActivity.class));
        } else if ("PM_V_QUICKBILLSETTING".equals(menuItems.get(position).menuCode)) {
            context.startActivity(new Intent(context,
                    HomeProjectSetActivity.class));
        } else if ("PM_V_PROJECT".equals(menuItems.get(position).menuCode)) {
            // Only this screen receives the extraShowGuide extra, set to true.
            context.startActivity(new Intent(context,
                    EditProjectManagerActivity.class).putExtra("extraShowGuide",true));
        } else if ("PM_V_CARD".equals(menuItems.get(position).menuCode)) {
            context.startActivity(new Intent(context,
                    CardListActivity.class));
        } else if ("PM_V_EMPLOYEE".equals(menuItems.get(position).menuCode)) {
            context.startActivity(new Intent(context,
                    EmployeeListActivity.class));
        } else if (
                "PM_V_COMMISSIONSETTING".equals(menuItems.get(position).menuCode)) {
            context.startActivity(new Intent(context,
                    CommissionActivity.class));
        } else if ("PM_V_SMSINFO".equals(menuItems.get(position).menuCode)) {
            context.startActivity(new Intent(context,
                    SMSNotificationActivity.class));
        }
    }

    @Override
    public int getItemCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    /**
     * Maps a menu code to its drawable and returns 0 for null or unlisted codes, which
     * setImageResource receives as is.
     */
    private int getMenuIcon(String menuCode) {
        if ("PM_V_COUPON".equals(menuCode)) {
            return R.drawable.manage_personal_icon;
        } else if ("PM_V_QUICKBILLSETTING".equals(menuCode)) {
            return R.drawable.setting_quick_billing_image;
        } else if ("PM_V_PROJECT".equals(menuCode)) {
            return R.drawable.setting_project_management_image;
        } else if ("PM_V_CARD".equals(menuCode)) {
            return R.drawable.setting_card_management_image;
        } else if ("PM_V_EMPLOYEE".equals(menuCode)) {
            return R.drawable.setting_staff_management_image;
        } else if ("PM_V_COMMISSIONSETTING".equals(menuCode)) {
            return R.drawable.service_employee_commission;
        } else if ("PM_V_SMSINFO".equals(menuCode)) {
            return R.drawable.setting_quick_message_image;
        }
        return 0;
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView icon;
        TextView titleText;
        View divider;
        public MenuViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding only sets values on these
            // references.
            container = (RelativeLayout) itemView.findViewById(R.id.rl_menu_content);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleText = (TextView) itemView.findViewById(R.id.tv_menu_text);
            divider = itemView.findViewById(R.id.vw_item_line);
        }
    }
}
