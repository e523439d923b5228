// Stand-in for the media library's util.
package __;

import android.content.Context;
import android.content.Intent;

public class uX0 {
    public static void U(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
