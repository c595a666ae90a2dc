// Stand-in for the AMap location SDK.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    private final int errorCode;

    AMapLocation(Location fix) {
        super(fix == null ? new Location(LocationManager.GPS_PROVIDER) : fix);
        errorCode = fix == null ? 1 : 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "no GPS fix";
    }

    public String getLocationDetail() {
        return errorCode == 0 ? "" : "the GPS provider has no location";
    }

    /**
     * Always empty here, unlike the AMap SDK, which returns the district name.
     */
    public String getDistrict() {
        return "";
    }
}
