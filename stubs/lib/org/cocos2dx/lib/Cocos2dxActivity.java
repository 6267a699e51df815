/*
 * Stand-in for Cocos2d-x's Java glue class Cocos2dxActivity, written for this project: the game
 * engine (Java part plus native libraries) is not available here. A plain Activity base that only
 * lets the code run: no engine, no GL view. It keeps the running instance for getContext().
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    private static Cocos2dxActivity current;

    /** The Cocos2dxActivity created last and not yet destroyed, or null. */
    public static Context getContext() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
