// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.xclcharts.renderer.XChart;

/** A View whose onDraw hands the canvas to render(Canvas), which subclasses override to draw their chart. */
public class ChartView extends View {
    private XChart boundChart;

    public ChartView(Context context) { super(context); }
    public ChartView(Context context, AttributeSet attrs) { super(context, attrs); }
    public ChartView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Remembers the chart drawn by this view. Panning and zooming are not implemented here. */
    public void bindTouch(View view, XChart chart) { boundChart = chart; }

    /** Draws the chart; the default draws nothing. */
    public void render(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }
}
