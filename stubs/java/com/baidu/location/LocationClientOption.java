// Stand-in for the Baidu location SDK's LocationClientOption: the request settings (mode and GPS pick the providers).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    /**
     * Only locationMode and openGps are read, by LocationClient; the Baidu SDK also acts on the
     * other settings here.
     */
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean openGps = true;
    String coorType = "bd09ll";
    int scanSpan;
    boolean needAltitude, needAddress, needLocationDescribe, locationNotify, needDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode == null ? LocationMode.Hight_Accuracy : mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAltitude(boolean need) {
        needAltitude = need;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setNeedDeviceDirect(boolean need) {
        needDeviceDirect = need;
    }
}
