// Stand-in for the Baidu map SDK's PoiCitySearchOption (com.baidu.mapapi.search.poi): keyword, city and
// page (pageNum from 0, pageCapacity places per page, 10 by default).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String keyword;
    String city;
    int pageCapacity = 10;
    int pageNum = 0;

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
