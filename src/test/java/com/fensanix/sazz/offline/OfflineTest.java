/*
 * Robolectric tests for offline album art and for waking the download service. Robolectric does
 * not run started services, so the art tests drain each started service intent through
 * AlbumArtService by hand. They then wait for the loader's dispatcher and compare the disk cache's
 * keys with the URIs of the downloaded files. The second test fires the reschedule alarm receiver
 * and follows the services it starts.
 */
package com.fensanix.sazz.offline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import __.CacheKeyIterator;
import android.app.*;
import android.content.*;
import android.net.Uri;
import com.fensanix.sazz.util.PicassoInitializer;
import java.io.File;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    Application app = RuntimeEnvironment.getApplication();

    String download(String name) throws Exception {
        // Creates an empty file in the folder DownloadStore lists and returns its file URI, which
        // is the key the art cache is expected to hold.
        File file = new File(app.getFilesDir(), "downloads/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return Uri.fromFile(file).toString();
    }

    Set<String> runJobs(String action, int count) throws Exception {
        app.startService(new Intent(app, AlbumArtService.class).setAction("com.fensanix.sazz.offline.arts." + action));
        // Intents that a job starts while it is being handled are picked up by the same loop, so
        // count reaches zero only if exactly the expected number of service starts happened.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; count--) {
            Robolectric.buildIntentService(AlbumArtService.class, i).create().handleIntent();
        }
        assertEquals(0, count);
        // The dispatcher has a single thread, so waiting on an empty task means every task queued
        // before it has finished.
        PicassoInitializer.picasso.getValue().dispatcher.submit(() -> { }).get();
        Set<String> keys = new HashSet<>();
        CacheKeyIterator it = new CacheKeyIterator(PicassoInitializer.diskCache.getValue());
        while (it.hasNext()) keys.add(it.next());
        return keys;
    }

    @Test
    public void artFollowsDownloads() throws Exception {
        String kept = download("kept"), gone = download("gone");
        AlbumArtService.enqueueArtDownload(app, kept);
        AlbumArtService.enqueueArtDownload(app, null);
        AlbumArtService.enqueueArtDownload(app, gone);
        // The null uri is expected to leave no key in the cache.
        assertEquals(Set.of(kept, gone), runJobs("DOWNLOAD", 3));
        // gone disappears from disk after its art is cached, so the INITIALIZE run is expected to
        // drop its key and add one for the newly downloaded file.
        new File(app.getFilesDir(), "downloads/gone").delete();
        String added = download("added");
        assertEquals(Set.of(kept, added), runJobs("INITIALIZE", 3));
    }

    /**
     * Fires the receiver with the given context and checks the expected chain: an INIT start of
     * the download service, which queues the art INITIALIZE job. It returns the created service so
     * its notification can be checked.
     */
    Service wake(Context context) {
        new OfflineRescheduleAlarmReceiver().onReceive(context, null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("androidx.media3.exoplayer.downloadService.action.INIT", start.getAction());
        Service service = Robolectric.buildService(MusicDownloadService.class, start).create().startCommand(0, 1).get();
        assertEquals("com.fensanix.sazz.offline.arts.INITIALIZE", shadowOf(app).getNextStartedService().getAction());
        return service;
    }

    @Test
    public void alarmWakesDownloadService() {
        assertNull(shadowOf(wake(app)).getLastForegroundNotification());
        // When startService throws IllegalStateException, the service is expected to end up in the
        // foreground with a notification, while the plain context above leaves it without one.
        assertNotNull(shadowOf(wake(new ContextWrapper(app) {
            public ComponentName startService(Intent service) {
                throw new IllegalStateException();
            }
        })).getLastForegroundNotification());
    }
}
