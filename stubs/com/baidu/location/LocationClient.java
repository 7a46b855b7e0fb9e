// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location). The device's position
// comes from the system property "baidu.location" as "lat,lng,city" (default: Tiananmen, Beijing,
// a place in the stand-in POI data). start() posts a fix to the registered listeners on the main
// looper, and repeats it every scanSpan ms when the option's scanSpan is 1000 or more, until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored here, whereas the real client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private static BDLocation currentLocation() {
        String[] parts = System.getProperty("baidu.location", "39.915119,116.403963,北京市").split(",");
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        location.city = parts[2].trim();
        // The radius is fixed and the direction stays 0, while the real SDK reports the measured
        // accuracy and heading.
        location.radius = 10;
        return location;
    }
}
