// Stand-in for the media library's download service.
package __;

import java.util.HashMap;

public class sB {
    public static final HashMap v = new HashMap();
}
