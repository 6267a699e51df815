// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer;

public final class XEnum {
    private XEnum() {
    }

    public enum VerticalAlign { TOP, MIDDLE, BOTTOM }

    public enum HorizontalAlign { LEFT, CENTER, RIGHT }

    public enum LegendType { ROW, COLUMN }

    public enum LineStyle { SOLID, DOT, DASH }

    public enum AxisLocation { LEFT, RIGHT, TOP, BOTTOM }

    public enum SliceLabelStyle { INSIDE, OUTSIDE, HIDE }

    public enum RectType { RECT, ROUNDRECT }

    public enum LabelSaveType { NONE, ONLYPOSITION, ALL }
}
