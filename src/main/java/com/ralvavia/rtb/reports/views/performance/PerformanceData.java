/*
 * Serializable record for one day of results: a settlement timestamp in milliseconds, the
 * commission amount the chart plots, and a second amount. Equality needs the same runtime class
 * and all three fields equal.
 */
package com.ralvavia.rtb.reports.views.performance;

import java.io.Serializable;
import java.util.Objects;

/**
 * 业绩数据
 */
public abstract class PerformanceData implements Serializable {
    private static final long serialVersionUID = 8787221029365871802L;

    /**
     * 结算日期，毫秒级时间戳
     */
    public long settleTime;

    /**
     * 业绩金额
     */
    public float commisionAmount;

    /**
     * 金额
     */
    public float amount;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PerformanceData data = (PerformanceData) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees with
        // the boxed Float hashes built in hashCode.
        return settleTime == data.settleTime &&
               Float.compare(data.commisionAmount, commisionAmount) == 0 &&
               Float.compare(data.amount, amount) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(settleTime, commisionAmount, amount);
    }
}
