/*
 * Binds a service-desk screen's views to an RtaMyViewModel and an RtaServiceDeskEventHandler.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits, rereads just the view-model fields whose bits
 * are set, and pushes their text, visibility and avatar URL into the views. Bit 0x800 means
 * "everything", bit 0x400 the event handler, 0x10 the view model itself, and 0x1 through 0x200
 * each observable field. Clicks arrive either through ten ClickListener objects that call
 * handleClick with a source id, or through five cached listener classes that are reattached
 * whenever the handler changes.
 */
package com.ralvavia.rtb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.rta.fragment.RtaMyFragment.RtaMyViewModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Implementing ClickHandler lets each ClickListener built in the constructor call back into
 * handleClick with its own source id.
 */
public class FragmentServiceDeskBinding extends RtaMyBinding implements com.ralvavia.rtb.widget.listener.ClickListener.ClickHandler {

    /**
     * No included layouts carry their own binding, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Views with no binding expressions are assigned slots here; mapBindings puts the v_number
     * view into slot 26, after the 26 bound views in slots 0 to 25.
     */
    @Nullable
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        sViewIdMap.put(R.id.v_number, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final android.widget.LinearLayout layoutProjectManager;
    @NonNull
    private final android.widget.TextView textProjectManager;
    @NonNull
    private final android.widget.LinearLayout layoutShopWorks;
    @NonNull
    private final android.widget.TextView textShopWorks;
    @NonNull
    private final android.widget.LinearLayout layoutEmployeeList;
    @NonNull
    private final android.widget.LinearLayout layoutCardList;
    @NonNull
    private final android.widget.LinearLayout layoutEditProject;
    @NonNull
    private final android.widget.LinearLayout layoutEmployee;
    @NonNull
    private final android.widget.LinearLayout layoutShop;
    @NonNull
    private final android.widget.LinearLayout layoutMyPurse;
    @NonNull
    private final android.widget.ImageView imageAvatar;
    @NonNull
    private final android.widget.LinearLayout layoutCard;
    @NonNull
    private final android.widget.LinearLayout layoutSms;
    @NonNull
    private final android.widget.LinearLayout layoutHidden;
    @NonNull
    private final android.widget.LinearLayout layoutPaymentAlt;
    @NonNull
    private final android.widget.LinearLayout layoutWorkDetails;
    @NonNull
    private final android.widget.LinearLayout layoutEmpSalary;
    @NonNull
    private final android.widget.TextView textPayment;
    @NonNull
    private final android.widget.TextView textWork;
    @NonNull
    private final android.widget.TextView textMyName;
    @NonNull
    private final android.widget.LinearLayout layoutDetailBlock;
    @NonNull
    private final android.widget.LinearLayout layoutPayment;
    @NonNull
    private final android.widget.TextView textSalary;
    @NonNull
    private final android.widget.TextView textCount;
    // cached event handler listeners
    private ShopWorksClickListener shopWorksListener;
    /**
     * These five listeners are created lazily in executeBindings and then reused; each rebind only
     * swaps the handler inside them.
     */
    private EditProjectManagerClickListener editProjectManagerListener;
    private CardListClickListener cardListListener;
    private EmployeeListClickListener employeeListListener;
    private SmsClickListener smsListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mySettingClickListener;
    /**
     * These ten are built once in the constructor and attached only on a full rebind; handleClick
     * reads mEventHandler or mViewModel at click time, so a later handler change needs no
     * reattachment.
     */
    @Nullable
    private final android.view.View.OnClickListener workDetailsClickListener;
    @Nullable
    private final android.view.View.OnClickListener personalMessageClickListener;
    @Nullable
    private final android.view.View.OnClickListener shopDetailsClickListener;
    @Nullable
    private final android.view.View.OnClickListener salaryPerformanceClickListener;
    @Nullable
    private final android.view.View.OnClickListener shopDetailsAltClickListener;
    @Nullable
    private final android.view.View.OnClickListener myPurseClickListener;
    @Nullable
    private final android.view.View.OnClickListener paymentOfChargesClickListener;
    @Nullable
    private final android.view.View.OnClickListener empSalaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener viewModelClickListener;

    /**
     * mapBindings walks the inflated tree and returns a 27-slot array; a wrong count or map would
     * make the casts in the private constructor fail.
     */
    public FragmentServiceDeskBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludedLayouts, sViewIdMap));
    }
    /**
     * The 10 passed to the parent is the number of local observable slots, matching ids 0 to 9
     * used by updateRegistration and onFieldChange; slots 1 and 26 go to the parent's fields.
     */
    private FragmentServiceDeskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            );
        // setTag(null) on each bound view clears the tag that mapBindings used to find it.
        this.avatarView.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.layoutProjectManager = (android.widget.LinearLayout) bindings[10];
        this.layoutProjectManager.setTag(null);
        this.textProjectManager = (android.widget.TextView) bindings[11];
        this.textProjectManager.setTag(null);
        this.layoutShopWorks = (android.widget.LinearLayout) bindings[12];
        this.layoutShopWorks.setTag(null);
        this.textShopWorks = (android.widget.TextView) bindings[13];
        this.textShopWorks.setTag(null);
        this.layoutEmployeeList = (android.widget.LinearLayout) bindings[14];
        this.layoutEmployeeList.setTag(null);
        this.layoutCardList = (android.widget.LinearLayout) bindings[15];
        this.layoutCardList.setTag(null);
        this.layoutEditProject = (android.widget.LinearLayout) bindings[16];
        this.layoutEditProject.setTag(null);
        this.layoutEmployee = (android.widget.LinearLayout) bindings[17];
        this.layoutEmployee.setTag(null);
        this.layoutShop = (android.widget.LinearLayout) bindings[18];
        this.layoutShop.setTag(null);
        this.layoutMyPurse = (android.widget.LinearLayout) bindings[19];
        this.layoutMyPurse.setTag(null);
        // The avatar image in slot 2 is a different view from avatarView in slot 1; each gets its
        // own click listener.
        this.imageAvatar = (android.widget.ImageView) bindings[2];
        this.imageAvatar.setTag(null);
        this.layoutCard = (android.widget.LinearLayout) bindings[20];
        this.layoutCard.setTag(null);
        this.layoutSms = (android.widget.LinearLayout) bindings[21];
        this.layoutSms.setTag(null);
        this.layoutHidden = (android.widget.LinearLayout) bindings[22];
        this.layoutHidden.setTag(null);
        this.layoutPaymentAlt = (android.widget.LinearLayout) bindings[23];
        this.layoutPaymentAlt.setTag(null);
        this.layoutWorkDetails = (android.widget.LinearLayout) bindings[24];
        this.layoutWorkDetails.setTag(null);
        this.layoutEmpSalary = (android.widget.LinearLayout) bindings[25];
        this.layoutEmpSalary.setTag(null);
        this.textPayment = (android.widget.TextView) bindings[3];
        this.textPayment.setTag(null);
        this.textWork = (android.widget.TextView) bindings[4];
        this.textWork.setTag(null);
        this.textMyName = (android.widget.TextView) bindings[5];
        this.textMyName.setTag(null);
        this.layoutDetailBlock = (android.widget.LinearLayout) bindings[6];
        this.layoutDetailBlock.setTag(null);
        this.layoutPayment = (android.widget.LinearLayout) bindings[7];
        this.layoutPayment.setTag(null);
        this.textSalary = (android.widget.TextView) bindings[8];
        this.textSalary.setTag(null);
        this.textCount = (android.widget.TextView) bindings[9];
        this.textCount.setTag(null);
        // Links the root view to this binding object so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mySettingClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 2);
        // Source ids: 1 personal message, 2 my setting, 3 view-model rating, 4 payment of charges,
        // 5 my purse, 6 and 8 shop details, 7 salary performance, 9 work details, 10 employee
        // salary; handleClick switches on the same numbers.
        workDetailsClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 9);
        personalMessageClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 1);
        shopDetailsClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 8);
        salaryPerformanceClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 7);
        shopDetailsAltClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 6);
        myPurseClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 5);
        paymentOfChargesClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 4);
        empSalaryClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 10);
        viewModelClickListener = new com.ralvavia.rtb.widget.listener.ClickListener(this, 3);
        // Called last so the first executeBindings sees bit 0x800 and runs every branch, attaching
        // listeners and filling all views.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x800 rather than OR-ing, because 0x800 is part of every mask
     * in executeBindings and so already covers each of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Only schedules executeBindings; views are not touched here.
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use, so a bit set on another thread is seen;
     * any nonzero bit counts as pending.
     */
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
     * Variable id 1 is the event handler and 3 the view model; any other id is left alone and
     * reported with false so the caller knows it does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setEventHandler((com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler) variable);
        }
        else if (3 == variableId) {
            setViewModel((RtaMyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler) {
        // Stored before the bit is set, so a rebind that sees 0x400 reads the new handler.
        this.mEventHandler = eventHandler;
        synchronized(this) {
            // 0x400 together with 0x800 forms mask 0xc00, which reattaches the five cached
            // listeners and nothing else.
            mDirtyFlags |= 0x400L;
        }
        // Property id 1 matches the id setVariable accepts for the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RtaMyViewModel viewModel) {
        // Registers on the view model in local slot 4, dropping any registration on the previous
        // one; passing null just unregisters.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of every view-model mask (0x811, 0x812 and so on), so a new view model
            // rereads all nine fields.
            mDirtyFlags |= 0x10L;
        }
        // Property id 3 matches the id setVariable accepts for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an object registered under a local slot reports a change; the slot id picks
     * which dirty bit to set, and returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 9 follow the updateRegistration calls in executeBindings: 0 name, 1 code, 2
        // visible, 3 phone, 4 view model, 5 avatar URL, 6 title, 7 status, 8 remark, 9 count.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelChanged((RtaMyViewModel) object, fieldId);
            case 5 :
                return onDeptChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onRemarkChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> viewModelName, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the field
        // dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested only by mask 0x811, so a name change refreshes textMyName
                    // alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeChanged(androidx.databinding.ObservableField<java.lang.String> viewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds mask 0x812, which refreshes textProjectManager.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean viewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds mask 0x814, which recomputes the visibility of four layouts.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds mask 0x818, which refreshes textWork.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(RtaMyViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The view model reporting a whole-object change reuses bit 0x10, the same bit
                    // setViewModel sets, so every field is reread.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered in slot 5 with the view model's avatarUrl field; bit 0x20 feeds mask 0x830 and
     * the avatar load.
     */
    private boolean onDeptChanged(androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 feeds mask 0x850, which refreshes textShopWorks.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<java.lang.String> viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 feeds mask 0x890, which refreshes textCount.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onRemarkChanged(androidx.databinding.ObservableField<java.lang.String> viewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 feeds mask 0x910, which refreshes textPayment.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.String> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 feeds mask 0xa10, which refreshes textSalary.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelPhoneGet = null;
        int viewModelVisibleViewGone = 0;
        java.lang.String viewModelCountGet = null;
        java.lang.String viewModelStatusGet = null;
        int viewModelVisibleViewVisible = 0;
        // The handler and view model are read once into locals so the whole pass uses one
        // consistent pair even if a setter runs meanwhile.
        com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = mEventHandler;
        RtaMyViewModel viewModel = mViewModel;
        java.lang.String viewModelAvatarUrlGet = null;
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelRemarkGet = null;
        ShopWorksClickListener eventHandlerShopWorksListener = null;
        EditProjectManagerClickListener eventHandlerEditProjectManagerListener = null;
        CardListClickListener eventHandlerCardListListener = null;
        EmployeeListClickListener eventHandlerEmployeeListListener = null;
        SmsClickListener eventHandlerSmsListener = null;

        // Mask 0xc00 is the handler bit 0x400 plus the full-rebind bit 0x800.
        if ((dirtyFlags & 0xc00L) != 0) {
                // With a null handler the five locals stay null, and the views below get a null
                // click listener, so those rows stop responding.
                if (eventHandler != null) {
                    // read eventHandler::onClickShopWorks
                    if (shopWorksListener == null) {
                        // Created on first use and kept in a field, so later rebinds reuse the
                        // same object.
                        shopWorksListener = new ShopWorksClickListener();
                    }
                    // setHandler returns the listener itself for a non-null handler and null
                    // otherwise.
                    eventHandlerShopWorksListener = shopWorksListener.setHandler(eventHandler);
                    // read eventHandler::onClickEditProjectManager
                    if (editProjectManagerListener == null) {
                        editProjectManagerListener = new EditProjectManagerClickListener();
                    }
                    eventHandlerEditProjectManagerListener = editProjectManagerListener.setHandler(eventHandler);
                    // read eventHandler::onClickCardList
                    if (cardListListener == null) {
                        cardListListener = new CardListClickListener();
                    }
                    eventHandlerCardListListener = cardListListener.setHandler(eventHandler);
                    // read eventHandler::onClickEmployeeList
                    if (employeeListListener == null) {
                        employeeListListener = new EmployeeListClickListener();
                    }
                    eventHandlerEmployeeListListener = employeeListListener.setHandler(eventHandler);
                    // read eventHandler::onClickSMSNotification
                    if (smsListener == null) {
                        smsListener = new SmsClickListener();
                    }
                    eventHandlerSmsListener = smsListener.setHandler(eventHandler);
                }
        }
        // Mask 0xbff is every bit except 0x400, so a change to the handler alone skips all
        // view-model reads; for example flags 0x400 give 0x400 & 0xbff = 0.
        if ((dirtyFlags & 0xbffL) != 0) {


                // Mask 0x811 is full rebind, view model or name; for example flags 0x1 pass here
                // but fail 0x812, so only the name is reread.
                if ((dirtyFlags & 0x811L) != 0) {
                        // read viewModel.name
                        java.lang.String viewModelNameValue = null;
                        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
                    // With no view model every observable stays null and every value keeps its
                    // default: null text and a false visible flag.
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Moves the slot 0 listener to the current name field, so a replaced field
                    // object stops reporting and the new one starts; null simply unregisters.
                    updateRegistration(0, viewModelName);


                    // An absent field leaves the text null rather than throwing.
                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameValue = viewModelName.get();
                    }

                        // read viewModel.name.get()
                        viewModelNameGet = viewModelNameValue;
                }
                if ((dirtyFlags & 0x812L) != 0) {
                        // read viewModel.code
                        java.lang.String viewModelCodeValue = null;
                        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                    updateRegistration(1, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeValue = viewModelCode.get();
                    }

                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCodeValue;
                }
                // A false or missing visible flag gives VISIBLE for layoutHidden and GONE for the
                // other three layouts; true gives the reverse.
                if ((dirtyFlags & 0x814L) != 0) {
                        // read viewModel.visible
                        boolean viewModelVisibleValue = false;
                        androidx.databinding.ObservableBoolean viewModelVisible = null;
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                    // Slot 2 watches the ObservableBoolean itself, so toggling it reports back
                    // through onVisibleChanged.
                    updateRegistration(2, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleValue = viewModelVisible.get();
                    }
                    if((dirtyFlags & 0x814L) != 0) {
                        if(viewModelVisibleValue) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        } else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // read viewModel.visible.get() ? View.GONE : View.VISIBLE
                        viewModelVisibleViewGone = ((viewModelVisibleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                        viewModelVisibleViewVisible = ((viewModelVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x818 is full rebind, view model or phone.
                if ((dirtyFlags & 0x818L) != 0) {
                        // read viewModel.phone
                        java.lang.String viewModelPhoneValue = null;
                        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(3, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneValue = viewModelPhone.get();
                    }

                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhoneValue;
                }
                // Mask 0x830 is full rebind, view model or avatar URL; the string read here is
                // handed to loadAvatar below.
                if ((dirtyFlags & 0x830L) != 0) {
                        // read viewModel.avatarUrl
                        java.lang.String viewModelAvatarUrlValue = null;
                        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    updateRegistration(5, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlValue = viewModelAvatarUrl.get();
                    }

                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrlValue;
                }
                // Mask 0x850 is full rebind, view model or title.
                if ((dirtyFlags & 0x850L) != 0) {
                        // read viewModel.title
                        java.lang.String viewModelTitleValue = null;
                        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(6, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleValue = viewModelTitle.get();
                    }

                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitleValue;
                }
                // Mask 0x890 is full rebind, view model or status.
                if ((dirtyFlags & 0x890L) != 0) {
                        // read viewModel.status
                        java.lang.String viewModelStatusValue = null;
                        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    updateRegistration(7, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusValue = viewModelStatus.get();
                    }

                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatusValue;
                }
                // Mask 0x910 is full rebind, view model or remark.
                if ((dirtyFlags & 0x910L) != 0) {
                        // read viewModel.remark
                        java.lang.String viewModelRemarkValue = null;
                        androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.remark;
                    }
                    updateRegistration(8, viewModelRemark);


                    if (viewModelRemark != null) {
                        // read viewModel.remark.get()
                        viewModelRemarkValue = viewModelRemark.get();
                    }

                        // read viewModel.remark.get()
                        viewModelRemarkGet = viewModelRemarkValue;
                }
                // Mask 0xa10 is full rebind, view model or count.
                if ((dirtyFlags & 0xa10L) != 0) {
                        // read viewModel.count
                        java.lang.String viewModelCountValue = null;
                        androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.count;
                    }
                    updateRegistration(9, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountValue = viewModelCount.get();
                    }

                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCountValue;
                }
        }
        // Only a full rebind attaches these ten, because they never change; handleClick resolves
        // the target at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            // View to source id: avatarView 1, layoutShopWorks 5, layoutCardList 6, layoutMyPurse
            // 7, imageAvatar 2, layoutPaymentAlt 8, layoutWorkDetails 9, layoutEmpSalary 10,
            // layoutDetailBlock 3, layoutPayment 4.
            this.avatarView.setOnClickListener(personalMessageClickListener);
            this.layoutShopWorks.setOnClickListener(myPurseClickListener);
            this.layoutCardList.setOnClickListener(shopDetailsAltClickListener);
            this.layoutMyPurse.setOnClickListener(salaryPerformanceClickListener);
            this.imageAvatar.setOnClickListener(mySettingClickListener);
            this.layoutPaymentAlt.setOnClickListener(shopDetailsClickListener);
            this.layoutWorkDetails.setOnClickListener(workDetailsClickListener);
            this.layoutEmpSalary.setOnClickListener(empSalaryClickListener);
            this.layoutDetailBlock.setOnClickListener(viewModelClickListener);
            this.layoutPayment.setOnClickListener(paymentOfChargesClickListener);
        }
        if ((dirtyFlags & 0x830L) != 0) {

            // The URL may be null when the view model or its field is absent; the call still runs
            // with that null.
            com.ralvavia.rtb.adapter.BindingUtils.loadAvatar(this.avatarView, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x814L) != 0) {

            // layoutProjectManager, layoutEmployeeList and layoutPayment use one value and
            // layoutHidden the opposite one, so exactly one side shows.
            this.layoutProjectManager.setVisibility(viewModelVisibleViewVisible);
            this.layoutEmployeeList.setVisibility(viewModelVisibleViewVisible);
            this.layoutHidden.setVisibility(viewModelVisibleViewGone);
            this.layoutPayment.setVisibility(viewModelVisibleViewVisible);
        }
        if ((dirtyFlags & 0x812L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // rebinding the same value is cheap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProjectManager, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textShopWorks, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Reattached whenever the handler changes; a null listener from setHandler clears the
            // previous one.
            this.layoutCard.setOnClickListener(eventHandlerCardListListener);
            this.layoutEditProject.setOnClickListener(eventHandlerEditProjectManagerListener);
            this.layoutEmployee.setOnClickListener(eventHandlerEmployeeListListener);
            this.layoutShop.setOnClickListener(eventHandlerShopWorksListener);
            this.layoutSms.setOnClickListener(eventHandlerSmsListener);
        }
        if ((dirtyFlags & 0x910L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPayment, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x818L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWork, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMyName, viewModelNameGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSalary, viewModelCountGet);
        }
        if ((dirtyFlags & 0x890L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, viewModelStatusGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mEventHandler or mViewModel at click time and does nothing when it is
        // null, so clicks before setEventHandler or setViewModel are ignored.
        switch(sourceId) {
            case 1: {
                // eventHandler.onClickRtaPersonalMessage
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = mEventHandler;

                boolean eventHandlerJavaLangObjectNull = false;


                // True when a handler is present; only then is it called.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onClickRtaPersonalMessage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // eventHandler.onClickRtaMySetting
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = mEventHandler;

                boolean eventHandlerJavaLangObjectNull = false;


                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onClickRtaMySetting(callbackArg_0);
                }
                break;
            }
            // Source id 3 is the only case that goes to the view model instead of the event
            // handler.
            case 3: {
                // viewModel.onRatingClick
                RtaMyViewModel viewModel = mViewModel;

                boolean viewModelJavaLangObjectNull = false;


                // A null view model makes this click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRatingClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // eventHandler.onClickPaymentOfCharges
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = mEventHandler;

                boolean eventHandlerJavaLangObjectNull = false;


                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onClickPaymentOfCharges(callbackArg_0);
                }
                break;
            }
            case 5: {
                // eventHandler.onClickMyPurse
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = mEventHandler;

                boolean eventHandlerJavaLangObjectNull = false;


                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onClickMyPurse(callbackArg_0);
                }
                break;
            }
            case 6: {
                // eventHandler.onClickShopDetails
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = mEventHandler;

                boolean eventHandlerJavaLangObjectNull = false;


                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onClickShopDetails(callbackArg_0);
                }
                break;
            }
            case 7: {
                // eventHandler.onClickSalaryPerformance
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = mEventHandler;

                boolean eventHandlerJavaLangObjectNull = false;


                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onClickSalaryPerformance(callbackArg_0);
                }
                break;
            }
            // Source id 8 calls onClickShopDetails just as id 6 does.
            case 8: {
                // eventHandler.onClickShopDetails
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = mEventHandler;

                boolean eventHandlerJavaLangObjectNull = false;


                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onClickShopDetails(callbackArg_0);
                }
                break;
            }
            case 9: {
                // eventHandler.onClickWorkDetails
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = mEventHandler;

                boolean eventHandlerJavaLangObjectNull = false;


                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onClickWorkDetails(callbackArg_0);
                }
                break;
            }
            case 10: {
                // eventHandler.onClickEmpSalary
                com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler eventHandler = mEventHandler;

                boolean eventHandlerJavaLangObjectNull = false;


                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onClickEmpSalary(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Holds one handler and forwards clicks to onClickShopWorks; executeBindings attaches it only
     * after setHandler has returned it.
     */
    @NBSInstrumented
    public static class ShopWorksClickListener implements android.view.View.OnClickListener{
        /**
         * Reassigned by each setHandler call, so the same listener object follows handler changes.
         */
        private com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value;
        public ShopWorksClickListener setHandler(com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller attach no listener, so onClick
            // below never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
{
            // The forwarded call sits between NBSActionInstrumentation.onClickEventEnter and
            // onClickEventExit, which bracket the click.
            NBSActionInstrumentation.onClickEventEnter(arg0,this);this.value.onClickShopWorks(arg0); 
}
            NBSActionInstrumentation.onClickEventExit();}
    }
    /**
     * Same pattern as ShopWorksClickListener, forwarding to onClickEditProjectManager.
     */
    @NBSInstrumented
    public static class EditProjectManagerClickListener implements android.view.View.OnClickListener{
        private com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value;
        public EditProjectManagerClickListener setHandler(com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
{
            NBSActionInstrumentation.onClickEventEnter(arg0,this);this.value.onClickEditProjectManager(arg0); 
}
            NBSActionInstrumentation.onClickEventExit();}
    }
    /**
     * Same pattern, forwarding to onClickCardList.
     */
    @NBSInstrumented
    public static class CardListClickListener implements android.view.View.OnClickListener{
        private com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value;
        public CardListClickListener setHandler(com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
{
            NBSActionInstrumentation.onClickEventEnter(arg0,this);this.value.onClickCardList(arg0); 
}
            NBSActionInstrumentation.onClickEventExit();}
    }
    /**
     * Same pattern, forwarding to onClickEmployeeList.
     */
    @NBSInstrumented
    public static class EmployeeListClickListener implements android.view.View.OnClickListener{
        private com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value;
        public EmployeeListClickListener setHandler(com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
{
            NBSActionInstrumentation.onClickEventEnter(arg0,this);this.value.onClickEmployeeList(arg0); 
}
            NBSActionInstrumentation.onClickEventExit();}
    }
    /**
     * Same pattern, forwarding to onClickSMSNotification.
     */
    @NBSInstrumented
    public static class SmsClickListener implements android.view.View.OnClickListener{
        private com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value;
        public SmsClickListener setHandler(com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
{
            NBSActionInstrumentation.onClickEventEnter(arg0,this);this.value.onClickSMSNotification(arg0); 
}
            NBSActionInstrumentation.onClickEventExit();}
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
