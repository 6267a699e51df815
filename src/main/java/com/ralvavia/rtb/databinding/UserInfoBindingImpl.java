/*
 * Binds a UserEditViewModel to a user-profile layout of forty views, pushing eight observable
 * string fields into its views and writing four edited texts back. Setting the view model, or a
 * change in a watched field, only ORs bits into dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and, for each affected field, re-reads it from the view model,
 * re-registers it and writes its value to the views. Bit 0x200, set by invalidateAll, forces a
 * full pass and is the only case that attaches the text watchers whose inverse listeners copy user
 * edits into the view model.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvavia.rtb.BR;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.BindingUtils;
import com.ralvavia.rtb.usermanager.form.UserEditViewModel;
import com.ralvavia.rtb.widget.circleimgview.CircleImageView;

/**
 * dirtyFlags bits: 0x1 basePay, 0x2 avatar, 0x4 wechat, 0x8 the view model itself, 0x10 idNumber,
 * 0x20 position, 0x40 phone, 0x80 name, 0x100 beGoodAt, 0x200 full refresh. Each bit is 1 shifted
 * by the local field id its field is registered under, and 0x200 sits just past the nine ids.
 */
public class UserInfoBindingImpl extends UserInfoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps layout ids to slots 10 to 39 of the bindings array that mapBindings fills. Slots 0 to 9
     * hold the root and the views whose tags the constructor clears, and none of them appear here.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexMap;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x200.
     * Every later read and write happens under this object's lock.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.llPersonalInfo, 10);
        viewIdIndexMap.put(R.id.nest_scroll_view, 11);
        viewIdIndexMap.put(R.id.rl_user_avater, 12);
        viewIdIndexMap.put(R.id.tv_user_avater, 13);
        viewIdIndexMap.put(R.id.jump_1, 14);
        viewIdIndexMap.put(R.id.rl_user_name, 15);
        viewIdIndexMap.put(R.id.tv_user_name_tag, 16);
        viewIdIndexMap.put(R.id.jump_2, 17);
        viewIdIndexMap.put(R.id.rl_user_id_number, 18);
        viewIdIndexMap.put(R.id.tv_user_id_number_tag, 19);
        viewIdIndexMap.put(R.id.jump_3, 20);
        viewIdIndexMap.put(R.id.rl_user_phone, 21);
        viewIdIndexMap.put(R.id.tv_user_phone_tag, 22);
        viewIdIndexMap.put(R.id.jump_4, 23);
        viewIdIndexMap.put(R.id.rl_birthday_content, 24);
        viewIdIndexMap.put(R.id.tv_birthday_, 25);
        viewIdIndexMap.put(R.id.tv_birthday, 26);
        viewIdIndexMap.put(R.id.next_view_three, 27);
        viewIdIndexMap.put(R.id.rl_user_position, 28);
        viewIdIndexMap.put(R.id.tv_user_position_tag, 29);
        viewIdIndexMap.put(R.id.jump_5, 30);
        viewIdIndexMap.put(R.id.rl_user_base_pay, 31);
        viewIdIndexMap.put(R.id.tv_user_base_pay_tag, 32);
        viewIdIndexMap.put(R.id.jump_6, 33);
        viewIdIndexMap.put(R.id.rl_user_begoodat, 34);
        viewIdIndexMap.put(R.id.tv_user_begoodat_tag, 35);
        viewIdIndexMap.put(R.id.jump_7, 36);
        viewIdIndexMap.put(R.id.rl_user_wexin, 37);
        viewIdIndexMap.put(R.id.jump_8, 38);
        viewIdIndexMap.put(R.id.btnConfirm, 39);
    }

    public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the bindings array size, one slot for each index 0 to 39 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, includedLayouts, viewIdIndexMap));
    }

    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, matching ids 0 to 8 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 9
                , (Button) bindings[39]
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[14]
                , (ImageView) bindings[17]
                , (ImageView) bindings[20]
                , (ImageView) bindings[23]
                , (ImageView) bindings[30]
                , (ImageView) bindings[33]
                , (ImageView) bindings[36]
                , (ImageView) bindings[38]
                , (LinearLayout) bindings[10]
                , (ScrollView) bindings[11]
                , (ImageView) bindings[27]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[31]
                , (RelativeLayout) bindings[34]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[37]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (EditText) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[32]
                , (TextView) bindings[35]
                , (EditText) bindings[3]
                , (TextView) bindings[19]
                , (EditText) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[22]
                , (TextView) bindings[5]
                , (TextView) bindings[29]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        // The root and the nine views in slots 1 to 9 had tags that mapBindings read to place
        // them; those tags are cleared once the views are found.
        this.civUserAvatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etUserBeGoodAt.setTag(null);
        this.tvUserPhone.setTag(null);
        this.tvUserBasePay.setTag(null);
        this.etUserIdNumber.setTag(null);
        this.etUserName.setTag(null);
        this.tvUserPosition.setTag(null);
        this.tvUserWechatAccount.setTag(null);
        this.tvUserWechat.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so no view shows view-model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending bits. Nothing is lost, because
            // 0x200 is in every mask executeBindings tests, so every field is re-read and every
            // view rewritten.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a change has been marked but executeBindings has not yet taken it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3, the view model, is known here. Any other id returns false so the
        // caller can tell it was not accepted, and a non-null value that is not a
        // UserEditViewModel throws ClassCastException.
        if (3 == variableId) {
            setViewModel((UserEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserEditViewModel ViewModel) {
        // Registers the view model under local field 3 so its whole-object notifications reach
        // onViewModelChange; passing null removes that registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in all eight field masks, so swapping view models makes the next pass re-read
            // all eight fields and move every field registration onto the new model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and each cast assumes the object
        // registered under that id. Ids and types must stay in step with executeBindings.
        // Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onFirstFieldChange((ObservableField<String>) object, fieldId);
            case 1:
                return onSecondFieldChange((ObservableField<String>) object, fieldId);
            case 2:
                return onThirdFieldChange((ObservableField<String>) object, fieldId);
            case 3:
                return onViewModelChange((UserEditViewModel) object, fieldId);
            case 4:
                return onFourthFieldChange((ObservableField<String>) object, fieldId);
            case 5:
                return onFifthFieldChange((ObservableField<String>) object, fieldId);
            case 6:
                return onSixthFieldChange((ObservableField<String>) object, fieldId);
            case 7:
                return onSeventhFieldChange((ObservableField<String>) object, fieldId);
            case 8:
                return onEighthFieldChange((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Local field 0 holds basePay. Each handler here reacts only to BR._all, which
     * ObservableField.set sends, and ORs in 1 shifted by its field id; any other property id is
     * ignored and returns false.
     */
    private boolean onFirstFieldChange(ObservableField<String> oFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 holds avatar, bit 0x2.
     */
    private boolean onSecondFieldChange(ObservableField<String> oSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 holds wechat, bit 0x4.
     */
    private boolean onThirdFieldChange(ObservableField<String> oThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is the view model; bit 0x8 re-reads every field, as setViewModel does.
     */
    private boolean onViewModelChange(UserEditViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 holds idNumber, bit 0x10.
     */
    private boolean onFourthFieldChange(ObservableField<String> oFourth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 holds position, bit 0x20.
     */
    private boolean onFifthFieldChange(ObservableField<String> oFifth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 holds phone, bit 0x40.
     */
    private boolean onSixthFieldChange(ObservableField<String> oSixth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 holds name, bit 0x80.
     */
    private boolean onSeventhFieldChange(ObservableField<String> oSeventh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 holds beGoodAt, bit 0x100.
     */
    private boolean onEighthFieldChange(ObservableField<String> oEighth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step. A change marked while this pass
        // runs sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals stay null unless their block runs. A view is written only when the same
        // mask matches, so a skipped read never blanks a view.
        java.lang.String oFirstGet = null;
        java.lang.String oSecondGet = null;
        java.lang.String oThirdGet = null;
        java.lang.String oFourthGet = null;
        java.lang.String oSeventhGet = null;
        java.lang.String oEighthGet = null;
        UserEditViewModel viewModel = mViewModel;
        ObservableField<String> oFifth = null;
        ObservableField<String> oFourth = null;
        ObservableField<String> oSeventh = null;
        java.lang.String oSixthGet_1 = null;
        ObservableField<String> oSixth = null;
        ObservableField<String> oEighth = null;
        java.lang.String oFifthGet_1 = null;
        ObservableField<String> oFirst = null;
        ObservableField<String> oThird = null;
        ObservableField<String> oSecond = null;

        // 0x3ff covers all ten bits. Inside, each block re-reads its field only when its own bit,
        // 0x8 or 0x200 is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: after basePay.set runs, dirtyFlags is 0x1. 0x1 & 0x209 is nonzero and no
            // other mask contains 0x1, so only basePay is re-read and only tvUserBasePay is
            // rewritten.
            if ((dirtyFlags & 0x209L) != 0) {

                if (viewModel != null) {
                    // read viewModel.basePay
                    oFifth = viewModel.basePay;
                }
                // Moves slot 0's listener onto the current basePay field, dropping one from an
                // earlier view model; with no view model, null clears the slot.
                updateRegistration(0, oFifth);


                // A null field leaves the value null, and the view then shows empty text.
                if (oFifth != null) {
                    // read viewModel.basePay.get()
                    oFifthGet_1 = oFifth.get();
                }
            }
            // The later blocks repeat this pattern: avatar slot 1, wechat 2, idNumber 4, position
            // 5, phone 6, name 7, beGoodAt 8.
            if ((dirtyFlags & 0x20aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatar
                    oThird = viewModel.avatar;
                }
                updateRegistration(1, oThird);


                if (oThird != null) {
                    // read viewModel.avatar.get()
                    oThirdGet = oThird.get();
                }
            }
            // wechat feeds two views further down.
            if ((dirtyFlags & 0x20cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.wechat
                    oSecond = viewModel.wechat;
                }
                updateRegistration(2, oSecond);


                if (oSecond != null) {
                    // read viewModel.wechat.get()
                    oSecondGet = oSecond.get();
                }
            }
            // idNumber goes to etUserIdNumber, which thirdInputListener also writes back from, so
            // this field flows both ways.
            if ((dirtyFlags & 0x218L) != 0) {

                if (viewModel != null) {
                    // read viewModel.idNumber
                    oFourth = viewModel.idNumber;
                }
                updateRegistration(4, oFourth);


                if (oFourth != null) {
                    // read viewModel.idNumber.get()
                    oFourthGet = oFourth.get();
                }
            }
            // position only flows from the view model to tvUserPosition.
            if ((dirtyFlags & 0x228L) != 0) {

                if (viewModel != null) {
                    // read viewModel.position
                    oFirst = viewModel.position;
                }
                updateRegistration(5, oFirst);


                if (oFirst != null) {
                    // read viewModel.position.get()
                    oFirstGet = oFirst.get();
                }
            }
            // phone goes to tvUserPhone and returns through secondInputListener.
            if ((dirtyFlags & 0x248L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    oSeventh = viewModel.phone;
                }
                updateRegistration(6, oSeventh);


                if (oSeventh != null) {
                    // read viewModel.phone.get()
                    oSeventhGet = oSeventh.get();
                }
            }
            // name goes to etUserName and returns through fourthInputListener.
            if ((dirtyFlags & 0x288L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    oEighth = viewModel.name;
                }
                updateRegistration(7, oEighth);


                if (oEighth != null) {
                    // read viewModel.name.get()
                    oEighthGet = oEighth.get();
                }
            }
            // beGoodAt uses bit 0x100, so its mask is 0x308 rather than a 0x2xx value.
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.beGoodAt
                    oSixth = viewModel.beGoodAt;
                }
                updateRegistration(8, oSixth);


                if (oSixth != null) {
                    // read viewModel.beGoodAt.get()
                    oSixthGet_1 = oSixth.get();
                }
            }
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            // The avatar string is handed to BindingUtils.setAvatarText instead of a plain
            // setText.
            BindingUtils.setAvatarText(this.civUserAvatar, oThirdGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Once the watcher is attached, this write fires firstInputListener, which sets the
            // same text back into beGoodAt. The pass that follows finds unchanged content, and
            // TextViewBindingAdapter.setText leaves the view alone, which ends the cycle.
            TextViewBindingAdapter.setText(this.etUserBeGoodAt, oSixthGet_1);
        }
        // Watchers are attached only on a full pass, and setTextWatcher swaps out any earlier one,
        // so each view keeps one watcher. On the first pass the texts above are set before the
        // watchers exist, so initial values are not written back.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etUserBeGoodAt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.tvUserPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondInputListener);
            TextViewBindingAdapter.setTextWatcher(this.etUserIdNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, thirdInputListener);
            TextViewBindingAdapter.setTextWatcher(this.etUserName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, fourthInputListener);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // Runs when 0x40, 0x8 or 0x200 is set.
            TextViewBindingAdapter.setText(this.tvUserPhone, oSeventhGet);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // basePay has no watcher, so tvUserBasePay only displays it.
            TextViewBindingAdapter.setText(this.tvUserBasePay, oFifthGet_1);
        }
        if ((dirtyFlags & 0x218L) != 0) {

            // etUserIdNumber gets idNumber here and sends edits back through thirdInputListener.
            TextViewBindingAdapter.setText(this.etUserIdNumber, oFourthGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // etUserName gets name here and sends edits back through fourthInputListener.
            TextViewBindingAdapter.setText(this.etUserName, oEighthGet);
        }
        if ((dirtyFlags & 0x228L) != 0) {

            TextViewBindingAdapter.setText(this.tvUserPosition, oFirstGet);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            // wechat is shown in both views, and neither has a watcher.
            TextViewBindingAdapter.setText(this.tvUserWechatAccount, oSecondGet);
            TextViewBindingAdapter.setText(this.tvUserWechat, oSecondGet);
        }
    }


    /**
     * Copies the current text of etUserBeGoodAt into viewModel.beGoodAt. With no view model, or a
     * null field, the edit is dropped and the view keeps its text.
     */
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.beGoodAt.get()
            //         is viewModel.beGoodAt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etUserBeGoodAt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.beGoodAt != null
            boolean viewModelBeGoodAtJavaLangObjectNull = false;
            // viewModel
            UserEditViewModel viewModel = mViewModel;
            // viewModel.beGoodAt
            ObservableField<String> viewModelBeGoodAt = null;

            // mViewModel is read once into a local, so the null check and the write use the same
            // reference.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBeGoodAt = viewModel.beGoodAt;

                viewModelBeGoodAtJavaLangObjectNull = (viewModelBeGoodAt) != (null);
                if (viewModelBeGoodAtJavaLangObjectNull) {




                    // set notifies local field 8, which marks 0x100 and schedules a pass that
                    // rewrites etUserBeGoodAt with the same text.
                    viewModelBeGoodAt.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as firstInputListener, but from tvUserPhone into viewModel.phone; the write re-marks
     * 0x40 through local field 6.
     */
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvUserPhone);
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            UserEditViewModel viewModel = mViewModel;
            // viewModel.phone
            ObservableField<String> viewModelPhone = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // A null field or view model drops the edit here too.
                    viewModelPhone.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * From etUserIdNumber into viewModel.idNumber; the write re-marks 0x10 through local field 4.
     */
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idNumber.get()
            //         is viewModel.idNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etUserIdNumber);
            // viewModel.idNumber != null
            boolean viewModelIdNumberJavaLangObjectNull = false;
            // viewModel
            UserEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.idNumber
            ObservableField<String> viewModelIdNumber = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIdNumber = viewModel.idNumber;

                viewModelIdNumberJavaLangObjectNull = (viewModelIdNumber) != (null);
                if (viewModelIdNumberJavaLangObjectNull) {




                    viewModelIdNumber.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * From etUserName into viewModel.name; the write re-marks 0x80 through local field 7.
     */
    private InverseBindingListener fourthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etUserName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            UserEditViewModel viewModel = mViewModel;
            // viewModel.name
            ObservableField<String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Only reached when both the view model and its name field are non-null.
                    viewModelName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
}
