/*
 * Stand-in for Baidu Map's MapView, written for this project: the Baidu Map SDK is not served by
 * any reachable registry. A plain stand-in that only lets layouts inflate: an empty FrameLayout,
 * no map is drawn.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
