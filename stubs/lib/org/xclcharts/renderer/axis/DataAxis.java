// Stands in for XCL-Charts (org.xclcharts), written for this project (com.ralvavia.rtb): only what its chart views use.
package org.xclcharts.renderer.axis;

import java.util.ArrayList;
import java.util.List;

/** The value (y) axis: ticks from 0 to the maximum, one every "steps". */
public class DataAxis extends XYAxis {
    private static final int MAX_TICKS = 1000;

    private double axisMax;
    private double axisSteps;

    public void setAxisMax(double value) { axisMax = value; }

    /** Distance between two ticks in data units. */
    public void setAxisSteps(double steps) { axisSteps = steps; }

    /**
     * The maximum actually used: the one set, or when none above 0 was set, the data maximum
     * rounded up (at least 1).
     */
    public double effectiveMax(double dataMax) {
        if (axisMax > 0) return axisMax;
        double max = Math.ceil(dataMax);
        return max > 0 ? max : 1;
    }

    /** Tick values from 0 up to max; five equal steps when no positive step was set. */
    public List<Double> tickValues(double max) {
        double steps = axisSteps > 0 ? axisSteps : max / 5;
        List<Double> ticks = new ArrayList<>();
        if (steps <= 0) return ticks;
        for (int i = 0; i <= MAX_TICKS; i++) {
            double v = i * steps;
            if (v > max + steps * 1e-9) break;
            ticks.add(v);
        }
        return ticks;
    }

    /** Tick label text: whole numbers without a decimal part. */
    public String formatLabel(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        return Double.toString(value);
    }
}
