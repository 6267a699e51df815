/*
 * Passes the result of LoopView.getSelectItem for its view to that view's loopListener.
 */
package com.ralvavia.rtb.widget.dialog.dateselect;

final class LoopRunnable implements Runnable {
      final LoopView loopView;

      LoopRunnable(LoopView loopview) {
         this.loopView = loopview;
      }

      @Override
      public final void run() {
         loopView.loopListener.onItemSelect(LoopView.getSelectItem(loopView));
      }
}
