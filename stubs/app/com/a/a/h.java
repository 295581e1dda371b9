// Stand-in for the outside analytics SDK's session calls (e on resume, f on pause): it logs the
// call and does nothing more.
package com.a.a;

import android.content.Context;
import android.util.Log;

public class h {
    public static void e(Context context) {
        Log.d("h", "resume " + context.getClass().getSimpleName());
    }

    public static void f(Context context) {
        Log.d("h", "pause " + context.getClass().getSimpleName());
    }
}
