/*
 * Connects ReportsActivitry to its layout: the constructor looks up both rows, stores the
 * business-state row in the activity's field and sends clicks on either row to onViewClicked, and
 * unbind undoes this once.
 */
package com.ralvavia.rtb.reports;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class ReportsActivitry_ViewBinding implements Unbinder {
	private ReportsActivitry target;

	private View businessStateContentView;
	private View wageDetailsContentView;

	@UiThread
	public ReportsActivitry_ViewBinding(final ReportsActivitry target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the given description when the id is missing from source.
		view = Utils.findRequiredView(source, R.id.rl_business_state_content, "field 'rlBusinessStateContent' and method 'onViewClicked'");
		target.rlBusinessStateContent = Utils.castView(view, R.id.rl_business_state_content, "field 'rlBusinessStateContent'", RelativeLayout.class);
		businessStateContentView = view;
		// DebouncingOnClickListener drops a second click that arrives before the first is handled,
		// so one tap opens one page.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_wage_details_content, "method 'onViewClicked'");
		wageDetailsContentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ReportsActivitry target = this.target;
		// A second unbind throws, since the first set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlBusinessStateContent = null;

		// Listeners are removed and the views released so they no longer point back at the
		// activity.
		businessStateContentView.setOnClickListener(null);
		businessStateContentView = null;
		wageDetailsContentView.setOnClickListener(null);
		wageDetailsContentView = null;
	}
}
