/*
 * Wraps an AMap location client so a caller can get the device's position through one callback.
 * initLocation must run before startLocation, because startLocation and stopLocation do nothing
 * while the client is null. Each fix arrives in the listener: a success is written to the static
 * coordinate fields, passed on, and then stops further updates, while an error is logged and
 * reported with zero coordinates. destroyLocation frees the client so that initLocation can build
 * a new one.
 */
package com.ralrerix.app.Util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AmapLocationUtil {
    public AmapLocationUtil(Context mContext) {
        this.mContext = mContext;
    }

    private Context mContext;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private onCallBackListener mOnCallBackListener = null;

    /**
     * Static, so every instance shares the last successful fix; both stay 0.0 until a first
     * success.
     */
    public static double longitude;
    public static double latitude;

    /**
     * A second call reuses the existing client but replaces its option and listener. If
     * construction throws, it returns with the client still null.
     */
    public void initLocation(Boolean isOnce) {
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(mContext);
            } catch (Exception e) {
                Log.println(0, "1", e.getMessage());
                return;
            }
        }
        locationOption = getDefaultOption(isOnce);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    private AMapLocationClientOption getDefaultOption(Boolean isOnce) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(true);
        option.setHttpTimeOut(10000);
        // Interval is in milliseconds, giving a fix every 2 seconds in continuous mode; the HTTP
        // timeout above is 10 seconds.
        option.setInterval(2000);
        option.setNeedAddress(false);
        option.setOnceLocation(isOnce);
        option.setOnceLocationLatest(false);
        // This setter is static, so the protocol applies to every client, not only this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(true);
        option.setWifiScan(true);
        option.setLocationCacheEnable(false);
        return option;
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            StringBuilder sb = new StringBuilder();
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    locationSuccess(longitude, latitude, true, location, location.getDistrict());
                    // Updates stop after the first success even in continuous mode, so another fix
                    // needs startLocation again.
                    stopLocation();
                } else {
                    sb.append("定位失败\n").append("错误码:" + location.getErrorCode() + "\n")
                            .append("错误信息:" + location.getErrorInfo() + "\n").append("错误描述:" + location.getLocationDetail() + "\n");
                    Log.e("---> 定位失败", sb.toString());
                    locationFailure(false, location);
                }
            } else {
                // The callback gets a null AMapLocation here, so listeners must handle null.
                locationFailure(false, location);
            }
        }
    };

    /**
     * isSuccess is ignored; the callback always gets 0, 0, false and an empty district.
     */
    private void locationFailure(boolean isSuccess, AMapLocation aMapLocation) {
        if (this.mOnCallBackListener != null) {
            this.mOnCallBackListener.onCallBack(0, 0, aMapLocation, false, "");
        }
    }

    /**
     * The isSuccess argument is ignored and true is always passed.
     */
    public void locationSuccess(double longitude, double latitude, boolean isSuccess, AMapLocation aMapLocation, String district) {
        if (this.mOnCallBackListener != null) {
            this.mOnCallBackListener.onCallBack(longitude, latitude, aMapLocation, true, district);
        }
    }

    public void setOnCallBackListener(onCallBackListener backListener) {
        this.mOnCallBackListener = backListener;
    }

    public void startLocation() {
        if (null != locationClient) {
            locationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    public void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            // Clearing both fields lets a later initLocation create a fresh client.
            locationClient = null;
            locationOption = null;
        }
    }

    public interface onCallBackListener {
        void onCallBack(double longitude, double latitude, AMapLocation aMapLocation, boolean isSuccess, String district);
    }
}
