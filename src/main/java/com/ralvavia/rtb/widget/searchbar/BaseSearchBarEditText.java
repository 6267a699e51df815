/*
 * Wraps a search row made of a cancel button, a ClearEditText and a clear-text image, all defined
 * as children in XML and located by id in onFinishInflate. Until inflation finishes the three
 * fields stay null, so the getters return null and each setter, which calls straight into a field,
 * needs inflation to have completed first. Callers use the getters for direct access and the
 * setters for hint, hint colour, cancel text, cancel click and focus behaviour.
 */
package com.ralvavia.rtb.widget.searchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.ClearEditText;

public class BaseSearchBarEditText extends LinearLayout {

    // 取消
    private Button mSearchBtnCancel;

    // EditText搜索框
    private ClearEditText mEditTextSearch;

    // 清空搜索框的文字
    private ImageView mClearTextImg;

    public BaseSearchBarEditText(Context context) {

        super(context);

    }

    public BaseSearchBarEditText(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

    }

    public BaseSearchBarEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }

    /**
     * Yields null before onFinishInflate has run, otherwise the clear-text image.
     */
    public ImageView getClearTextImg() {

        if (this.mClearTextImg != null) {

            return mClearTextImg;

        } else {

            return null;

        }

    }

    public ClearEditText getEditTextSearch() {

        if (this.mEditTextSearch != null) {

            return this.mEditTextSearch;

        } else {

            return null;

        }
    }

    public Button getSearchBtnCancel() {

        if (this.mSearchBtnCancel != null) {

            return this.mSearchBtnCancel;

        } else {

            return null;

        }

    }

    /**
     * Relies on onFinishInflate having located the cancel button.
     */
    public void setSearchBtnCancelText(String text) {

        this.mSearchBtnCancel.setText(text);

    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        // Lookups by id only find children inflated from this view's XML content, which is why
        // they happen here rather than in the constructors.
        this.mSearchBtnCancel = this.findViewById(R.id.base_search_btn_cancel);

        this.mEditTextSearch = this.findViewById(R.id.base_search_edit);

        // 清空搜索框的图片
        this.mClearTextImg = findViewById(R.id.customer_search_clear_img);

    }

    /**
     * desc: 设置Edit的hint属性值
     *
     * @param text 文本
     */
    public void setEditTextHintText(String text) {

        this.mEditTextSearch.setHint(text);

    }

    /**
     * desc: 设置HintTextColor属性
     *
     * @param resId 资源Id
     */
    public void setHintTextColor(int resId) {

        // resId names a colour resource, which is resolved to a colour value here before being
        // applied to the hint.
        this.mEditTextSearch.setHintTextColor(getResources().getColor(resId));

    }

    /**
     * desc: 设置取消按钮的点击监听
     *
     * @param clickedListenrt 监听
     */
    public void setOnSearchBtnCancelClickedListener(OnClickListener clickedListenrt) {

        this.mSearchBtnCancel.setOnClickListener(clickedListenrt);

    }

    /**
     * requestFocus is called in both cases; when isAuto is false the field has just been made
     * non-focusable, so the request cannot take focus.
     */
    public void setAutoGetFocus(boolean isAuto){

        this.mEditTextSearch.setFocusable(isAuto);

        this.mEditTextSearch.setFocusableInTouchMode(isAuto);

        this.mEditTextSearch.requestFocus();

    }

    /**
     * Returns the field's current text converted to a plain String.
     */
    public String getSearchFlagText() {

        return this.mEditTextSearch.getText().toString();

    }

}
