// Stand-in for the Baidu map SDK's PoiIndoorResult (com.baidu.mapapi.search.poi): the answer to an
// indoor search, which the app never makes.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
