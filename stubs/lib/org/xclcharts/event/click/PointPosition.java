// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.event.click;

import android.graphics.PointF;

/** Where a data point was drawn: series index, index within the series, centre and radius. */
public class PointPosition {
    private final int dataID;
    private final int dataChildID;
    private final PointF position;
    private final float radius;

    public PointPosition(int dataID, int dataChildID, PointF position, float radius) {
        this.dataID = dataID;
        this.dataChildID = dataChildID;
        this.position = position;
        this.radius = radius;
    }

    /** Index of the series (LineData) in the data source. */
    public int getDataID() { return dataID; }

    /** Index of the value within its series. */
    public int getDataChildID() { return dataChildID; }
    public PointF getPosition() { return position; }
    public float getRadius() { return radius; }
}
