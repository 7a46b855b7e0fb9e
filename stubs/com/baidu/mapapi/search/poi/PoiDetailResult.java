// Stand-in for the Baidu map SDK's PoiDetailResult (com.baidu.mapapi.search.poi): the answer to a
// place-detail search, which the app never makes.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
