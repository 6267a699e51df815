package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.rta.fragment.RtaMyFragment.RtaMyViewModel;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

/**
 * Binding of the "my" page (fragment_my): the avatar, the rating number holder, the view model and
 * the menu click handler.
 *
 * @see FragmentServiceDeskBinding
 */
public abstract class RtaMyBinding extends ViewDataBinding {
    @NonNull
    public final ZQImageViewRoundOval avatarView;
    /**
     * Holder (id v_number) that RtaMyFragment fills with the rating number view.
     */
    @NonNull
    public final LinearLayout numberLayout;

    @Bindable
    protected RtaServiceDeskEventHandler mEventHandler;
    @Bindable
    protected RtaMyViewModel mViewModel;

    protected RtaMyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ZQImageViewRoundOval avatarView, LinearLayout numberLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.numberLayout = numberLayout;
    }

    public abstract void setEventHandler(@Nullable RtaServiceDeskEventHandler eventHandler);

    public abstract void setViewModel(@Nullable RtaMyViewModel viewModel);
}
