package com.ralvavia.rtb.widget.lcharts.barchart;

/**
 * Called from the chart's drag handling on the UI thread.
 */
public interface DragInerfaces {
	/**
	 * 是否在移动
	 * @param isMove
	 */
	void onMove(boolean isMove);

	/**
	 * 划到最左边了
	 */
	void onStart();

	/**
	 * 划到最右边了
	 */
	void onEnd();
}
