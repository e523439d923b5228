package com.fensanix.sazz.offline;

import __.sB;
import __.uX0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * Broadcast receiver that wakes up the download service with the INIT action.
 */
public class OfflineRescheduleAlarmReceiver extends BroadcastReceiver {
    /**
     * Runs on each alarm broadcast; it only asks MusicDownloadService to initialise and passes no
     * data from the incoming intent.
     */
    @Override
    public final void onReceive(Context c, Intent i) {
        try {
            HashMap v = sB.v;
            // On newer Android versions a plain startService from the background throws
            // IllegalStateException, which the catch below handles.
            c.startService(new Intent(c, MusicDownloadService.class)
                .setAction("androidx.media3.exoplayer.downloadService.action.INIT"));
        } catch (IllegalStateException e) {
            // If the app is in the background, starting a service might throw;
            // retry as a foreground service.
            HashMap v = sB.v;
            // The "foreground" extra tells the service it was started in the foreground and must
            // promote itself promptly.
            uX0.U(c, new Intent(c, MusicDownloadService.class)
                .setAction("androidx.media3.exoplayer.downloadService.action.INIT")
                .putExtra("foreground", true));
        }
    }
}
