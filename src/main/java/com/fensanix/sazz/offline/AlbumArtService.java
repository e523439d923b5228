/*
 * Keeps a disk image cache of album art in step with the set of downloaded file URIs, using three
 * intent actions run as queued jobs. INITIALIZE reads every key in the cache and queues a DOWNLOAD
 * job for each downloaded URI the cache lacks, then queues CLEAN_UP. DOWNLOAD builds a
 * low-priority fetch for one URI and hands it to the image loader's dispatcher with no target, so
 * the image only fills the cache. CLEAN_UP deletes cache entries whose key is not a downloaded
 * URI. The DownloadStore singleton and the shared disk cache are the state that the actions read
 * and change.
 */
package com.fensanix.sazz.offline;

import __.RequestKey;
import __.CacheKeyIterator;
import __.DiskCache;
import __.FetchAction;
import __.Request;
import __.RequestCreator;
import __.ImageLoader;
import __.DownloadStore;
import __.JobService;

import android.content.ContextWrapper;
import android.content.Intent;

import com.fensanix.sazz.util.PicassoInitializer;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Deprecated
public class AlbumArtService extends JobService {
    public static final int NO_FLAGS = 0;

    /**
     * A null URI queues nothing; otherwise the URI rides as an extra on a DOWNLOAD job under the
     * same job id that CLEAN_UP uses.
     */
    public static void enqueueArtDownload(ContextWrapper wrapper, String fileUri) {
        if (fileUri == null) return;

        Intent intent = new Intent(wrapper, AlbumArtService.class);
        intent.setAction("com.fensanix.sazz.offline.arts.DOWNLOAD");
        intent.putExtra("com.fensanix.sazz.offline.FILE_URI", fileUri);

        enqueueWork(wrapper, AlbumArtService.class, 51, intent);
    }

    @Override
    public final void handleAction(Intent intent) {
        String action = intent.getAction();
        if ("com.fensanix.sazz.offline.arts.INITIALIZE".equals(action)) {
            Set<String> keysInCache = new HashSet<>();
            // If reading keys throws, the set keeps only the keys read so far, and every URI
            // missing from it is queued for download.
            try {
                DiskCache cache = PicassoInitializer.diskCache.getValue();
                CacheKeyIterator iterator = new CacheKeyIterator(cache);
                while (iterator.hasNext()) {
                    keysInCache.add(iterator.next());
                }
            } catch (IOException ignored) {
            }

            List<String> keysInDownload = DownloadStore.getInstance().getFileUris();
            for (int i = 0, size = keysInDownload.size(); i < size; i++) {
                String key = keysInDownload.get(i);
                if (!keysInCache.contains(key)) {
                    enqueueArtDownload(this, key);
                }
            }

            // CLEAN_UP is queued after the loop has queued all of its downloads.
            Intent jobIntent = new Intent(this, AlbumArtService.class);
            jobIntent.setAction("com.fensanix.sazz.offline.arts.CLEAN_UP");
            enqueueWork(this, AlbumArtService.class, 51, jobIntent);
        } else if ("com.fensanix.sazz.offline.arts.DOWNLOAD".equals(action)) {
            String fileUri = intent.getStringExtra("com.fensanix.sazz.offline.FILE_URI");
            RequestCreator creator = PicassoInitializer.picasso.getValue().load(fileUri);

            // Fetch the art into the cache without a target, at low priority.
            ImageLoader imageLoader = creator.picasso;
            RequestKey key = new RequestKey(fileUri);

            long started = System.nanoTime();
            Request.Builder data = creator.data;
            // A builder with no URI ends the job with nothing fetched.
            if (data.uri == null) {
                return;
            }

            ImageLoader.Priority priority = data.priority;
            // LOW is set only when no priority was given, so an existing priority is kept.
            if (priority == null) {
                if (priority != null) {
                    throw new IllegalStateException("Priority already set.");
                }
                data.priority = ImageLoader.Priority.LOW;
            }

            Request request = creator.build(started);
            // A request whose id already has a cached action is not submitted again.
            if (imageLoader.getCachedAction(request.requestId) != null) {
                return;
            }

            FetchAction fetchAction = new FetchAction(imageLoader, request);
            fetchAction.key = key;
            imageLoader.dispatcher.submit(fetchAction);
        } else if ("com.fensanix.sazz.offline.arts.CLEAN_UP".equals(action)) {
            // A set gives a constant-time membership test for each cache key checked below.
            Set<String> keysInDownload = new HashSet<>();
            List<String> downloadKeys = DownloadStore.getInstance().getFileUris();
            for (int i = 0, size = downloadKeys.size(); i < size; i++) {
                keysInDownload.add(downloadKeys.get(i));
            }

            try {
                DiskCache cache = PicassoInitializer.diskCache.getValue();
                CacheKeyIterator iterator = new CacheKeyIterator(cache);
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!keysInDownload.contains(key)) {
                        // Removal goes through the iterator while walking the cache; an
                        // IOException stops cleanup and leaves the remaining entries in place.
                        iterator.remove();
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }

}
