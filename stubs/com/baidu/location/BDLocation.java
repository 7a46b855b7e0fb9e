// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): one location fix.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    String city;
    float radius;
    float direction;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees. */
    public float getDirection() {
        return direction;
    }
}
