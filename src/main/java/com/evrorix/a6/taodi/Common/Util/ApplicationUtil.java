/*
 * Keeps one static Context for code that has none of its own; getApplicationContext returns null
 * until setApplicationContext has run.
 */
package com.evrorix.a6.taodi.Common.Util;

import android.content.Context;

public class ApplicationUtil {

    private static Context sContext;

    public static void setApplicationContext(Context context){
        sContext = context;
    }

    public static Context getApplicationContext(){
        return sContext;
    }
}
