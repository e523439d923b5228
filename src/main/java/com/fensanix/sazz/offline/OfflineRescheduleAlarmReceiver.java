package com.fensanix.sazz.offline;

import __.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that wakes up the download service with the INIT action.
 */
public class OfflineRescheduleAlarmReceiver extends BroadcastReceiver {
    /**
     * Runs on each alarm broadcast; it only asks MusicDownloadService to initialise and passes no
     * data from the incoming intent.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // On newer Android versions a plain startService from the background throws
            // IllegalStateException, which the catch below handles.
            context.startService(new Intent(context, MusicDownloadService.class)
                .setAction("androidx.media3.exoplayer.downloadService.action.INIT"));
        } catch (IllegalStateException e) {
            // If the app is in the background, starting a service might throw;
            // retry as a foreground service.
            // The "foreground" extra tells the service it was started in the foreground and must
            // promote itself promptly.
            Util.startForegroundService(context, new Intent(context, MusicDownloadService.class)
                .setAction("androidx.media3.exoplayer.downloadService.action.INIT")
                .putExtra("foreground", true));
        }
    }
}
