// Stand-in for the image selector library's ImageSelector (vendored in this package): opens the
// selector (ImageSelectorActivity) for request IMAGE_REQUEST_CODE, from the fragment when one is
// given so that its onActivityResult gets the answer. The config is kept here for the selector, as
// views and loaders cannot travel in an Intent.
package com.evvaro.view.imagespicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    private static ImageConfig config;

    public static void open(Activity activity, ImageConfig imageConfig) {
        config = imageConfig;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), IMAGE_REQUEST_CODE);
    }

    public static void open(Fragment fragment, ImageConfig imageConfig) {
        config = imageConfig;
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ImageSelectorActivity.class),
                IMAGE_REQUEST_CODE);
    }

    static ImageConfig getImageConfig() {
        return config;
    }
}
