/*
 * Builds a Baidu LocationClient for the given context and configures it for high-accuracy fixes in
 * bd09ll coordinates every three seconds, with address, location description and nearby-place
 * data. The option object is built on first request and cached, so the constructor and later
 * getClientOption callers share the same instance. The client is neither started nor exposed here.
 */
package com.evvaro.baiduditu;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    private LocationClient locationClient = null;
    private LocationClientOption clientOption;
    private Object lock = new Object();

    public LocationHelper(Context context){
        synchronized (lock){
            if(locationClient==null){
                locationClient = new LocationClient(context);
                locationClient.setLocOption(getClientOption());
            }
        }
    }

    /**
     * Builds the option once and returns the same object afterwards, so changes a caller makes to
     * it are visible to later callers.
     */
    public LocationClientOption getClientOption(){
        if(clientOption==null){
            clientOption = new LocationClientOption();
            clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            clientOption.setCoorType("bd09ll");
            // 3000 ms asks the client for a new fix every three seconds once started.
            clientOption.setScanSpan(3000);
            clientOption.setIsNeedAddress(true);
            clientOption.setIsNeedLocationDescribe(true);
            clientOption.setNeedDeviceDirect(false);
            clientOption.setLocationNotify(false);
            clientOption.setIgnoreKillProcess(true);
            clientOption.setIsNeedLocationDescribe(true);
            clientOption.setIsNeedLocationPoiList(true);
            clientOption.SetIgnoreCacheException(false);
            clientOption.setIsNeedAltitude(false);

        }
        return clientOption;
    }
}
