// Stand-in for the Baidu map SDK's Text overlay (com.baidu.mapapi.map): a label at a point on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Text extends Overlay {
    final String text;
    final LatLng position;
    final int bgColor;
    final int fontColor;
    final int fontSize;
    final int alignX;
    final int alignY;

    Text(String text, LatLng position, int bgColor, int fontColor, int fontSize, int alignX, int alignY) {
        this.text = text;
        this.position = position;
        this.bgColor = bgColor;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.alignX = alignX;
        this.alignY = alignY;
    }
}
