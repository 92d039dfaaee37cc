/*
 * Looks up a string resource by name in the package of MyEngine's context, so init must run first;
 * an unknown name yields id 0, which getString rejects.
 */
package com.cyrorel.utils;

import android.content.Context;

import com.cyrorel.os.MyEngine;

public class ResUtil {
    public static String getString(String name) {
        Context context = MyEngine.getEngine().getContext();
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
