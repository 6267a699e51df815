package com.ralvavia.rtb;

/**
 * Binding variable ids, in the style of the class the data binding compiler generates. Only _all
 * is read by name; the others mirror the names LayoutDataBinderMapper.convertBrIdToString returns
 * (the binding classes themselves compare variable ids as number literals).
 */
public class BR {
    public static final int _all = 0;

    public static final int handler = 1;

    public static final int item = 2;

    public static final int data = 3;

    public static final int handleOldCardCtrl = 4;

    public static final int handleCardCtrl = 5;

    public static final int itemlist = 6;
}
