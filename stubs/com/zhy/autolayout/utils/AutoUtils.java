// Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout.utils). autoSize scales a view's own layout
// width and height, given in design pixels, to the screen: width by screen width / design width,
// height by screen height / design height (see AutoLayoutConifg). MATCH_PARENT/WRAP_CONTENT sizes,
// and a view with no layout params yet, are left as they are.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoUtils {

    public static void autoSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        config.init(view.getContext());
        // Every call scales the sizes again, unlike AutoLayout, whose autoSize tags the view and
        // skips views it has already scaled.
        if (params.width > 0) {
            params.width = params.width * config.getScreenWidth() / config.getDesignWidth();
        }
        if (params.height > 0) {
            params.height = params.height * config.getScreenHeight() / config.getDesignHeight();
        }
        view.setLayoutParams(params);
    }
}
