/*
 * Process-wide holder of one Context; getContext gives null until init runs, and each init
 * replaces the previous context.
 */
package com.cyrorel.os;

import android.content.Context;

public class MyEngine {
    private static final MyEngine engine = new MyEngine();
    private Context context;

    public static MyEngine getEngine() {
        return engine;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
