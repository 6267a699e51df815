package com.ralvavia.rtb.shopmanage.activity;

import com.ralvavia.rtb.shopmanage.adapter.DayOffAdapter;
import com.ralvavia.rtb.shopmanage.model.DayOffBean;

import java.util.ArrayList;

class ShopDetailsDayOffActivity$1 implements DayOffAdapter.DayOffCheckListener {
  final ShopDetailsDayOffActivity this$0;

  ShopDetailsDayOffActivity$1(ShopDetailsDayOffActivity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onDayOffChanged(ArrayList<DayOffBean> beans) {
    // Rebuilds the list from scratch on every change. After the loop it holds exactly the checked
    // beans, in the order of beans.
    if (this.this$0.checkedDayOffList != null && this.this$0.checkedDayOffList.size()> 0)
    {
      this.this$0.checkedDayOffList.clear();
    }
    // Duplicate checked beans are copied as they are, without merging.
    for (int i = 0; i < beans.size(); i++) {
      if (beans.get(i).isCheck()) {
        this.this$0.checkedDayOffList.add(beans.get(i));
      }
    }
  }
}
