// Stand-in for the AMap location SDK.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP }

    boolean onceLocation;
    long interval;

    /**
     * Empty setters here ignore their argument, whereas the AMap SDK applies each setting.
     */
    public void setLocationMode(AMapLocationMode mode) {}
    public void setGpsFirst(boolean gpsFirst) {}
    public void setHttpTimeOut(long httpTimeOut) {}

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {}

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {}
    public static void setLocationProtocol(AMapLocationProtocol protocol) {}
    public void setSensorEnable(boolean sensorEnable) {}
    public void setWifiScan(boolean wifiScan) {}
    public void setLocationCacheEnable(boolean locationCacheEnable) {}
}
