/*
 * Parcelable holder that carries a chosen frequency (ConfigFreq.DataBean) plus usage text and
 * usage day between Android components, for example through an Intent or Bundle.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

public class AddDrugsSyncInfo implements Parcelable{
    public ConfigFreq.DataBean freq;
    public String usageText;
    public String usageDay;

    public AddDrugsSyncInfo() {
    }

    public static final Creator<AddDrugsSyncInfo> CREATOR = new Creator<AddDrugsSyncInfo>() {
        @Override
        public AddDrugsSyncInfo createFromParcel(Parcel in) {
            return new AddDrugsSyncInfo(in);
        }

        @Override
        public AddDrugsSyncInfo[] newArray(int size) {
            return new AddDrugsSyncInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes freq, usageDay, usageText in that order. The Parcel constructor must read in the
        // same order; swapping the two readString calls would silently exchange the two strings.
        dest.writeParcelable(freq, flags);
        dest.writeString(usageDay);
        dest.writeString(usageText);
    }

    protected AddDrugsSyncInfo(Parcel in) {
        // The class loader of ConfigFreq.DataBean lets the nested Parcelable be recreated. A null
        // freq written by writeParcelable comes back as null.
        freq = in.readParcelable(ConfigFreq.DataBean.class.getClassLoader());
        usageDay = in.readString();
        usageText = in.readString();
    }
}
