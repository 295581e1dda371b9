package com.galtator.pref;

import android.content.Context;

public class KeyUtil {
    /**
     * The preference key of a name: the context's package name, a dot, then the name.
     */
    public static String buildKey(Context context, String name) {
        return context.getPackageName() + "." + name;
    }
}
