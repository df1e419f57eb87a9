/*
 * Hands the application Context to ApplicationUtil when the process starts, before any activity or
 * service is created.
 */
package com.evrorix.a6.taodi;

import android.app.Application;

import com.evrorix.a6.taodi.Common.Util.ApplicationUtil;

public class TaodiApplication extends Application {

    @Override
    public void onCreate(){
        super.onCreate();
        ApplicationUtil.setApplicationContext(getApplicationContext());
    }
}
