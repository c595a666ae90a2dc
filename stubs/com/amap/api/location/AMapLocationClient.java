// Stand-in for the AMap location SDK.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            // Scheduled before the listener runs, so that a stopLocation() from it holds.
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
            // Reads only the last known GPS location, unlike the AMap SDK, which also locates by
            // network.
            listener.onLocationChanged(new AMapLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)));
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
    }
}
