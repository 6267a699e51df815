/*
 * Binds a WorksModifyViewModel to a shop works item layout: title, description text and
 * visibility, logo image, tip text, hint visibility and the action button's click listener. A
 * change to the view model or to one of its observable fields reaches onFieldChange, which turns
 * the registration slot into one bit of dirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose masks they hit. The constructor
 * ends with invalidateAll, which sets bit 0x20; every mask contains that bit, so the first pass
 * fills every view.
 */
package com.ralvavia.rtb.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BindingAdapters;
import com.ralvavia.rtb.shopmanage.activity.WorksModifyActivity;
import com.ralvavia.rtb.util.CircleTransform;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ShopWorkItemBinding extends WorksModifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Views located by resource id rather than by binding tag, mapped to their index in the bindings
   * array; here only the image grid, at index 8.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcy_grid_imgs, 8);
  }

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView descText;

  @NonNull
  private final TextView tipText;

  @NonNull
  private final Button actionButton;

  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  private final LinearLayout contentLayout;

  private ViewModelClickListener clickHandler;

  // Bit flags of the bindings that still have to be re-evaluated
  private long dirtyFlags = -1;

  /**
   * mapBindings walks the root view and returns a 9-entry array of views found by tag or through
   * the id table above; the private constructor then takes each view by its index.
   */
  public ShopWorkItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts,
        sViewsWithIds));
  }

  private ShopWorkItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 passed as the slot count matches slot cases 0 to 4 in onFieldChange; indices 2, 8 and
    // 4 become the base class's logo image, image grid and hint text.
    super(bindingComponent, root, 5
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[4]
    );
    // Each view's tag is reset to null once the view has been taken from the array by index.
    this.logoImage.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.descText = (TextView) bindings[5];
    this.descText.setTag(null);
    this.tipText = (TextView) bindings[6];
    this.tipText.setTag(null);
    this.actionButton = (Button) bindings[7];
    this.actionButton.setTag(null);
    this.hintText.setTag(null);
    // setRootTag ties this binding to the root view; invalidateAll then schedules the first full
    // pass.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns bit 0x20 instead of OR-ing it in: every mask tested in executeBindings includes 0x20,
   * so a full pass covers any field bits this overwrites.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * True from any change notification until executeBindings has taken and cleared the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Variable id 3 is the only one this layout accepts; any other id leaves the binding untouched
   * and returns false, so the caller can tell nothing was applied.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((WorksModifyActivity.WorksModifyViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Registers the new view model in slot 4 so its own notifications reach onFieldChange, stores
   * it, and sets bit 0x10, which every view mask contains, so all views refresh. A null view model
   * is accepted; its fields then read as null or false.
   */
  @Override
  public void setViewModel(
      @Nullable WorksModifyActivity.WorksModifyViewModel ViewModel) {
    updateRegistration(4, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * A change from slot 0, 1, 2, 3 or 4 sets bit 0x1, 0x2, 0x4, 0x8 or 0x10 respectively.
   * executeBindings registers viewModel.title in slot 0, enabled in 1, logoUrl in 2, desc in 3 and
   * the view model itself in 4. Unknown slots return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onTitleChange((ObservableField<String>) object, fieldId);
      case 1:
        return onEnabledChange((ObservableBoolean) object, fieldId);
      case 2:
        return onDescChange((ObservableField<String>) object, fieldId);
      case 3:
        return onTipChange((ObservableField<String>) object, fieldId);
      case 4:
        return onViewModelChange(
            (WorksModifyActivity.WorksModifyViewModel) object,
            fieldId);
    }
    return false;
  }

  /**
   * Each handler below reacts only to fieldId 0, the whole-value notification an ObservableField
   * or ObservableBoolean sends; any other field id marks nothing and returns false.
   */
  private boolean onTitleChange(ObservableField<String> Title, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onEnabledChange(ObservableBoolean Enabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onDescChange(ObservableField<String> Desc, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onTipChange(ObservableField<String> Tip, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Because 0x10 is in every mask, a whole-object notification from the view model refreshes every
   * view.
   */
  private boolean onViewModelChange(
      WorksModifyActivity.WorksModifyViewModel ViewModel,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Copies and clears dirtyFlags under the lock, so a notification that arrives while views are
   * being set lands in the field and causes another pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local, so the whole pass works on one view model even if setViewModel runs
    // meanwhile.
    WorksModifyActivity.WorksModifyViewModel viewModel = this.viewModel;
    // viewModel.desc.get()
    String viewModelDescGet = null;
    // viewModel.title.get()
    String viewModelTitleGet;
    // !viewModel.enabled.get()
    boolean viewModelNotEnabled;
    View.OnClickListener viewModelActionButtonWorkItemBinding;
    // viewModel.logoUrl.get()
    String viewModelLogoUrlGet;
    ObservableField<String> viewModelDesc;
    int hintTextVisibility;
    String tipTextValue;

    // 0x3f covers the five field bits plus 0x20; when none of them is set, every value keeps the
    // default assigned in the else branch. Each inner block re-reads one observable, re-registers
    // it in its slot and produces the value for the views that share its mask.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        ObservableField<String> viewModelTitle = null;
        if (viewModel != null) {
          viewModelTitle = viewModel.title;
        }
        // Re-registering slot 0 moves the listener to the title field of the current view model,
        // so a replaced view model no longer drives this view.
        updateRegistration(0, viewModelTitle);
        viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
      } else {
        viewModelTitleGet = null;
      }
      if ((dirtyFlags & 0x3aL) != 0) {
        ObservableBoolean viewModelEnabled = null;
        if (viewModel != null) {
          viewModelEnabled = viewModel.enabled;
        }
        updateRegistration(1, viewModelEnabled);
        boolean viewModelEnabled2 = false;
        if (viewModelEnabled != null) {
          viewModelEnabled2 = viewModelEnabled.get();
        }
        if ((dirtyFlags & 0x32L) != 0) {
          if (viewModelEnabled2) {
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x400L;
            dirtyFlags |= 0x1000L;
          }
        }
        // viewModelNotEnabled feeds the description visibility below; bit 0x80 is set in the
        // not-enabled case, so the later block re-reads desc only then.
        viewModelNotEnabled = !viewModelEnabled2;
        if ((dirtyFlags & 0x3aL) != 0) {
          if (viewModelNotEnabled) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x32L) != 0) {
          // The tip text is one of two fixed strings picked by enabled, and hintText is hidden
          // while enabled. For example, enabled=true gives the first string and GONE, while
          // enabled=false gives the second string and VISIBLE.
          tipTextValue = viewModelEnabled2
              ? "\u5f02\u4e1a\u5546\u6237\u53ef\u5728\u60a8\u7684\u4f18\u60e0\u6d3b\u52a8\u8be6\u60c5\u9875\u67e5\u770b\u8be6\u60c5\u56fe\n\u8bf7\u8bef\u4e0a\u4f20\u6c34\u5370\u56fe\uff0c\u6700\u591a\u5c55\u793a5\u5f20\uff0c\u6a2a\u7248\u56fe\u6548\u679c\u66f4\u4f73\u3002"
              : "\u5f02\u4e1a\u5546\u6237\u53ef\u5728\u5e97\u94fa\u4f18\u60e0\u6d3b\u52a8\u8be6\u60c5\u9875\u67e5\u770b\u4e2a\u4eba\u4f5c\u54c1\n\u8bf7\u8bef\u4e0a\u4f20\u6c34\u5370\u56fe\uff0c\u6700\u591a\u5c55\u793a9\u5f20\u3002";
          hintTextVisibility = viewModelEnabled2 ? View.GONE : View.VISIBLE;
        } else {
          tipTextValue = null;
          hintTextVisibility = View.VISIBLE;
        }
      } else {
        tipTextValue = null;
        hintTextVisibility = View.VISIBLE;
        viewModelNotEnabled = false;
      }
      // The listener object is created once and then reused. With a null view model this branch
      // yields null, so the button ends up with no click listener.
      if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
        if (this.clickHandler == null) {
          this.clickHandler = new ViewModelClickListener();
        }
        viewModelActionButtonWorkItemBinding = this.clickHandler.setValue(viewModel);
      } else {
        viewModelActionButtonWorkItemBinding = null;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        ObservableField<String> viewModelLogoUrl = null;
        if (viewModel != null) {
          viewModelLogoUrl = viewModel.logoUrl;
        }
        // A change to logoUrl, registered in slot 2, sets bit 0x4, and of the view masks only the
        // logo mask 0x34 includes that bit.
        updateRegistration(2, viewModelLogoUrl);
        viewModelLogoUrlGet = viewModelLogoUrl != null ? viewModelLogoUrl.get() : null;
      } else {
        viewModelLogoUrlGet = null;
      }
      if ((dirtyFlags & 0x38L) != 0) {
        viewModelDesc = null;
        if (viewModel != null) {
          viewModelDesc = viewModel.desc;
        }
        updateRegistration(3, viewModelDesc);
        if (viewModelDesc != null) {
          viewModelDescGet = viewModelDesc.get();
        }
      } else {
        viewModelDesc = null;
      }
    } else {
      viewModelTitleGet = null;
      tipTextValue = null;
      viewModelActionButtonWorkItemBinding = null;
      viewModelLogoUrlGet = null;
      viewModelDesc = null;
      hintTextVisibility = View.VISIBLE;
      viewModelNotEnabled = false;
    }

    // !TextUtils.isEmpty(viewModel.desc.get()), only needed while not enabled
    boolean viewModelDescNotEmpty;
    // Runs only when bit 0x80 was set above, that is, when the enabled block ran and enabled was
    // false. It re-reads desc so the emptiness test sees the current text even when the 0x38 block
    // was skipped.
    if ((dirtyFlags & 0x80L) != 0) {
      if (viewModel != null) {
        viewModelDesc = viewModel.desc;
      }
      updateRegistration(3, viewModelDesc);
      if (viewModelDesc != null) {
        viewModelDescGet = viewModelDesc.get();
      }
      viewModelDescNotEmpty = !TextUtils.isEmpty(viewModelDescGet);
    } else {
      viewModelDescNotEmpty = false;
    }

    // Enabled hides the description; otherwise it shows only when the text is non-empty. For
    // example, enabled=false with desc "" gives GONE, enabled=false with desc "x" gives VISIBLE,
    // and enabled=true gives GONE whatever desc holds.
    long descVisibilityFlags = dirtyFlags & 0x3aL;
    int descTextVisibility;
    if (descVisibilityFlags != 0) {
      if (!viewModelNotEnabled) {
        viewModelDescNotEmpty = false;
      }
      if (descVisibilityFlags != 0) {
        if (viewModelDescNotEmpty) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      descTextVisibility = viewModelDescNotEmpty ? View.VISIBLE : View.GONE;
    } else {
      descTextVisibility = View.VISIBLE;
    }

    // The logo is reloaded only for bits in 0x34. The URL, which may be null, is passed on
    // together with the default drawable and the circular transform.
    if ((dirtyFlags & 0x34L) != 0) {
      BindingAdapters.loadImage(this.logoImage, viewModelLogoUrlGet,
          getDrawableFromResource(this.logoImage, R.drawable.shop_manage_default),
          CircleTransform.getInstance());
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.descText, viewModelDescGet);
    }
    // The visibility mask 0x3a includes the desc bit 0x8, so a text change alone can show or hide
    // the description.
    if ((dirtyFlags & 0x3aL) != 0) {
      this.descText.setVisibility(descTextVisibility);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.tipText, tipTextValue);
      this.hintText.setVisibility(hintTextVisibility);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.actionButton.setOnClickListener(viewModelActionButtonWorkItemBinding);
    }
  }

  /**
   * One instance per binding, retargeted by setValue on each pass that covers 0x30. setValue
   * returns null for a null value, so callers can hand its result straight to setOnClickListener.
   */
  @NBSInstrumented
  public static class ViewModelClickListener implements View.OnClickListener {

    private WorksModifyActivity.WorksModifyViewModel value;

    public ViewModelClickListener setValue(
        WorksModifyActivity.WorksModifyViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      NBSActionInstrumentation.onClickEventEnter(arg0, this);
      // The button gets this listener only through the branch that calls setValue with a non-null
      // view model, so value is set whenever onClick runs from that button.
      this.value.onClick(arg0);
      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
