/*
 * Shows a simple message dialog with a content text and a single close button. Content comes from
 * the two-argument constructor or from the chainable setContent, and is applied once when the
 * dialog is created. A tap on close reports confirm=false to the OnCloseListener before
 * dismissing.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class DialogMessage extends Dialog implements View.OnClickListener {

	private Context mContext;
	private String content;
	private TextView contentTxt;
	private TextView cancelTxt;
	private OnCloseListener listener;

	public DialogMessage(Context context) {
		super(context, R.style.dialog);
		this.mContext = context;
	}

	public DialogMessage(Context context, String content) {
		super(context, R.style.dialog);
		this.mContext = context;
		this.content = content;
	}

	/**
	 * Only takes effect if called before the first show, because initView reads content once in
	 * onCreate.
	 */
	public DialogMessage setContent(String content) {
		this.content = content;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_message);
		// Outside touches are ignored, so the close button is the on-screen way out.
		setCanceledOnTouchOutside(false);
		initView();
	}

	private void initView() {
		contentTxt = findViewById(R.id.content);
		cancelTxt = findViewById(R.id.cancel);
		cancelTxt.setOnClickListener(this);

		// Null or empty content leaves whatever text the layout defines.
		if (!StringUtils.isEmptyObject(content)) {
			contentTxt.setText(content);
		}

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (listener != null) {
			// Always reports false because there is only one button; the dialog is dismissed even
			// without a listener.
			listener.onClick(this, false);
		}
		dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}

	public void setOnCloseListener(OnCloseListener listener) {
		this.listener = listener;
	}

	public interface OnCloseListener {
		/**
		 * confirm tells a positive choice from a close; this class only ever passes false.
		 */
		void onClick(Dialog dialog, boolean confirm);
	}
}
