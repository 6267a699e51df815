// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.chart;

/** One slice: legend key, slice label, percentage (of 100) and colour. */
public class PieData {
    private String key;
    private String label;
    private double percentage;
    private int sliceColor;

    public PieData() { this("", "", 0, 0xFF000000); }

    /** The label is used both on the slice and in the legend. */
    public PieData(String label, double percentage, int color) { this(label, label, percentage, color); }

    public PieData(String key, String label, double percentage, int color) {
        this.key = key == null ? "" : key;
        this.label = label == null ? "" : label;
        this.percentage = percentage;
        this.sliceColor = color;
    }

    public String getKey() { return key; }
    public String getLabel() { return label; }
    public double getPercentage() { return percentage; }
    public int getSliceColor() { return sliceColor; }
}
