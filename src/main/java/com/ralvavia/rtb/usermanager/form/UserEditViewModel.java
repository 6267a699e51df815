/*
 * Holds the fields of a user edit form as ObservableField<String> values that a layout can bind to
 * and observe. Each one starts out null, and every value is kept as text, including pay and ID
 * number, so any parsing or checking happens outside this class.
 */
package com.ralvavia.rtb.usermanager.form;

import androidx.databinding.ObservableField;

import com.ralvavia.rtb.base.BaseViewModel;

public class UserEditViewModel extends BaseViewModel {
    /**
     * Each field is final, so bindings keep the same holder; change the value with set rather than
     * by replacing the field.
     */
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableField<String> department = new ObservableField<>();
    public final ObservableField<String> position = new ObservableField<>();
    public final ObservableField<String> employeeId = new ObservableField<>();
    public final ObservableField<String> remark = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    /** 头像 URL */
    public final ObservableField<String> avatar = new ObservableField<>();
    /** 基本工资 */
    public final ObservableField<String> basePay = new ObservableField<>();
    /** 擅长 */
    public final ObservableField<String> beGoodAt = new ObservableField<>();
    /** 身份证号 */
    public final ObservableField<String> idNumber = new ObservableField<>();
    /** 微信 */
    public final ObservableField<String> wechat = new ObservableField<>();
}
