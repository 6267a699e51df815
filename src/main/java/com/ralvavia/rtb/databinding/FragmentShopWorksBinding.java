package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.BindingUtils;
import com.ralvavia.rtb.rta.fragment.ShopDetailWorksFragment.WorksViewModel;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.widget.listener.ClickListener;

import java.util.List;

/**
 * Binds the works page (fragment_shop_works) to a WorksViewModel: avatar, title, specialty,
 * position (employees only), the empty hint and the edit button. Observable slots and dirty bits:
 * 0 title 0x1, 1 isShopWorks 0x2, 2 avatarUrl 0x4, 3 specialtyText 0x8, 4 canEdit 0x10,
 * 5 positionName 0x20, 6 imageList 0x40; 0x80 is the view model replaced or a full rebind.
 */
public class FragmentShopWorksBinding extends ShopDetailWorksBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.picture_pager, 7);
        sViewsWithIds.put(R.id.rcy_h_photo, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TextView positionText;
    @NonNull
    private final TextView modifyText;
    @Nullable
    private final View.OnClickListener modifyClickListener;

    public FragmentShopWorksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root 0, tagged views 1 to 6, pager 7, thumbnail list 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentShopWorksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (com.ralvavia.rtb.widget.album.widget.ViewPagerFixed) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
        this.positionText = (TextView) bindings[5];
        this.positionText.setTag(null);
        this.modifyText = (TextView) bindings[6];
        this.modifyText.setTag(null);
        setRootTag(root);
        modifyClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is the variable id of viewModel.
        if (3 == variableId) {
            setViewModel((WorksViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WorksViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-value notification (fieldId 0) of a registered field marks its bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorksViewModel model = this.viewModel;
        // Every field is registered again when the model changes, so the old model stops
        // triggering rebinds. A null model clears the texts and hides the optional views.
        if ((dirtyFlags & 0x81L) != 0) {
            ObservableField<String> title = model != null ? model.title : null;
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            ObservableBoolean isShopWorks = model != null ? model.isShopWorks : null;
            ObservableField<String> positionName = model != null ? model.positionName : null;
            updateRegistration(1, isShopWorks);
            updateRegistration(5, positionName);
            // The position belongs to an employee, so the shop's own works never show it.
            boolean shop = isShopWorks == null || isShopWorks.get();
            TextViewBindingAdapter.setText(this.positionText, positionName != null ? positionName.get() : null);
            this.positionText.setVisibility(shop ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            ObservableField<String> avatarUrl = model != null ? model.avatarUrl : null;
            updateRegistration(2, avatarUrl);
            BindingUtils.loadAvatar(this.imageView, avatarUrl != null ? avatarUrl.get() : null);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            ObservableField<String> specialty = model != null ? model.specialtyText : null;
            updateRegistration(3, specialty);
            TextViewBindingAdapter.setText(this.subtitleText, specialty != null ? specialty.get() : null);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            ObservableBoolean canEdit = model != null ? model.canEdit : null;
            updateRegistration(4, canEdit);
            this.modifyText.setVisibility(canEdit != null && canEdit.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ObservableField<List<String>> imageList = model != null ? model.imageList : null;
            updateRegistration(6, imageList);
            // The hint stands in for the pager while there is no picture to show.
            boolean empty = imageList == null || CollectionUtils.isEmpty(imageList.get());
            this.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.modifyText.setOnClickListener(modifyClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // The model is read at click time; without one the click does nothing.
        WorksViewModel model = this.viewModel;
        if (sourceId == 1 && model != null) {
            model.onModifyClick(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
