/*
 * Binds a card report layout to a CardReportViewModel. A boolean toggle picks one of two fixed
 * labels for four headings, seven observable strings fill text views, and hasItems hides or shows
 * monthText. The model and eight of its fields each own one observer slot and one dirty bit, with
 * 0x200 reserved for a full refresh. Setters and change callbacks only OR bits into mDirtyFlags.
 * executeBindings snapshots them, re-reads only the groups whose mask matches, and writes only the
 * views those groups feed. Every group mask includes the model bit 0x80 and 0x200, so replacing
 * the model or invalidating refreshes everything.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.R;

public class ReportStatisticsBinding extends CalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 16 are found by these ids and passed to CalendarBinding. The root and the tagged
     * views in slots 1 to 11 are found through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.c_calendarLayout2, 12);
            sViewsWithIds.put(R.id.view2, 13);
            sViewsWithIds.put(R.id.linearLayout2, 14);
            sViewsWithIds.put(R.id.view3, 15);
            sViewsWithIds.put(R.id.rcy_list, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Views that receive bound values; they are private because only executeBindings writes them.
     */
    @NonNull
    private final android.widget.TextView storeValueTotal;
    @NonNull
    private final android.widget.TextView newCardDetail;
    @NonNull
    private final android.widget.TextView cardTotalText;
    @NonNull
    private final android.widget.TextView cardCountText;
    @NonNull
    private final android.widget.TextView countCardText;
    @NonNull
    private final android.widget.TextView rechargeText;
    @NonNull
    private final android.widget.TextView salesText;
    @NonNull
    private final android.widget.TextView balanceStatText;
    @NonNull
    private final android.widget.TextView newCardText;
    @NonNull
    private final android.widget.TextView newCardAmountText;

    public ReportStatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 to 16, matching the highest id index 16 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ReportStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observer slots: 0 toggle, 1 prePayBalance, 2 cardApplyAmount, 3 cardChargeAmount, 4
        // hasItems, 5 countingBalance, 6 countingExpend, 7 the model, 8 prePayExpend.
        super(bindingComponent, root, 9
            , (com.ralvavia.rtb.customview.CCalendarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 1 to 10 hold the bound text views; each binding tag is cleared once its view is
        // held.
        this.storeValueTotal = (android.widget.TextView) bindings[1];
        this.storeValueTotal.setTag(null);
        this.newCardDetail = (android.widget.TextView) bindings[10];
        this.newCardDetail.setTag(null);
        this.cardTotalText = (android.widget.TextView) bindings[2];
        this.cardTotalText.setTag(null);
        this.cardCountText = (android.widget.TextView) bindings[3];
        this.cardCountText.setTag(null);
        this.countCardText = (android.widget.TextView) bindings[4];
        this.countCardText.setTag(null);
        this.rechargeText = (android.widget.TextView) bindings[5];
        this.rechargeText.setTag(null);
        this.salesText = (android.widget.TextView) bindings[6];
        this.salesText.setTag(null);
        this.balanceStatText = (android.widget.TextView) bindings[7];
        this.balanceStatText.setTag(null);
        this.newCardText = (android.widget.TextView) bindings[8];
        this.newCardText.setTag(null);
        this.newCardAmountText = (android.widget.TextView) bindings[9];
        this.newCardAmountText.setTag(null);
        // monthText is a field inherited from CalendarBinding; it is tagged in the layout like the
        // views above, so its tag is cleared too.
        this.monthText.setTag(null);
        setRootTag(root);
        // Forces a first full pass and replaces the -1 left by the field initializer.
        invalidateAll();
    }

    /**
     * 0x200 lies in every group mask, so the next pass re-reads every field and rewrites every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted; any other id returns false. The cast throws for a different
     * type under id 3.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setReportDay((com.ralvavia.rtb.reports.fragment.CardReportFragment.CardReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model goes into slot 7 with bit 0x80. Since every group mask contains 0x80, a new model
     * makes the next pass read all eight fields again and re-register their slots.
     */
    @Override
    public void setReportDay(@Nullable com.ralvavia.rtb.reports.fragment.CardReportFragment.CardReportViewModel ReportDay) {
        updateRegistration(7, ReportDay);
        this.reportDay = ReportDay;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Each handler sets the bit 1 << slot. For example, slot 8 (prePayExpend) sets 0x100 and slot
     * 7 (the model) sets 0x80. The handler names do not follow the slot contents, so use the slot
     * list on the constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToggleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onFirstTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSecondTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onThirdTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSecondToggleChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onFourthTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onFifthTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onStatisticsChanged((com.ralvavia.rtb.reports.fragment.CardReportFragment.CardReportViewModel) object, fieldId);
            case 8 :
                return onSixthTextChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * As in every handler below, only fieldId 0 marks a bit; any other property id returns false
     * and schedules nothing.
     */
    private boolean onToggleChanged(ObservableBoolean Toggle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 1 holds prePayBalance, so a change there later rewrites cardCountText.
     */
    private boolean onFirstTextChanged(ObservableField<java.lang.String> FirstText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onSecondTextChanged(ObservableField<java.lang.String> SecondText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onThirdTextChanged(ObservableField<java.lang.String> ThirdText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onSecondToggleChanged(ObservableBoolean SecondToggle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onFourthTextChanged(ObservableField<java.lang.String> FourthText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onFifthTextChanged(ObservableField<java.lang.String> FifthText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    /**
     * A whole-object notify on the model sets 0x80, which every group mask contains, so all fields
     * are re-read.
     */
    private boolean onStatisticsChanged(com.ralvavia.rtb.reports.fragment.CardReportFragment.CardReportViewModel reportDay, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onSixthTextChanged(ObservableField<java.lang.String> SixthText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so changes that arrive during the pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondText = null;
        java.lang.String merge0 = null;
        ObservableBoolean toggle = null;
        java.lang.String merge2 = null;
        int hasItemsVisibility = 0;
        boolean toggleBoolean = false;
        ObservableBoolean hasItems = null;
        boolean hasItemsBoolean = false;
        java.lang.String sixthText = null;
        java.lang.String fourthText = null;
        java.lang.String fifthText = null;
        java.lang.String countingBalanceText = null;
        java.lang.String countingExpendText = null;
        java.lang.String prePayExpendText = null;
        // The model field is read once, so the whole pass works from one model even if
        // setReportDay runs meanwhile.
        com.ralvavia.rtb.reports.fragment.CardReportFragment.CardReportViewModel reportDay = this.reportDay;
        java.lang.String firstText = null;

        if (((dirtyFlags & 0x3ffL) != 0)) {


            // 0x281 is toggle 0x1, plus model 0x80, plus full refresh 0x200. The four heading
            // labels depend only on the toggle.
            if (((dirtyFlags & 0x281L) != 0)) {

                        if (reportDay != null) {
                            // read reportDay.toggle
                            toggle = reportDay.toggle;
                        }
                        // Re-registering each pass keeps slot 0 on the current model's toggle;
                        // with a null model, null is passed.
                        updateRegistration(0, toggle);


                        if (toggle != null) {
                            // read reportDay.toggle.get()
                            toggleBoolean = toggle.get();
                        }
                if((dirtyFlags & 0x281L) != 0) {
                    if(toggleBoolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                        // When the toggle is true each heading takes the first label of its pair,
                        // otherwise the second. A null model or null toggle leaves toggleBoolean
                        // false, so the second labels show.
                        merge0 = ((toggleBoolean) ? ("当日计次卡总耗卡") : ("当月计次卡总耗卡"));
                        merge2 = ((toggleBoolean) ? ("当日储值卡总耗卡") : ("当月储值卡总耗卡"));
                        firstText = ((toggleBoolean) ? ("当日办卡金额统计") : ("当月办卡金额统计"));
                        secondText = ((toggleBoolean) ? ("当日办新卡详情") : ("当月办新卡详情"));
            }


            // Each block from here has the same shape. Its mask is its own bit plus 0x280, it
            // re-registers its slot to the model's current field, and a null model or null field
            // leaves its text null.
            if (((dirtyFlags & 0x282L) != 0)) {
                        ObservableField<java.lang.String> prePayBalance = null;

                        if (reportDay != null) {
                            // read reportDay.prePayBalance
                            prePayBalance = reportDay.prePayBalance;
                        }
                        updateRegistration(1, prePayBalance);

                        if (prePayBalance != null) {
                            fourthText = prePayBalance.get();
                        }
            }
            if (((dirtyFlags & 0x284L) != 0)) {
                        ObservableField<java.lang.String> cardApplyAmount = null;

                        if (reportDay != null) {
                            // read reportDay.cardApplyAmount
                            cardApplyAmount = reportDay.cardApplyAmount;
                        }
                        updateRegistration(2, cardApplyAmount);

                        if (cardApplyAmount != null) {
                            fifthText = cardApplyAmount.get();
                        }
            }
            if (((dirtyFlags & 0x288L) != 0)) {
                        ObservableField<java.lang.String> cardChargeAmount = null;

                        if (reportDay != null) {
                            // read reportDay.cardChargeAmount
                            cardChargeAmount = reportDay.cardChargeAmount;
                        }
                        updateRegistration(3, cardChargeAmount);

                        if (cardChargeAmount != null) {
                            sixthText = cardChargeAmount.get();
                        }
            }


            // 0x290 is the hasItems bit 0x10 plus 0x280. A true hasItems yields GONE for
            // monthText; false, including a null model or field, yields VISIBLE.
            if (((dirtyFlags & 0x290L) != 0)) {

                        if (reportDay != null) {
                            // read reportDay.hasItems
                            hasItems = reportDay.hasItems;
                        }
                        updateRegistration(4, hasItems);


                        if (hasItems != null) {
                            // read reportDay.hasItems.get()
                            hasItemsBoolean = hasItems.get();
                        }
                if((dirtyFlags & 0x290L) != 0) {
                    if(hasItemsBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // reportDay.hasItems.get() ? View.GONE : View.VISIBLE
                        hasItemsVisibility = ((hasItemsBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x2a0L) != 0)) {
                        ObservableField<java.lang.String> countingBalance = null;

                        if (reportDay != null) {
                            // read reportDay.countingBalance
                            countingBalance = reportDay.countingBalance;
                        }
                        updateRegistration(5, countingBalance);

                        if (countingBalance != null) {
                            countingBalanceText = countingBalance.get();
                        }
            }
            if (((dirtyFlags & 0x2c0L) != 0)) {
                        ObservableField<java.lang.String> countingExpend = null;

                        if (reportDay != null) {
                            // read reportDay.countingExpend
                            countingExpend = reportDay.countingExpend;
                        }
                        updateRegistration(6, countingExpend);

                        if (countingExpend != null) {
                            countingExpendText = countingExpend.get();
                        }
            }
            // prePayExpend is slot 8 with bit 0x100, so its mask is 0x380 rather than the 0x28x
            // pattern.
            if (((dirtyFlags & 0x380L) != 0)) {
                        ObservableField<java.lang.String> prePayExpend = null;

                        if (reportDay != null) {
                            // read reportDay.prePayExpend
                            prePayExpend = reportDay.prePayExpend;
                        }
                        updateRegistration(8, prePayExpend);

                        if (prePayExpend != null) {
                            prePayExpendText = prePayExpend.get();
                        }
            }
        }
        // Writes are gated by the same masks as the reads, so a value is only used after it was
        // computed. The toggle block feeds merge2 to storeValueTotal, secondText to newCardDetail,
        // merge0 to countCardText and firstText to balanceStatText.
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeValueTotal, merge2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newCardDetail, secondText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countCardText, merge0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceStatText, firstText);
        }
        // Worked case: after prePayExpend.set the flags hold only 0x100. Only this 0x380 test
        // passes, so cardTotalText alone is rewritten.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTotalText, prePayExpendText);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // fourthText came from prePayBalance in slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardCountText, fourthText);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // countingExpendText came from slot 6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeText, countingExpendText);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // countingBalanceText came from slot 5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salesText, countingBalanceText);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // fifthText came from cardApplyAmount in slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newCardText, fifthText);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // sixthText came from cardChargeAmount in slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newCardAmountText, sixthText);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // monthText is inherited from CalendarBinding; only its visibility is bound here.
            this.monthText.setVisibility(hasItemsVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;


}
