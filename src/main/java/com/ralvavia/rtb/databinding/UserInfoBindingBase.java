/*
 * Abstract data binding base that exposes every view of the personal information page as a public
 * final field and holds the UserEditViewModel being shown. A subclass passes each view in through
 * the constructor, which only stores them. That subclass also sets, through localFieldCount, how
 * many observable slots the binding may register. The view model reaches the layout only through
 * the abstract setViewModel.
 */
package com.ralvavia.rtb.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.usermanager.form.UserEditViewModel;
import com.ralvavia.rtb.widget.circleimgview.CircleImageView;

/**
 * Holds the views of activity_rta_personal_message (the user's own information) and the view
 * model they show. The view model is changed only through setViewModel.
 */
public abstract class UserInfoBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnConfirm;
    /**
     * The constructor takes a CircleImageView here, so the view handed in must be that widget
     * type, not a plain ImageView.
     */
    @NonNull
    public final CircleImageView civUserAvatar;
    /**
     * jump1 to jump8 are eight separate ImageView fields with no shared array or list, so code
     * that changes all of them must name each one.
     */
    @NonNull
    public final ImageView jump1;
    @NonNull
    public final ImageView jump2;
    @NonNull
    public final ImageView jump3;
    @NonNull
    public final ImageView jump4;
    @NonNull
    public final ImageView jump5;
    @NonNull
    public final ImageView jump6;
    @NonNull
    public final ImageView jump7;
    @NonNull
    public final ImageView jump8;
    @NonNull
    public final LinearLayout llPersonalInfo;
    /**
     * Typed as a plain ScrollView, so only ScrollView methods are reachable through this field
     * without a cast.
     */
    @NonNull
    public final ScrollView nestScrollView;
    @NonNull
    public final ImageView nextViewThree;
    /**
     * Nine RelativeLayout fields run from here to rlUserWexin. Their names, spelled as written
     * (rlUserAvater, rlUserWexin), must be matched exactly by any code that uses them.
     */
    @NonNull
    public final RelativeLayout rlBirthdayContent;
    @NonNull
    public final RelativeLayout rlUserAvater;
    @NonNull
    public final RelativeLayout rlUserBasePay;
    @NonNull
    public final RelativeLayout rlUserBegoodat;
    @NonNull
    public final RelativeLayout rlUserIdNumber;
    @NonNull
    public final RelativeLayout rlUserName;
    @NonNull
    public final RelativeLayout rlUserPhone;
    @NonNull
    public final RelativeLayout rlUserPosition;
    @NonNull
    public final RelativeLayout rlUserWexin;
    /** The birthday label (tv_birthday_). */
    @NonNull
    public final TextView tvBirthdayLabel;
    /** The birthday value (tv_birthday). */
    @NonNull
    public final TextView tvBirthday;
    /**
     * One of three EditText fields, with etUserIdNumber and etUserName; every other value or tag
     * view is a plain TextView.
     */
    @NonNull
    public final EditText etUserBeGoodAt;
    @NonNull
    public final TextView tvUserPhone;
    @NonNull
    public final TextView tvUserAvater;
    @NonNull
    public final TextView tvUserBasePay;
    @NonNull
    public final TextView tvUserBasePayTag;
    @NonNull
    public final TextView tvUserBegoodatTag;
    @NonNull
    public final EditText etUserIdNumber;
    @NonNull
    public final TextView tvUserIdNumberTag;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final TextView tvUserNameTag;
    @NonNull
    public final TextView tvUserPhoneTag;
    /**
     * A TextView, unlike the EditText used for the name and id number, so its text comes only from
     * code.
     */
    @NonNull
    public final TextView tvUserPosition;
    @NonNull
    public final TextView tvUserPositionTag;
    @NonNull
    public final TextView tvUserWechat;
    /**
     * The last view field; the view model below is the only non-view state this class holds.
     */
    @NonNull
    public final TextView tvUserWechatAccount;
    // variables
    @Bindable
    protected UserEditViewModel mViewModel;

    protected UserInfoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnConfirm
        , CircleImageView civUserAvatar
        , ImageView jump1
        , ImageView jump2
        , ImageView jump3
        , ImageView jump4
        , ImageView jump5
        , ImageView jump6
        , ImageView jump7
        , ImageView jump8
        , LinearLayout llPersonalInfo
        , ScrollView nestScrollView
        , ImageView nextViewThree
        , RelativeLayout rlBirthdayContent
        , RelativeLayout rlUserAvater
        , RelativeLayout rlUserBasePay
        , RelativeLayout rlUserBegoodat
        , RelativeLayout rlUserIdNumber
        , RelativeLayout rlUserName
        , RelativeLayout rlUserPhone
        , RelativeLayout rlUserPosition
        , RelativeLayout rlUserWexin
        , TextView tvBirthdayLabel
        , TextView tvBirthday
        , EditText etUserBeGoodAt
        , TextView tvUserPhone
        , TextView tvUserAvater
        , TextView tvUserBasePay
        , TextView tvUserBasePayTag
        , TextView tvUserBegoodatTag
        , EditText etUserIdNumber
        , TextView tvUserIdNumberTag
        , EditText etUserName
        , TextView tvUserNameTag
        , TextView tvUserPhoneTag
        , TextView tvUserPosition
        , TextView tvUserPositionTag
        , TextView tvUserWechat
        , TextView tvUserWechatAccount
    ) {
        // localFieldCount tells ViewDataBinding how many observable slots a subclass may register,
        // so it must be larger than every slot index the subclass passes to updateRegistration.
        super(bindingComponent, root, localFieldCount);
        // Many parameters share a type, so the compiler cannot catch two TextViews or two
        // RelativeLayouts passed in swapped order. Each view must come in exactly the declared
        // order.
        this.btnConfirm = btnConfirm;
        this.civUserAvatar = civUserAvatar;
        this.jump1 = jump1;
        this.jump2 = jump2;
        this.jump3 = jump3;
        this.jump4 = jump4;
        this.jump5 = jump5;
        this.jump6 = jump6;
        this.jump7 = jump7;
        this.jump8 = jump8;
        this.llPersonalInfo = llPersonalInfo;
        this.nestScrollView = nestScrollView;
        this.nextViewThree = nextViewThree;
        this.rlBirthdayContent = rlBirthdayContent;
        this.rlUserAvater = rlUserAvater;
        this.rlUserBasePay = rlUserBasePay;
        this.rlUserBegoodat = rlUserBegoodat;
        this.rlUserIdNumber = rlUserIdNumber;
        this.rlUserName = rlUserName;
        this.rlUserPhone = rlUserPhone;
        this.rlUserPosition = rlUserPosition;
        this.rlUserWexin = rlUserWexin;
        this.tvBirthdayLabel = tvBirthdayLabel;
        this.tvBirthday = tvBirthday;
        this.etUserBeGoodAt = etUserBeGoodAt;
        this.tvUserPhone = tvUserPhone;
        this.tvUserAvater = tvUserAvater;
        this.tvUserBasePay = tvUserBasePay;
        this.tvUserBasePayTag = tvUserBasePayTag;
        this.tvUserBegoodatTag = tvUserBegoodatTag;
        this.etUserIdNumber = etUserIdNumber;
        this.tvUserIdNumberTag = tvUserIdNumberTag;
        this.etUserName = etUserName;
        this.tvUserNameTag = tvUserNameTag;
        this.tvUserPhoneTag = tvUserPhoneTag;
        this.tvUserPosition = tvUserPosition;
        this.tvUserPositionTag = tvUserPositionTag;
        this.tvUserWechat = tvUserWechat;
        // After this last assignment, nothing in this class reads the views again; filling them
        // from mViewModel is done by the subclass's binding code.
        this.tvUserWechatAccount = tvUserWechatAccount;
    }

    /**
     * Implementations must register the new model for change events and schedule a rebind, or its
     * fields never reach the views.
     */
    public abstract void setViewModel(@Nullable UserEditViewModel viewModel);
}
