/*
 * Wraps a search bar whose field is a read-only TextView plus a button, so a tap on the field can
 * lead elsewhere instead of typing in place. onFinishInflate finds both children by id and drops
 * focus from the field; the getters return null until that has happened, and the setters call
 * straight into the fields, so they need inflation to have completed.
 * setOnBaseSearchClickedListener wires the field and the button in one call.
 */
package com.ralvavia.rtb.widget.searchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;

/**
 * desc：TextView形式搜索框
 */
public class BaseSearchBarTextView extends LinearLayout {

    // 取消
    private Button mSearchButton;

    // TextView搜索框
    private TextView mTextSearch;

    public BaseSearchBarTextView(Context context) {

        super(context);

    }

    public BaseSearchBarTextView(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

    }

    public BaseSearchBarTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }

    /**
     * desc: 获取搜索按钮
     */
    public Button getSearchButton() {

        // Null until onFinishInflate has found the button.
        if (this.mSearchButton != null) {

            return this.mSearchButton;

        } else {

            return null;

        }

    }

    /**
     * desc: 获取搜索框
     *
     * @return TextView对象/null
     */
    public TextView getTextSearch() {

        if (this.mTextSearch != null) {

            return this.mTextSearch;

        } else {

            return null;

        }

    }

    /**
     * desc: 设置取消按钮文本内容
     */
    public void setButtonText(String buttonText) {
        // Needs onFinishInflate to have run, since the button is only located there.
        this.mSearchButton.setText(buttonText);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        // The children can only be found once the XML content is inflated, so the lookups live
        // here instead of in the constructors.
        this.mSearchButton = this.findViewById(R.id.base_customer_search_text_btn);

        this.mTextSearch = (TextView) this.findViewById(R.id.base_customer_search_text);

        // 初始化的时候失去焦点
        this.mTextSearch.clearFocus();

    }

    /**
     * desc: 设置Edit的hint属性值
     *
     * @param text 文本
     */
    public void setEidtTextHintText(String text) {

        // Sets the hint on the TextView field.
        this.mTextSearch.setHint(text);

    }

    /**
     * desc: 设置TextView内容
     *
     * @param text 文本
     */
    public void setTextSearcht(String text) {

        this.mTextSearch.setText(text);

    }

    /**
     * desc: 设置HintTextColor属性
     *
     * @param resId 资源Id
     */
    public void setHintTextColor(int resId) {

        // resId must be a colour resource; it is turned into a colour value before being applied.
        this.mTextSearch.setHintTextColor(getResources().getColor(resId));

    }

    /**
     * desc: 设置搜索框和取消按钮的点击监听
     *
     * @param textSearchListener   搜索框监听
     * @param clickedListenrtCance 取消按钮监听
     */
    public void setOnBaseSearchClickedListener(OnClickListener textSearchListener,
                                               OnClickListener clickedListenrtCance) {

        // Either listener may differ; the field and the button each keep only the one passed here.
        this.mTextSearch.setOnClickListener(textSearchListener);

        this.mSearchButton.setOnClickListener(clickedListenrtCance);

    }

}
