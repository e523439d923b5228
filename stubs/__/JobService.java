// Stand-in for the support library's job-intent service.
package __;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class JobService extends IntentService {
    public JobService() {
        super("JobService");
    }

    /**
     * jobId is ignored here; JobIntentService schedules jobs by it.
     */
    public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        context.startService(work.setClass(context, cls));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handleAction(intent);
    }

    public abstract void handleAction(Intent intent);
}
