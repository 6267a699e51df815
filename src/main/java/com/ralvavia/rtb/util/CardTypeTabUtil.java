package com.ralvavia.rtb.util;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.payingbill.model.ResponsePayMentModel;

/**
 * 卡类型切换、顾客性别与星标的显示
 * The styles are those of ViewStyleUtils. Tabs are chosen by number (1 left, 2 right, as the
 * card-type screens pass) or by the view id R.id.tv_left / R.id.tv_right (booking screen).
 */
public class CardTypeTabUtil {

    public static void selectTab(int tab, TextView left, TextView right) {
        if (tab == R.id.tv_left || tab == R.id.tv_right) {
            ViewStyleUtils.setSegmentTabStyleById(tab, left, right);
        } else {
            ViewStyleUtils.setSegmentTabStyle(tab, left, right);
        }
    }

    public static void setTabSelected(int tab, TextView left, TextView right) {
        ViewStyleUtils.setSegmentTabStyle(tab, left, right);
    }

    public static void updateTabs(int tab, TextView left, TextView right) {
        ViewStyleUtils.setSegmentTabStyle(tab, left, right);
    }

    /** "0" 女, "1" 男; null or another value leaves the icon as it is. */
    public static void setGenderIcon(String gender, ImageView icon) {
        if (gender != null) {
            ViewStyleUtils.setGenderImage(gender, icon);
        }
    }

    public static void setGender(String gender, ImageView icon) {
        setGenderIcon(gender, icon);
    }

    public static void setSexIcon(String gender, ImageView icon) {
        setGenderIcon(gender, icon);
    }

    public static void setSexImage(String gender, ImageView icon) {
        setGenderIcon(gender, icon);
    }

    /** "1" shows the star, "0" hides it; null or another value leaves it as it is. */
    public static void setStarIcon(String starYn, ImageView star) {
        if (starYn != null) {
            ViewStyleUtils.setLevelStarImage(starYn, star);
        }
    }

    public static void setStar(String starYn, ImageView star) {
        setStarIcon(starYn, star);
    }

    public static void setStarLevel(String starYn, ImageView star) {
        setStarIcon(starYn, star);
    }

    public static void setPositionText(String positionName, TextView view) {
        view.setText(positionName);
    }

    /** Shows the name of the chosen payment method. */
    public static void showPayMethod(ResponsePayMentModel.ValBean.PayMethodsBean payMethod, TextView view) {
        view.setText(payMethod.getSystemPaymentMethodName());
    }
}
