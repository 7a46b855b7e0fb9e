// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi). The stand-in map needs no key
// check and no native library, so initialising has nothing to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        // Nothing to load: the stand-in map is plain Java.
    }
}
