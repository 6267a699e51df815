/*
 * Carries the values one legend item needs: a colour int, a name, a count, a percentage and a text
 * value sum1. The two-argument constructor sets only colour and name, leaving num 0, percent 0.0
 * and sum1 null; the five-argument one sets all of them, and setters allow later changes.
 */
package com.ralvavia.rtb.reports.model;

/**
 * 环形图图例
 */

public class DountLegentModel {
    private int color;
    private String name;
    private int num;
    private double percent;
    private String sum1;

    public DountLegentModel() {
    }

    public DountLegentModel(int color, String name) {
        this.color = color;
        this.name = name;
    }

    public DountLegentModel(int color, String name, int num, double percent, String sum1) {
        this.color = color;
        this.name = name;
        this.num = num;
        this.percent = percent;
        this.sum1 = sum1;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public double getPercent() {
        return percent;
    }

    public String getSum1() {
        return sum1;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setSum1(String sum1) {
        this.sum1 = sum1;
    }
}
