// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer.axis;

/** The category (x) axis; its labels are the chart's categories. */
public class CategoryAxis extends XYAxis {
}
