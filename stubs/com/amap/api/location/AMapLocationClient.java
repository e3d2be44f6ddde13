/*
 * Plain stand-in for AMap's AMapLocationClient (com.amap.api.location), the device's location.
 * startLocation reports one fix, on the main looper, of the place the system properties give:
 *   stub.location.province, stub.location.city, stub.location.district, stub.location.street,
 *   stub.location.poi, stub.location.address, stub.location.lat, stub.location.lon,
 *   stub.location.accuracy (plain default: Dongcheng district, Beijing).
 * An unreadable number gives a fix with an error code instead. The device does not move, so one
 * fix per start is all a repeating client would learn too.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The error code AMap gives for bad location parameters. */
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(currentLocation());
                }
            }
        });
    }

    /** Drops a fix that has not been reported yet. */
    public void stopLocation() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Stops and forgets the listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The place the system properties give (see the class comment). */
    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("stub");
        try {
            location.setLatitude(Double.parseDouble(System.getProperty("stub.location.lat", "39.9288")));
            location.setLongitude(Double.parseDouble(System.getProperty("stub.location.lon", "116.4164")));
            location.setAccuracy(Float.parseFloat(System.getProperty("stub.location.accuracy", "30")));
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_CODE_INVALID_PARAMETER);
            location.setErrorInfo("bad stub.location number: " + e.getMessage());
            return location;
        }
        location.setTime(System.currentTimeMillis());
        location.setProvince(System.getProperty("stub.location.province", "北京市"));
        location.setCity(System.getProperty("stub.location.city", "北京市"));
        location.setDistrict(System.getProperty("stub.location.district", "东城区"));
        location.setStreet(System.getProperty("stub.location.street", "东长安街"));
        location.setPoiName(System.getProperty("stub.location.poi", ""));
        location.setAddress(System.getProperty("stub.location.address",
                location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet()));
        return location;
    }
}
