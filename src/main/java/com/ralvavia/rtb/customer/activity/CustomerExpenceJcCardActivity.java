package com.ralvavia.rtb.customer.activity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.databinding.CustomerExpenceJcCardBindingBase;

/**
 * Chooses how many times of a times card (计次卡) to use, "确认消费N次". Nothing in the app opens it
 * yet; it reads "card_name", "employee_name", "note" and the remaining "balance_count", and returns
 * RESULT_OK with "count" and "note" on confirm.
 */
public class CustomerExpenceJcCardActivity extends BaseActivity {

    private CustomerExpenceJcCardBindingBase binding;
    private int balanceCount;

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected int initLayout() {
        return 0;
    }

    @Override
    protected void handleIntent(Intent intent) {
        balanceCount = intent.getIntExtra("balance_count", 1);
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expence_jc_card);
        CustomerExpenceJcCardViewModel data = new CustomerExpenceJcCardViewModel();
        data.title.set(getIntent().getStringExtra("card_name"));
        data.employeeName.set(getIntent().getStringExtra("employee_name"));
        data.note.set(getIntent().getStringExtra("note"));
        binding.setData(data);
    }

    /**
     * The screen's state; count is the number of times to use, from 1 up to the remaining times.
     */
    public class CustomerExpenceJcCardViewModel extends BaseViewModel {
        public final ObservableField<String> title = new ObservableField<>("");
        public final ObservableField<String> employeeName = new ObservableField<>("");
        public final ObservableField<String> count = new ObservableField<>("1");
        public final ObservableField<String> note = new ObservableField<>("");

        public void onPlusClick() {
            int value = Integer.parseInt(count.get());
            if (value < balanceCount) {
                count.set(String.valueOf(value + 1));
            }
        }

        public void onMinusClick() {
            int value = Integer.parseInt(count.get());
            if (value > 1) {
                count.set(String.valueOf(value - 1));
            }
        }

        /**
         * Returns the chosen count and the note to the opener.
         */
        public void onConfirmClick() {
            Intent result = new Intent();
            result.putExtra("count", Integer.parseInt(count.get()));
            result.putExtra("note", note.get());
            setResult(RESULT_OK, result);
            finish();
        }

        /**
         * Leaves without using the card.
         */
        public void onRemoveClick() {
            finish();
        }

        /**
         * The edit row has no action of its own: nothing in the app says what it edits.
         */
        public void onEditClick() {
        }
    }
}
