package com.belberel.naturephotoframes;

import android.app.Application;

public class DemoApplication extends Application {

    @Override
    public void onCreate() {
        // Application.onCreate runs before any activity, so images can load from the first screen.
        super.onCreate();
        com.facebook.drawee.backends.pipeline.Fresco.initialize(getApplicationContext()); // This constructs a singleton configuration for Fresco
    }
}
