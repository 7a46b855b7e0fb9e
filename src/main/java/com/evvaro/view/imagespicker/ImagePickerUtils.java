/*
 * Builds image-selector configurations and opens the selector with them straight away, with one
 * static method per combination of caller type and selection mode. Each method creates a fresh
 * ImageLoader and hands it to an ImageConfig.Builder. It then applies the same four colors from
 * the caller's resources: text_login_blue for the steep toolbar and title background, and
 * colorBlack for the submit and title text. After adding its own selection options, it calls
 * build() and passes the result to ImageSelector.open. The Activity and Fragment variants differ
 * only in which object supplies resources and which open overload receives the config.
 */
package com.evvaro.view.imagespicker;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.evvaro.R;
import com.evvaro.util.ImageLoader;

import java.util.ArrayList;

/**
 * Holds only static helpers and no fields, so calls share no state and each produces an
 * independent configuration.
 */
public class ImagePickerUtils {

    /**
     * Multi-select capped at 9 images, with pathList and the container handed to the builder. The
     * container argument is 5 here, separate from the cap of 9, so changing one does not change
     * the other.
     */
    public static void setConfigs(Activity activity, ArrayList<String> pathList, ViewGroup container) {
        ImageConfig imageConfig;
        ImageLoader defaultImageLoader = new ImageLoader();
        ImageConfig.Builder b = new ImageConfig.Builder(defaultImageLoader)
            .steepToolBarColor(activity.getResources().getColor(R.color.text_login_blue))
            .titleBgColor(activity.getResources().getColor(R.color.text_login_blue))
            .titleSubmitTextColor(activity.getResources().getColor(R.color.colorBlack))
            .titleTextColor(activity.getResources().getColor(R.color.colorBlack))
            .mutiSelect()
            .mutiSelectMaxSize(9)
            .showCamera()
            .crop(1,2,500,1000)
            .setContainer(container,5,true)
            .pathList(pathList)
            .filePath("/temp/picture");

        // build() must come after every chained option, since anything set on the builder
        // afterwards would not reach the config passed to open.
        imageConfig = b.build();
        ImageSelector.open(activity, imageConfig);
    }

    /**
     * Same chain as setConfigs, except that the selection cap and the container argument are both
     * 3.
     */
    public static void set3Config(Activity activity, ArrayList<String> pathList, ViewGroup container) {
        ImageConfig imageConfig;
        ImageLoader defaultImageLoader = new ImageLoader();
        ImageConfig.Builder b = new ImageConfig.Builder(defaultImageLoader)
            .steepToolBarColor(activity.getResources().getColor(R.color.text_login_blue))
            .titleBgColor(activity.getResources().getColor(R.color.text_login_blue))
            .titleSubmitTextColor(activity.getResources().getColor(R.color.colorBlack))
            .titleTextColor(activity.getResources().getColor(R.color.colorBlack))
            .mutiSelect()
            .mutiSelectMaxSize(3)
            .showCamera()
            .crop(1,2,500,1000)
            .setContainer(container,3,true)
            .pathList(pathList)
            .filePath("/temp/picture");

        imageConfig = b.build();
        ImageSelector.open(activity, imageConfig);
    }

    /**
     * Fragment counterpart of set3Config: colors are read through fragment.getResources(), and the
     * Fragment overload of ImageSelector.open receives the config.
     */
    public static void set3ConfigF(Fragment fragment, ArrayList<String> pathList, ViewGroup container) {
        ImageConfig imageConfig;
        ImageLoader defaultImageLoader = new ImageLoader();
        ImageConfig.Builder b = new ImageConfig.Builder(defaultImageLoader)
            .steepToolBarColor(fragment.getResources().getColor(R.color.text_login_blue))
            .titleBgColor(fragment.getResources().getColor(R.color.text_login_blue))
            .titleSubmitTextColor(fragment.getResources().getColor(R.color.colorBlack))
            .titleTextColor(fragment.getResources().getColor(R.color.colorBlack))
            .mutiSelect()
            .mutiSelectMaxSize(3)
            .showCamera()
            .crop(1,2,500,1000)
            .setContainer(container,3,true)
            .pathList(pathList)
            .filePath("/temp/picture");

        imageConfig = b.build();
        ImageSelector.open(fragment, imageConfig);
    }

    /**
     * Single-select from a fragment with a container argument of 1. There is no pathList, cap or
     * crop call, so those options stay at whatever the builder holds by default.
     */
    public static void setConfigF(Fragment fragment, ViewGroup container) {
        ImageConfig imageConfig;
        ImageLoader defaultImageLoader = new ImageLoader();
        ImageConfig.Builder b = new ImageConfig.Builder(defaultImageLoader)
            .steepToolBarColor(fragment.getResources().getColor(R.color.text_login_blue))
            .titleBgColor(fragment.getResources().getColor(R.color.text_login_blue))
            .titleSubmitTextColor(fragment.getResources().getColor(R.color.colorBlack))
            .titleTextColor(fragment.getResources().getColor(R.color.colorBlack))
            .singleSelect()
            .setContainer(container, 1, true)
            .showCamera()
            .filePath("/temp/picture");

        imageConfig = b.build();
        ImageSelector.open(fragment, imageConfig);
    }

    /**
     * Single-select from an activity with camera and file path only: no container, pathList or
     * crop are set.
     */
    public static void setConfig(Activity activity) {
        ImageConfig imageConfig;
        ImageLoader defaultImageLoader = new ImageLoader();
        ImageConfig.Builder b = new ImageConfig.Builder(defaultImageLoader)
                .steepToolBarColor(activity.getResources().getColor(R.color.text_login_blue))
                .titleBgColor(activity.getResources().getColor(R.color.text_login_blue))
                .titleSubmitTextColor(activity.getResources().getColor(R.color.colorBlack))
                .titleTextColor(activity.getResources().getColor(R.color.colorBlack))
                .singleSelect()
                .showCamera()
                .filePath("/temp/picture");

        imageConfig = b.build();
        ImageSelector.open(activity, imageConfig);
    }
}
