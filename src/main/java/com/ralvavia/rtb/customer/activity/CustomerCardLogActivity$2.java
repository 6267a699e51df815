package com.ralvavia.rtb.customer.activity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CustomerCardLogActivity$2
  implements XRecyclerView.LoadingListener
{
  final CustomerCardLogActivity this$0;

  CustomerCardLogActivity$2(CustomerCardLogActivity activity) {
    this$0 = activity;
  }
  
  @Override
  public void onRefresh()
  {
    // Restarts at page 1. Keep the size 20 equal to the one below.
    this$0.loadCardLogs(true, this$0.cardLogList, 1, 20);
  }
  
  @Override
  public void onLoadMore()
  {
    // Asks for the page after pageHelper's current one.
    this$0.loadCardLogs(false, this$0.cardLogList, this$0.pageHelper.getPage() + 1, 20);
  }
}
