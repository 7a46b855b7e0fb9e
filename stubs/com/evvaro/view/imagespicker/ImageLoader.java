// Stand-in for the image selector library's ImageLoader (vendored in this package): how the selector
// shows an image file in an ImageView; the app supplies it (com.evvaro.util.ImageLoader).
package com.evvaro.view.imagespicker;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
