// Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map): the image of a marker or
// info window, either a drawable resource or a bitmap drawn from a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
