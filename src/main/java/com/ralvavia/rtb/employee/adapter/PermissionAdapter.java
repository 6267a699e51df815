package com.ralvavia.rtb.employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.employee.model.PermissionData;

import java.util.List;

/**
 * Permission rows: the program name and a check box for its auth flag. Ticking or clearing the box
 * writes "1" or "0" back into the same Permission object, so the screen saves the list it handed
 * in.
 */
public class PermissionAdapter extends ArrayAdapter {

    private Context context;
    private List<PermissionData.Permission> permissions;

    @Nullable
    @Override
    public Object getItem(int i) {
        return getPermission(i);
    }

    public PermissionAdapter(@NonNull Context context, int resource, @NonNull List permissions) {
        super(context, resource, permissions);
        this.context = context;
        this.permissions = permissions;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return permissions == null ? 0 : permissions.size();
    }

    public PermissionData.Permission getPermission(int position) {
        return permissions.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        PermissionViewHolder holder;
        if (convertView == null) {
            holder = new PermissionViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_permission_item, null);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.auth = convertView.findViewById(R.id.cb_select);
            convertView.setTag(holder);
        } else {
            holder = (PermissionViewHolder) convertView.getTag();
        }
        final PermissionData.Permission permission = getPermission(position);
        holder.name.setText(permission.getProgramName());
        holder.auth.setChecked("1".equals(permission.getAuth()));
        // Set on every call, so a recycled row writes into the permission it now shows.
        holder.auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permission.setAuth(((CheckBox) v).isChecked() ? "1" : "0");
            }
        });
        return convertView;
    }

    private class PermissionViewHolder {
        TextView name;
        CheckBox auth;
    }
}
