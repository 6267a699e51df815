/*
 * Groups the observable flags of the shop edit page, so that data-bound views can react when each
 * flag is set. Each ObservableField<Boolean> reads as null until it is first set, while editing is
 * an ObservableBoolean and starts false.
 */
package com.ralvavia.rtb.rta.shopedit;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvavia.rtb.base.BaseViewModel;

/**
 * 修改门店标志
 * */
public class ShopEditFlags extends BaseViewModel{
    public final ObservableField<Boolean> hasLogo = new ObservableField<>();//是否有logo
    public final ObservableField<Boolean> hasAddress = new ObservableField<>();//是否有位置
    public final ObservableField<Boolean> hasTel = new ObservableField<>();//是否有电话
    public final ObservableBoolean editing = new ObservableBoolean();//是否编辑状态
    public final ObservableField<Boolean> available = new ObservableField<>();//是否可操作
    public final ObservableField<Boolean> taskComplete = new ObservableField<>();//新手任务是否完成
    public final ObservableField<Boolean> preferential = new ObservableField<>();//是否已有店内优惠
}
