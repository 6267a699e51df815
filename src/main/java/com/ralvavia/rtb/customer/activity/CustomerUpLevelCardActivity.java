package com.ralvavia.rtb.customer.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.databinding.CustomerUpLevelCardBindingBase;
import com.ralvavia.rtb.util.KeyboardUtils;
import com.ralvavia.rtb.util.ScreenUtils;

/**
 * Data-binding screen for upgrading a customer's stored-value card (activity_customer_up_level_card).
 * Nothing in the app opens it yet, so the view model starts empty.
 */
public class CustomerUpLevelCardActivity extends BaseActivity {

    CustomerUpLevelCardBindingBase binding;

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected int initLayout() {
        return 0;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_up_level_card);
        binding.setViewModel(new CustomerUpLevelCardViewModel());
        KeyboardUtils.addOnSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            /**
             * The threshold is a third of the screen height: below 640 on a 1920 px screen.
             */
            @Override
            public void onSoftInputChanged(int height) {
                // keyboard hidden: move focus back to the root view
                if (height < ScreenUtils.getScreenHeight(CustomerUpLevelCardActivity.this) / 3) {
                    // This must come first, or the root refuses focus in touch mode.
                    binding.getRoot().setFocusableInTouchMode(true);
                    binding.getRoot().requestFocus();
                }
            }
        });
    }

    /**
     * Texts of the screen; primaryText and secondaryText are two-way bound to the two amount
     * fields, which the enabled flags switch on and off. The fourth row hides while its text is
     * empty.
     */
    public class CustomerUpLevelCardViewModel extends BaseViewModel {
        public final ObservableField<String> titleText = new ObservableField<>("");
        public final ObservableField<String> firstLabelText = new ObservableField<>("");
        public final ObservableField<String> secondLabelText = new ObservableField<>("");
        public final ObservableField<String> thirdLabelText = new ObservableField<>("");
        public final ObservableField<String> fourthLabelText = new ObservableField<>("");
        public final ObservableField<String> primaryText = new ObservableField<>("");
        public final ObservableField<String> secondaryText = new ObservableField<>("");
        public final ObservableBoolean primaryEnabled = new ObservableBoolean(true);
        public final ObservableBoolean secondaryEnabled = new ObservableBoolean(true);

        // The rows and the button have no known action: nothing in the app opens this screen or
        // says what they choose.

        public void onSecondContainerClick(View view) {
        }

        public void onThirdContainerClick() {
        }

        public void onFourthContainerClick() {
        }

        public void onActionButtonClick() {
        }
    }
}
