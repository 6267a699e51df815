/*
 * Forwards a view click to a ClickHandler with the id fixed at construction, as WalletBindingImpl
 * does for its five clickable views. The call is bracketed by NBSActionInstrumentation enter and
 * exit.
 */
package com.ralvavia.rtb.widget.listener;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ClickListener implements View.OnClickListener {
  final ClickHandler handler;
  final int id;

  public ClickListener(ClickHandler handler, int id) {
    this.handler = handler;
    this.id = id;
  }

  public interface ClickHandler {
    void handleClick(int id, View view);
  }

  @Override
  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // If the handler throws, onClickEventExit is not reached.
    handler.handleClick(id, view);
    NBSActionInstrumentation.onClickEventExit();
  }
}
