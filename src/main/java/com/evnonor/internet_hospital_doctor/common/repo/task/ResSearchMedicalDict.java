/*
 * Response bean for a diagnosis dictionary search; its payload is a list of code and name pairs.
 * Each DataBean writes code then name to a Parcel, and the Parcel constructor reads them back in
 * that same order, so both sides must change together. equals and hashCode compare code and name,
 * so a HashSet or List.contains treats two separately built entries with equal text as one.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：诊断字典（ICD-10 / 中医）搜索结果
 */
public class ResSearchMedicalDict extends BaseApiEntity<List<ResSearchMedicalDict.DataBean>> {

    /**
     * One diagnosis. Parcelable because the search screen returns it in an Intent; two entries
     * with the same code and name are equal, so the diagnosis lists can refuse duplicates.
     */
    public static class DataBean implements Parcelable {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DataBean)) return false;
            DataBean other = (DataBean) o;
            // TextUtils.equals treats two nulls as equal, so two beans with both fields null
            // compare equal.
            return TextUtils.equals(code, other.code) && TextUtils.equals(name, other.name);
        }

        @Override
        public int hashCode() {
            // A null field counts as 0, so equal beans give equal hashes. For example, code null
            // and name null give 0*31+0 = 0.
            return (code == null ? 0 : code.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
        }

        /**
         * No-argument constructor for an empty bean that the setters fill afterwards.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Reads fields in the order writeToParcel writes them. Swapping either side would put
            // the code into name.
            this.code = in.readString();
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
        }

        /**
         * CREATOR is the static field the Parcelable contract uses to rebuild a DataBean from a
         * Parcel; newArray sizes arrays for typed array reads.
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
