/*
 * Binds a RtaMyWalletActivity.WalletHandler to the wallet layout. Its five observables (title,
 * subtitle, visible, label, value) fill four text views and the divider's visibility, and five
 * views forward clicks to handler methods. setWallet, the observables (through onFieldChange) and
 * invalidateAll record changes as bits in dirtyFlags. executeBindings later takes and clears those
 * bits under the object lock and refreshes only the views whose bits are set. Clicks reach
 * handleClick through ClickListener instances that each carry a fixed id.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.listener.ClickListener;
import com.ralvavia.rtb.rta.activity.RtaMyWalletActivity;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

public class WalletBindingImpl extends WalletBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps layout ids that need a view reference but no binding expression to slots 11, 12 and 13 of
   * the bindings array. The constructor casts those slots to avatarView, commissionLayout and
   * continueLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit set of pending work: 0x1 title, 0x2 subtitle, 0x4 visible, 0x8 label, 0x10 value, 0x20
   * wallet variable, 0x40 full refresh including click listeners. The constructor replaces the
   * initial -1 through invalidateAll.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final TextView actionLabel;

  /**
   * Created once in the constructor. The number in each name is the id that ClickListener passes
   * to handleClick.
   */
  @Nullable
  private final View.OnClickListener mCallback5;

  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback4;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  static {
    sViewsWithIds.put(R.id.iv_my_photo, 11);
    sViewsWithIds.put(R.id.v_2, 12);
    sViewsWithIds.put(R.id.v_3, 13);
  }

  public WalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private WalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observable slots, 0 to 4, shared by updateRegistration and
    // onFieldChange. Slots 0 (root) and 3 (actionLabel) are kept in private fields instead.
    super(bindingComponent, root, 5, (ImageView) bindings[4],
        (ZQImageViewRoundOval) bindings[11], (ImageView) bindings[8], (ImageView) bindings[6],
        (TextView) bindings[5], (TextView) bindings[7], (Button) bindings[9],
        (TextView) bindings[1], (TextView) bindings[2],(LinearLayout)bindings[12],
        (LinearLayout)bindings[13],(View) bindings[10]);
    // Clearing each tag removes the marker the layout carried for view lookup. setRootTag then
    // associates the root view with this binding.
    this.photoView.setTag(null);
    this.cardIconView.setTag(null);
    this.vipBadgeView.setTag(null);
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    actionLabel = (TextView) bindings[3];
    actionLabel.setTag(null);
    this.balanceLabel.setTag(null);
    this.titleLabel.setTag(null);
    this.actionButton.setTag(null);
    this.nameLabel.setTag(null);
    this.codeLabel.setTag(null);
    this.dividerView.setTag(null);
    setRootTag(root);
    // 监听器
    mCallback5 = new ClickListener(this, 5);
    mCallback3 = new ClickListener(this, 3);
    mCallback4 = new ClickListener(this, 4);
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs 0x40. executeBindings treats this bit as "everything", since every
      // mask it tests includes 0x40.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 3 is the only one accepted, and its value is cast to WalletHandler, so a value
    // of another type throws ClassCastException. Any other id returns false and stores nothing.
    if (3 == variableId) {
      setWallet((com.ralvavia.rtb.rta.activity.RtaMyWalletActivity.WalletHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWallet(@Nullable RtaMyWalletActivity.WalletHandler wallet) {
    this.wallet = wallet;
    synchronized (this) {
      // 0x20 makes every observable section of executeBindings re-read from the new handler. Click
      // listeners are not reattached, because 0x20 is outside the 0x40 test.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, so slot 0 is title through slot 4
    // value. Returning true makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onVisibleChanged((ObservableBoolean) object, fieldId);
      case 3:
        return onLabelChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onValueChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onTitleChanged(ObservableField<String> titleObservableField, int fieldId) {
    // Only fieldId 0, a change to the whole value, marks bit 0x1; any other id is ignored and
    // returns false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(ObservableField<String> subtitleObservableField, int fieldId) {
    // Same rule as onTitleChanged with bit 0x2. The next three handlers use 0x4, 0x8 and 0x10.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onVisibleChanged(ObservableBoolean visibleObservableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onLabelChanged(ObservableField<String> labelObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onValueChanged(ObservableField<String> valueObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are snapshotted and cleared under the lock. A change arriving during this pass
    // then sets new bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableField<String> titleObservableField = null;
    String valueJavaLangStringNull = null;
    String subtitleObservableFieldGet = null;
    String titleObservableFieldJavaLangStringNull = null;
    String labelObservableFieldGet = null;
    ObservableField<String> subtitleObservableField = null;
    RtaMyWalletActivity.WalletHandler wallet = this.wallet;
    ObservableField<String> valueObservableField = null;
    ObservableField<String> labelObservableField = null;
    int visibleObservableBooleanVisibilityViewGone = 0;

    ObservableBoolean visibleObservableBoolean = null;
    boolean visibleObservableBooleanGet = false;

    // 0x7f covers every input bit, and each mask below is one observable's bit plus 0x20 and 0x40.
    // For example, after setWallet dirtyFlags is 0x20 and all five sections run, while a title
    // change alone (0x1) runs only the 0x61 section.
    if ((dirtyFlags & 0x7fL) != 0) {

      if ((dirtyFlags & 0x61L) != 0) {
        if (wallet != null) {
          // read wallet.title
          titleObservableField = wallet.title;
        }
        // Registers the current title observable in slot 0 so its changes reach onFieldChange.
        // With a null wallet, null is registered, which drops the listener from the previous
        // title.
        updateRegistration(0, titleObservableField);


        if (titleObservableField != null) {
          // read wallet.title.get()
          titleObservableFieldJavaLangStringNull = titleObservableField.get();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {
        if (wallet != null) {
          // read wallet.subtitle
          subtitleObservableField = wallet.subtitle;
        }
        updateRegistration(1, subtitleObservableField);


        if (subtitleObservableField != null) {
          // read wallet.subtitle.get()
          subtitleObservableFieldGet = subtitleObservableField.get();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {
        if (wallet != null) {
          // read wallet.visible
          visibleObservableBoolean = wallet.visible;
        }
        updateRegistration(2, visibleObservableBoolean);


        if (visibleObservableBoolean != null) {
          // read wallet.visible.get()
          visibleObservableBooleanGet = visibleObservableBoolean.get();
        }
        if ((dirtyFlags & 0x64L) != 0) {
          if (visibleObservableBooleanGet) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
        // A null wallet or null visible observable leaves the boolean false, so the divider
        // becomes GONE rather than INVISIBLE.
        visibleObservableBooleanVisibilityViewGone = visibleObservableBooleanGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (wallet != null) {
          // read wallet.label
          labelObservableField = wallet.label;
        }
        updateRegistration(3, labelObservableField);


        if (labelObservableField != null) {
          // read wallet.label.get()
          labelObservableFieldGet = labelObservableField.get();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (wallet != null) {
          // read wallet.value
          valueObservableField = wallet.value;
        }
        updateRegistration(4, valueObservableField);


        if (valueObservableField != null) {
          // read wallet.value.get()
          valueJavaLangStringNull = valueObservableField.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x40L) != 0) {
      // Listeners are attached only on a full refresh, which the constructor triggers once; they
      // stay attached through later passes.
      this.photoView.setOnClickListener(mCallback2);
      this.cardIconView.setOnClickListener(mCallback4);
      this.vipBadgeView.setOnClickListener(mCallback3);
      this.actionLabel.setOnClickListener(mCallback1);
      this.actionButton.setOnClickListener(mCallback5);
    }
    // Text mapping is subtitle to balanceLabel, title to titleLabel, value to nameLabel and label
    // to codeLabel. When the wallet or the observable is null, the text is set to null.
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewBindingAdapter.setText(this.balanceLabel, subtitleObservableFieldGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.titleLabel, titleObservableFieldJavaLangStringNull);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      TextViewBindingAdapter.setText(this.nameLabel, valueJavaLangStringNull);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.codeLabel, labelObservableFieldGet);
    }


    if ((dirtyFlags & 0x64L) != 0) {
      this.dividerView.setVisibility(visibleObservableBooleanVisibilityViewGone);
    }
  }

  @Override
  public final void handleClick(int callbackId, View source) {
    // The field is read once, so the null check and the call use the same handler even if
    // setWallet runs in between.
    RtaMyWalletActivity.WalletHandler wallet = this.wallet;

    boolean walletJavaLangObjectNull = false;


    // Ids come from the constructor: 1 actionLabel, 2 photoView, 3 vipBadgeView, 4 cardIconView, 5
    // actionButton. With no handler set, a click does nothing, and an unknown id is ignored.
    if (callbackId == 1) {

      walletJavaLangObjectNull = (wallet) != (null);
      if (walletJavaLangObjectNull) {
        wallet.onActionLabelClick(source);
      }
    }
    else if (callbackId == 2) {

      walletJavaLangObjectNull = (wallet) != (null);
      if (walletJavaLangObjectNull) {
        wallet.onPhotoClick(source);
      }
    }
    else if (callbackId == 3) {

      walletJavaLangObjectNull = (wallet) != (null);
      if (walletJavaLangObjectNull) {
        wallet.onVipBadgeClick(source);
      }
    }
    else if (callbackId == 4) {

      walletJavaLangObjectNull = (wallet) != (null);
      if (walletJavaLangObjectNull) {
        wallet.onCardIconClick(source);
      }
    }
    else if (callbackId == 5) {

      walletJavaLangObjectNull = (wallet) != (null);
      if (walletJavaLangObjectNull) {
        wallet.onActionButtonClick(source);
      }
    }
  }
}
