// Stand-in for the image selector library's ImageConfig (vendored in this package): what a pick
// allows and where its result goes. The selector (ImageSelectorActivity) uses: single or multiple
// choice and the most images (mutiSelectMaxSize, 9 by default); pathList, the caller's list that it
// fills with the chosen paths in place; the container (setContainer) where it shows the chosen
// images as thumbnails, rowCount to a row, a tap on one removing it when deletable; filePath, the
// folder under the app's cache where picked content is copied. The colours, showCamera and crop are
// kept as given: the device's gallery that does the picking has its own look and no crop step.
package com.evvaro.view.imagespicker;

import android.view.ViewGroup;

import java.util.ArrayList;

public class ImageConfig {
    final ImageLoader loader;
    final boolean mutiSelect;
    final int maxSize;
    final ArrayList<String> pathList;
    final String filePath;
    final ViewGroup container;
    final int rowCount;
    final boolean deletable;
    final int steepToolBarColor;
    final int titleBgColor;
    final int titleSubmitTextColor;
    final int titleTextColor;
    final boolean showCamera;
    final int[] crop;

    private ImageConfig(Builder b) {
        loader = b.loader;
        mutiSelect = b.mutiSelect;
        maxSize = b.maxSize;
        pathList = b.pathList;
        filePath = b.filePath;
        container = b.container;
        rowCount = b.rowCount;
        deletable = b.deletable;
        steepToolBarColor = b.steepToolBarColor;
        titleBgColor = b.titleBgColor;
        titleSubmitTextColor = b.titleSubmitTextColor;
        titleTextColor = b.titleTextColor;
        showCamera = b.showCamera;
        crop = b.crop;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean mutiSelect = true;
        private int maxSize = 9;
        private ArrayList<String> pathList;
        private String filePath = "/temp/picture";
        private ViewGroup container;
        private int rowCount;
        private boolean deletable;
        private int steepToolBarColor;
        private int titleBgColor;
        private int titleSubmitTextColor;
        private int titleTextColor;
        private boolean showCamera;
        private int[] crop;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            crop = new int[]{aspectX, aspectY, outputX, outputY};
            return this;
        }

        public Builder setContainer(ViewGroup container, int rowCount, boolean deletable) {
            this.container = container;
            this.rowCount = rowCount;
            this.deletable = deletable;
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
