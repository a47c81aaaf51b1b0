/*
 * Holds the medication-frequency dictionary as a list of entries in the standard response
 * envelope. Each entry pairs a title with a times-per-day count. Entries implement Parcelable, so
 * they can be put in an Intent or Bundle: title is written first, then daily_times, and both are
 * read back in that order.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：用药频次字典
 */
public class ConfigFreq extends BaseApiEntity<List<ConfigFreq.DataBean>> {

    /**
     * One frequency: the title shown and sent, and how many times a day it means. Parcelable
     * because AddDrugsSyncInfo carries it between screens.
     */
    public static class DataBean implements Parcelable {

        private String title;
        private int daily_times;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDaily_times() {
            return daily_times;
        }

        public void setDaily_times(int daily_times) {
            this.daily_times = daily_times;
        }

        public DataBean() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them. Changing the order on one
         * side only would mix up the string and int slots.
         */
        protected DataBean(Parcel in) {
            this.title = in.readString();
            this.daily_times = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeInt(this.daily_times);
        }

        /**
         * Android finds this static CREATOR field by name to rebuild DataBean objects from a
         * Parcel, and newArray gives it typed arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
