/*
 * Checks two-way data binding on the first setup's card form. The test finds the name field by its
 * hint with a breadth-first walk of the layout, types into it and reads the text back from the
 * view model. It then writes a discount into the view model and reads it back from the discount
 * input.
 */
package com.ralvavia.rtb.initialproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.databinding.IntialCreateCardBinding;
import com.ralvavia.rtb.initialproject.activity.IntialCreateCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first setup's card form is a data-binding screen: its fields and its view model follow each other. */
@RunWith(RobolectricTestRunner.class)
public class CreateCardFormTest {

    @Test
    public void formAndViewModelFollowEachOther() {
        IntialCreateCardActivity screen = Robolectric.buildActivity(IntialCreateCardActivity.class).setup().get();
        // The content frame's first child is the inflated layout root, the view DataBindingUtil
        // keeps the binding for.
        View layoutRoot = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        IntialCreateCardBinding binding = DataBindingUtil.getBinding(layoutRoot);

        EditText name = null;
        // Breadth-first queue over every view under the root; when several fields carry the hint,
        // the last one polled is kept.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(layoutRoot);
        while (!views.isEmpty()) {
            View child = views.poll();
            if (child instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) child).getChildCount(); i++) {
                    views.add(((ViewGroup) child).getChildAt(i));
                }
            }
            if (child instanceof EditText && screen.getString(R.string.new_card_name_description).contentEquals(((EditText) child).getHint())) {
                name = (EditText) child;
            }
        }
        name.setText("金卡");
        assertEquals("金卡", binding.getViewModel().cardName.get());

        binding.getViewModel().discount.set("8.5");
        // View-model changes reach the views on a later main-looper pass, so without this idle the
        // input would still hold its old text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8.5", binding.discountInput.getText().toString());
    }
}
