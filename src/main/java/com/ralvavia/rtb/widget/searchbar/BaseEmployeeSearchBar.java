/*
 * A LinearLayout search bar that, once its XML children are inflated, finds a text field and a
 * button by id, exposes them, and offers setters for button text, hint, hint color and click
 * listener. The setters act on those found children, so they need onFinishInflate to have run
 * first.
 */
package com.ralvavia.rtb.widget.searchbar;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralvavia.rtb.R;

public class BaseEmployeeSearchBar extends LinearLayout {

	private EditText mEditTextSearch;
	private Button mSearchButton;

	public BaseEmployeeSearchBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BaseEmployeeSearchBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseEmployeeSearchBar(Context context) {
		super(context);
	}

	public EditText getEditTextSearch() {
		return mEditTextSearch;
	}

	public Button getSearchButton() {
		return mSearchButton;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Lookups happen here rather than in the constructors because XML children exist only
		// after inflation; a missing id leaves the field null.
		mSearchButton = (Button) findViewById(R.id.base_search_text_btn);
		mEditTextSearch = (EditText) findViewById(R.id.base_search_text);
	}

	public void setButtonText(String text) {
		mSearchButton.setText(text);
	}

	public void setEidtTextHintText(String text) {
		mEditTextSearch.setHint(text);
	}

	public void setHintTextColor(int colorResId) {
		// Expects a color resource id, which is resolved to a color value through the view's
		// resources.
		mEditTextSearch.setHintTextColor(getResources().getColor(colorResId));
	}

	public void setOnBaseSearchClickedListener(View.OnClickListener onClickListener) {
		// Only the button triggers this listener, and setting one replaces the button's previous
		// listener.
		mSearchButton.setOnClickListener(onClickListener);
	}


}
