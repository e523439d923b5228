/*
 * Keeps the application Context and builds the disk cache (an "arts" folder in the cache
 * directory) and the image loader over it lazily, on first getValue, so init must run before
 * either is read.
 */
package com.fensanix.sazz.util;

import __.DiskCache;
import __.ImageLoader;

import android.content.Context;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PicassoInitializer {
    private static Context context;

    public static final Lazy<DiskCache> diskCache = LazyKt.lazy(() -> new DiskCache(new File(context.getCacheDir(), "arts")));
    public static final Lazy<ImageLoader> picasso = LazyKt.lazy(() -> new ImageLoader(diskCache.getValue()));

    public static void init(Context appContext) {
        context = appContext;
    }
}
