/*
 * Hands the application Context to the image loader holder and the download store once, when the
 * process starts.
 */
package com.fensanix.sazz;

import __.DownloadStore;

import android.app.Application;

import com.fensanix.sazz.util.PicassoInitializer;

public class SazzApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PicassoInitializer.init(this);
        DownloadStore.init(this);
    }
}
