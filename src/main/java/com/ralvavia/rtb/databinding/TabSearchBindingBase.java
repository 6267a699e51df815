/*
 * Declares six public view references for a tabbed search screen: a search bar, a search text with
 * its button, a TabLayout with a ViewPager, and an empty-state notice. The constructor only stores
 * views that a subclass has already found, together with the observable count it passes to
 * ViewDataBinding. There is no variable or view model, so callers work with these fields directly.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralvavia.rtb.widget.EmptyNoticeLayout;
import com.ralvavia.rtb.widget.searchbar.BaseSearchBarTextView;

public abstract class TabSearchBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TextView baseCustomerSearchText;
    @NonNull
    public final Button baseCustomerSearchTextBtn;
    @NonNull
    public final BaseSearchBarTextView baseSearchBarTextGp;
    @NonNull
    public final EmptyNoticeLayout emptyNoticeLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;

    protected TabSearchBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView baseCustomerSearchText
        , Button baseCustomerSearchTextBtn
        , BaseSearchBarTextView baseSearchBarTextGp
        , EmptyNoticeLayout emptyNoticeLayout
        , ViewPager viewPager
        , TabLayout tabLayout
    ) {
        // localFieldCount is passed through unchanged; TabSearchBindingImpl gives 0 because it
        // watches nothing.
        super(bindingComponent, root, localFieldCount);
        this.baseCustomerSearchText = baseCustomerSearchText;
        this.baseCustomerSearchTextBtn = baseCustomerSearchTextBtn;
        this.baseSearchBarTextGp = baseSearchBarTextGp;
        this.emptyNoticeLayout = emptyNoticeLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
