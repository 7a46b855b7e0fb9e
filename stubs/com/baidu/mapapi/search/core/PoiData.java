// Part of the stand-in for the Baidu map SDK's search service (no class of the real SDK): the places
// the stand-in POI search and reverse geocoder answer from. They are read from the JSON file named
// by the system property "baidu.poi.file" (default stubs/baidu-poi.json, relative to the working
// directory): an array of {"name", "address", "city", "lat", "lng"} objects.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PoiData {

    public static List<PoiInfo> all() {
        File file = new File(System.getProperty("baidu.poi.file", "stubs/baidu-poi.json"));
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            List<PoiInfo> places = new ArrayList<PoiInfo>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                PoiInfo poi = new PoiInfo();
                poi.name = item.getString("name");
                poi.address = item.getString("address");
                poi.city = item.getString("city");
                poi.location = new LatLng(item.getDouble("lat"), item.getDouble("lng"));
                places.add(poi);
            }
            return places;
        } catch (IOException e) {
            throw new RuntimeException("cannot read POI data " + file.getAbsolutePath(), e);
        } catch (JSONException e) {
            throw new RuntimeException("bad POI data " + file.getAbsolutePath(), e);
        }
    }
}
