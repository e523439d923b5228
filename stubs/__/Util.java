// Stand-in for the media library's util.
package __;

import android.content.Context;
import android.content.Intent;

public class Util {
    public static void startForegroundService(Context context, Intent intent) {
        // No SDK check, unlike media3 Util, which calls startService below Android 8.
        context.startForegroundService(intent);
    }
}
