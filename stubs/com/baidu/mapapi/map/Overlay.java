// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map): anything added to a map with
// BaiduMap.addOverlay (Marker, Polyline, Text).
package com.baidu.mapapi.map;

public abstract class Overlay {
}
