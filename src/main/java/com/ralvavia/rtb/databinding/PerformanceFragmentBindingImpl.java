/*
 * Binds the observable fields of a PersonalReportViewModel to the text views of the performance
 * layout. setViewModel and the observable callbacks OR bits into dirtyFlags under the instance
 * lock. executeBindings then takes and clears those bits and re-reads only the fields whose bits
 * are set. It re-registers each observable in its own slot and writes the strings into the
 * TextViews. The showContent boolean picks one of two strings for each of five label views, while
 * the title and six value fields are shown as they are.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;

public class PerformanceFragmentBindingImpl extends PerformanceFragmentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views with no binding expression get fixed slots 13 to 17. The twelve bound TextViews use
    // slots 1 to 12 and the root uses slot 0, which together make the 18 slots passed to
    // mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.c_calendarLayout2, 13);
    sViewsWithIds.put(R.id.view2, 14);
    sViewsWithIds.put(R.id.ns_nested_scroll, 15);
    sViewsWithIds.put(R.id.performanceLayout, 16);
    sViewsWithIds.put(R.id.barView, 17);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  /**
   * These TextViews are private because only executeBindings writes to them. Their names do not
   * follow slot order; for example, tvValueOne is slot 10 and tvLabelOne is slot 2.
   */
  @NonNull
  private final android.widget.TextView tvTitle;

  @NonNull
  private final android.widget.TextView tvValueOne;

  @NonNull
  private final android.widget.TextView tvValueTwo;

  @NonNull
  private final android.widget.TextView tvValueThree;

  @NonNull
  private final android.widget.TextView tvLabelOne;

  @NonNull
  private final android.widget.TextView tvValueFour;

  @NonNull
  private final android.widget.TextView tvLabelTwo;

  @NonNull
  private final android.widget.TextView tvValueFive;

  @NonNull
  private final android.widget.TextView tvLabelThree;

  @NonNull
  private final android.widget.TextView tvValueSix;

  @NonNull
  private final android.widget.TextView tvLabelFour;

  @NonNull
  private final android.widget.TextView tvLabelFive;
  /**
   * Bit map: 0x1 showContent, 0x2 valueThree, 0x4 valueOne, 0x8 valueFour, 0x10 valueFive, 0x20
   * the view model, 0x40 valueTwo, 0x80 valueSix, 0x100 title and 0x200 full refresh. Starting at
   * -1 sets every bit, so the binding counts as pending even before invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  public PerformanceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private PerformanceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 9 is the number of observable slots, 0 to 8. updateRegistration fills them and
    // onFieldChange dispatches on them.
    super(bindingComponent, root, 9
        , (com.ralvavia.rtb.widget.lcharts.barchart.LBarChartView) bindings[17]
        , (com.ralvavia.rtb.customview.CCalendarLayout) bindings[13]
        , (androidx.core.widget.NestedScrollView) bindings[15]
        , (com.ralvavia.rtb.reports.views.performance.PerformanceLayout) bindings[16]
        , (android.view.View) bindings[14]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTitle = (android.widget.TextView) bindings[1];
    this.tvTitle.setTag(null);
    this.tvValueOne = (android.widget.TextView) bindings[10];
    this.tvValueOne.setTag(null);
    this.tvValueTwo = (android.widget.TextView) bindings[11];
    this.tvValueTwo.setTag(null);
    this.tvValueThree = (android.widget.TextView) bindings[12];
    this.tvValueThree.setTag(null);
    this.tvLabelOne = (android.widget.TextView) bindings[2];
    this.tvLabelOne.setTag(null);
    this.tvValueFour = (android.widget.TextView) bindings[3];
    this.tvValueFour.setTag(null);
    this.tvLabelTwo = (android.widget.TextView) bindings[4];
    this.tvLabelTwo.setTag(null);
    this.tvValueFive = (android.widget.TextView) bindings[5];
    this.tvValueFive.setTag(null);
    this.tvLabelThree = (android.widget.TextView) bindings[6];
    this.tvLabelThree.setTag(null);
    this.tvValueSix = (android.widget.TextView) bindings[7];
    this.tvValueSix.setTag(null);
    this.tvLabelFour = (android.widget.TextView) bindings[8];
    this.tvLabelFour.setTag(null);
    this.tvLabelFive = (android.widget.TextView) bindings[9];
    this.tvLabelFive.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x200, which every mask in executeBindings contains, so the first pass
    // fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x200 alone is enough, because each read and write guard in executeBindings
        // includes that bit.
        dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((com.ralvavia.rtb.reports.fragment.PersonalReportFragment.PersonalReportViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralvavia.rtb.reports.fragment.PersonalReportFragment.PersonalReportViewModel ViewModel) {
    // Moves slot 5's registration to the new view model before storing it, so a change it reports
    // with field id 0 reaches onViewModelChanged.
    updateRegistration(5, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is in every field mask (0x221, 0x222, 0x224 up to 0x320), so a new view model
      // makes executeBindings re-read all of its fields.
      dirtyFlags |= 0x20L;
    }
    // Notifies listeners under property id 3, the same id that setVariable accepts.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Each case turns a change in that slot
    // into its own dirty bit. The method names do not match the fields; for example, slot 1 holds
    // valueThree.
    switch (localFieldId) {
      case 0 :
        return onDisplayModeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onFirstValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onSecondValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onThirdValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onFourthValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onViewModelChanged((com.ralvavia.rtb.reports.fragment.PersonalReportFragment.PersonalReportViewModel) object, fieldId);
      case 6 :
        return onFifthValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onSixthValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onSeventhValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onDisplayModeChanged(androidx.databinding.ObservableBoolean ViewModelShowContent, int fieldId) {
    // Only field id 0 counts here. Any other id returns false and leaves the flags as they are;
    // the same holds for the eight methods below.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 is valueThree, and bit 0x2 feeds tvValueThree.
   */
  private boolean onFirstValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelValueThree, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 is valueOne, and bit 0x4 feeds tvValueOne.
   */
  private boolean onSecondValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelValueOne, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 is valueFour, and bit 0x8 feeds tvValueFour.
   */
  private boolean onThirdValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelValueFour, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 is valueFive, and bit 0x10 feeds tvValueFive.
   */
  private boolean onFourthValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelValueFive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5 is the view model itself, so bit 0x20 refreshes every field read from it.
   */
  private boolean onViewModelChanged(com.ralvavia.rtb.reports.fragment.PersonalReportFragment.PersonalReportViewModel OldViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 is valueTwo, and bit 0x40 feeds tvValueTwo; slot 5 is taken by the view model.
   */
  private boolean onFifthValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelValueTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7 is valueSix, and bit 0x80 feeds tvValueSix.
   */
  private boolean onSixthValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelValueSix, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8 is title, and bit 0x100 feeds tvTitle.
   */
  private boolean onSeventhValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means that a change arriving while the rest of this
    // method runs sets fresh bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Every local starts as null or false. With a null view model, each value view and the title
    // get null text, and each label takes its second string because showContent reads as false.
    java.lang.String viewModelValueThreeGet = null;
    java.lang.String viewModelValueOneGet = null;
    java.lang.String viewModelValueFourGet = null;
    java.lang.String viewModelValueFiveGet = null;
    androidx.databinding.ObservableBoolean viewModelShowContent = null;
    boolean viewModelShowContentGet = false;
    java.lang.String tvLabelTwoDescriptionMonthlyRemuneration = null;
    java.lang.String tvLabelThreeDescriptionMonthlyTotalIncome = null;
    java.lang.String tvLabelFourDescriptionMonthNewMember = null;
    java.lang.String tvLabelFiveDescriptionMonthlyDetails = null;
    java.lang.String tvLabelOneDescriptionMonthlyPerformance = null;
    com.ralvavia.rtb.reports.fragment.PersonalReportFragment.PersonalReportViewModel viewModel = this.viewModel;
    java.lang.String viewModelValueTwoGet = null;
    java.lang.String viewModelValueSixGet = null;
    java.lang.String viewModelTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelValueThree = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelValueOne = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelValueFour = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelValueFive = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelValueTwo = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelValueSix = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

    // 0x3ff covers the ten stored bits, so nothing is read when none of them is set.
    if ((dirtyFlags & 0x3ffL) != 0) {


      // The labels are recomputed when showContent changes (0x1), the view model is replaced
      // (0x20) or a full refresh is asked for (0x200).
      if ((dirtyFlags & 0x221L) != 0) {
        if (viewModel != null) {
          // read viewModel.showContent
          viewModelShowContent = viewModel.showContent;
        }
        // This runs even when the observable is null, so slot 0 always follows the current view
        // model and holds no stale observable.
        updateRegistration(0, viewModelShowContent);


        if (viewModelShowContent != null) {
          // read viewModel.showContent.get()
          viewModelShowContentGet = viewModelShowContent.get();
        }
        if((dirtyFlags & 0x221L) != 0) {
          if(viewModelShowContentGet) {
              dirtyFlags |= 0x800L;
              dirtyFlags |= 0x2000L;
              dirtyFlags |= 0x8000L;
              dirtyFlags |= 0x20000L;
              dirtyFlags |= 0x80000L;
          } else {
              dirtyFlags |= 0x400L;
              dirtyFlags |= 0x1000L;
              dirtyFlags |= 0x4000L;
              dirtyFlags |= 0x10000L;
              dirtyFlags |= 0x40000L;
          }
        }


        // labels switch between daily and monthly wording
        tvLabelFiveDescriptionMonthlyDetails = ((viewModelShowContentGet) ? ("\u5f53\u65e5\u4e1a\u7ee9\u8be6\u60c5(\u5143)") : ("\u5f53\u6708\u4e1a\u7ee9\u8be6\u60c5(\u5143)"));
        tvLabelTwoDescriptionMonthlyRemuneration = ((viewModelShowContentGet) ? ("\u5f53\u65e5\u63d0\u6210\uff08\u5143\uff09") : ("\u5f53\u6708\u63d0\u6210\uff08\u5143\uff09"));
        tvLabelThreeDescriptionMonthlyTotalIncome = ((viewModelShowContentGet) ? ("\u5f53\u65e5\u603b\u5ba2\u6570\uff08\u4eba\uff09") : ("\u5f53\u6708\u603b\u5ba2\u6570\uff08\u4eba\uff09"));
        tvLabelOneDescriptionMonthlyPerformance = ((viewModelShowContentGet) ? ("\u5f53\u65e5\u4e1a\u7ee9\uff08\u5143\uff09") : ("\u5f53\u6708\u4e1a\u7ee9\uff08\u5143\uff09"));
        tvLabelFourDescriptionMonthNewMember = ((viewModelShowContentGet) ? ("\u5f53\u65e5\u65b0\u589e\u4f1a\u5458\uff08\u4eba\uff09") : ("\u5f53\u6708\u65b0\u589e\u4f1a\u5458\uff08\u4eba\uff09"));
      }
      // Each field follows the same steps: read the observable off the view model, move its slot's
      // registration to it, then call get(). A null view model or observable leaves the string
      // null.
      if ((dirtyFlags & 0x222L) != 0) {
        if (viewModel != null) {
          // read viewModel.valueThree
          viewModelValueThree = viewModel.valueThree;
        }
        updateRegistration(1, viewModelValueThree);
        if (viewModelValueThree != null) {
          viewModelValueThreeGet = viewModelValueThree.get();
        }
      }
      if ((dirtyFlags & 0x224L) != 0) {
        if (viewModel != null) {
          // read viewModel.valueOne
          viewModelValueOne = viewModel.valueOne;
        }
        updateRegistration(2, viewModelValueOne);
        if (viewModelValueOne != null) {
          viewModelValueOneGet = viewModelValueOne.get();
        }
      }
      if ((dirtyFlags & 0x228L) != 0) {
        if (viewModel != null) {
          // read viewModel.valueFour
          viewModelValueFour = viewModel.valueFour;
        }
        updateRegistration(3, viewModelValueFour);
        if (viewModelValueFour != null) {
          viewModelValueFourGet = viewModelValueFour.get();
        }
      }
      if ((dirtyFlags & 0x230L) != 0) {
        if (viewModel != null) {
          // read viewModel.valueFive
          viewModelValueFive = viewModel.valueFive;
        }
        updateRegistration(4, viewModelValueFive);
        if (viewModelValueFive != null) {
          viewModelValueFiveGet = viewModelValueFive.get();
        }
      }
      // valueTwo uses slot 6 and bit 0x40, which is why its mask is 0x260.
      if ((dirtyFlags & 0x260L) != 0) {
        if (viewModel != null) {
          // read viewModel.valueTwo
          viewModelValueTwo = viewModel.valueTwo;
        }
        updateRegistration(6, viewModelValueTwo);
        if (viewModelValueTwo != null) {
          viewModelValueTwoGet = viewModelValueTwo.get();
        }
      }
      if ((dirtyFlags & 0x2a0L) != 0) {
        if (viewModel != null) {
          // read viewModel.valueSix
          viewModelValueSix = viewModel.valueSix;
        }
        updateRegistration(7, viewModelValueSix);
        if (viewModelValueSix != null) {
          viewModelValueSixGet = viewModelValueSix.get();
        }
      }
      // For example, after setViewModel the flags hold 0x20. Since 0x20 & 0x320 is nonzero, the
      // title is read again.
      if ((dirtyFlags & 0x320L) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
        updateRegistration(8, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleGet = viewModelTitle.get();
        }
      }
    }
    // All writes come after all reads, and each write uses the same mask as its read, so a view
    // changes only when its string was recomputed.
    if ((dirtyFlags & 0x221L) != 0) {

      // For example, a showContent change sets only 0x1. 0x1 & 0x221 is nonzero while every value
      // mask gives zero, so only these five labels are rewritten.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelFive, tvLabelFiveDescriptionMonthlyDetails);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelOne, tvLabelOneDescriptionMonthlyPerformance);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelThree, tvLabelThreeDescriptionMonthlyTotalIncome);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelTwo, tvLabelTwoDescriptionMonthlyRemuneration);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelFour, tvLabelFourDescriptionMonthNewMember);
    }
    if ((dirtyFlags & 0x320L) != 0) {

      // A title change alone sets 0x100, which passes only this guard and the matching read.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x224L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueOne, viewModelValueOneGet);
    }
    if ((dirtyFlags & 0x260L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTwo, viewModelValueTwoGet);
    }
    if ((dirtyFlags & 0x222L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueThree, viewModelValueThreeGet);
    }
    if ((dirtyFlags & 0x228L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueFour, viewModelValueFourGet);
    }
    if ((dirtyFlags & 0x230L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueFive, viewModelValueFiveGet);
    }
    if ((dirtyFlags & 0x2a0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueSix, viewModelValueSixGet);
    }
  }
}
