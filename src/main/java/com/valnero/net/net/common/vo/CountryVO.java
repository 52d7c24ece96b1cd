/*
 * A country entry from countries, parsed by Gson and made Parcelable so it can be passed in a
 * Parcel between Android components.
 */
package com.valnero.net.net.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryVO implements Parcelable {

    private long id;
    private String name;
    private String shortName;
    private int scenicCount;
    private String picimage;
    private boolean popular;

    public CountryVO() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go at the
     * same position in both, or every later field shifts.
     */
    protected CountryVO(Parcel in) {
        id = in.readLong();
        name = in.readString();
        shortName = in.readString();
        scenicCount = in.readInt();
        picimage = in.readString();
        // The boolean travels as one byte, 1 or 0, as written below.
        popular = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays.
     */
    public static final Creator<CountryVO> CREATOR = new Creator<CountryVO>() {
        @Override
        public CountryVO createFromParcel(Parcel in) {
            return new CountryVO(in);
        }

        @Override
        public CountryVO[] newArray(int size) {
            return new CountryVO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeInt(scenicCount);
        dest.writeString(picimage);
        dest.writeByte((byte) (popular ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so this returns 0.
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public int getScenicCount() {
        return scenicCount;
    }

    public String getPicimage() {
        return picimage;
    }

    public boolean isPopular() {
        return popular;
    }
}
