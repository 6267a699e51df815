package com.ralvavia.rtb.customer.activity;

import android.view.View;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.ralvavia.rtb.R;

class CustomerCardLogActivity$1
  implements CustomFooterViewCallBack
{
  final CustomerCardLogActivity this$0;

  CustomerCardLogActivity$1(CustomerCardLogActivity activity) {
    this$0 = activity;
  }
  
  @Override
  public void onLoadingMore(View paramView) {}
  
  @Override
  public void onSetNoMore(View paramView, boolean paramBoolean)
  {
    // Only a true flag acts: the spinner goes INVISIBLE (4) and keeps its space, and the no-data
    // text goes VISIBLE (0).
    if (paramBoolean)
    {
      paramView.findViewById(R.id.progressBar).setVisibility(4);
      paramView.findViewById(R.id.tv_no_data).setVisibility(0);
    }
  }
  
  @Override
  public void onLoadMoreComplete(View paramView) {}
}
