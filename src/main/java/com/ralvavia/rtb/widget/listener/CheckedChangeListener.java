/*
 * Forwards a CompoundButton's checked change to a CheckedChangeHandler together with the id fixed
 * at construction, so one handler can tell several buttons apart.
 */
package com.ralvavia.rtb.widget.listener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final CheckedChangeHandler handler;
  final int id;

  public CheckedChangeListener(CheckedChangeHandler handler, int id) {
    this.handler = handler;
    this.id = id;
  }

  public interface CheckedChangeHandler {
    void handleCheckedChange(int id, CompoundButton sender, boolean isChecked);
  }

  @Override
  public void onCheckedChanged(CompoundButton sender, boolean isChecked) {
    handler.handleCheckedChange(id, sender, isChecked);
  }
}
