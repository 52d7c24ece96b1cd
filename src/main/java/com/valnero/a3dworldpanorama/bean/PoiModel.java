/*
 * Place record that travels between components as a Parcelable. writeToParcel writes the seven
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * lets Android rebuild instances from a parcel. The remaining methods are plain getters and
 * setters.
 */
package com.valnero.a3dworldpanorama.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiModel implements Parcelable {

    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;
    private double accuracy;
    private boolean world;

    /**
     * Leaves the strings null and the numbers 0, so unset coordinates read as 0,0 and world reads
     * as false.
     */
    public PoiModel() {
    }

    /**
     * The read order must match writeToParcel exactly. A new field has to go at the same position
     * in both methods, or every later value is read from the wrong bytes.
     */
    protected PoiModel(Parcel in) {
        name = in.readString();
        address = in.readString();
        city = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        accuracy = in.readDouble();
        // The boolean is written as one byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        world = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(accuracy);
        dest.writeByte((byte) (world ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's unparceling looks up this public static field. newArray only allocates the array
     * and leaves its slots null.
     */
    public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel in) {
            return new PoiModel(in);
        }

        @Override
        public PoiModel[] newArray(int size) {
            return new PoiModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public boolean isWorld() {
        return world;
    }

    public void setWorld(boolean world) {
        this.world = world;
    }
}
