/*
 * Short-lived service that, when started with a true "foreground" extra, first posts a
 * low-importance download notification to enter the foreground. In every case it then queues the
 * album art INITIALIZE job and stops itself.
 */
package com.fensanix.sazz.offline;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MusicDownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getBooleanExtra("foreground", false)) {
            // The channel must exist before a notification can be built for it; creating it again
            // with the same id does no harm.
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new Notification.Builder(this, "downloads")
                    .setSmallIcon(android.R.drawable.stat_sys_download).build());
        }
        AlbumArtService.enqueueWork(this, AlbumArtService.class, 51, new Intent("com.fensanix.sazz.offline.arts.INITIALIZE"));
        // stopSelf(startId) stops the service only if no later start has arrived, and
        // START_NOT_STICKY stops the system from restarting it once it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
