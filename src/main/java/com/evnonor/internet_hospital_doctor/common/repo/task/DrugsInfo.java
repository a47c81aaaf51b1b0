/*
 * Models an API response whose payload is a list of DataBean entries, each of which can be passed
 * between Android components through a Parcel. DataBean holds scalar drug fields, two lists of
 * unit entries, one one-time-unit entry and one frequency entry, and each nested type is
 * Parcelable in its own right. Writing a DataBean writes its own fields and then hands off to the
 * nested types' writeToParcel through writeTypedList and writeParcelable. Reading runs the
 * matching Parcel constructor, which calls the nested CREATORs in the same order. The write order
 * and the read order must stay identical, because a Parcel carries no field names.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * The payload type given to BaseApiEntity is a list of DataBean, so the response data is read as a
 * list of entries, not a single object.
 */
public class DrugsInfo extends BaseApiEntity<List<DrugsInfo.DataBean>> {

    /**
     * One drug entry. Fields are declared in scattered places in the class body, but the Parcel
     * layout is set only by writeToParcel and the Parcel constructor below, not by declaration
     * order.
     */
    public static class DataBean implements Parcelable {
        /**
         * Prints every field except onetime_unit_type. The two lists and freq print through their
         * own toString methods, and a null list or null freq prints as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "drug_id=" + drug_id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", specification='" + specification + '\'' +
                    ", dosage_form_show='" + dosage_form_show + '\'' +
                    ", price='" + price + '\'' +
                    ", unit_show='" + unit_show + '\'' +
                    ", usage_show='" + usage_show + '\'' +
                    ", stock_conversion_ratio='" + stock_conversion_ratio + '\'' +
                    ", clinic_conversion_ratio='" + clinic_conversion_ratio + '\'' +
                    ", dose_conversion_ratio='" + dose_conversion_ratio + '\'' +
                    ", singel_unit=" + singel_unit +
                    ", total_unit=" + total_unit +
                    ", usage='" + usage + '\'' +
                    ", onetime_unit='" + onetime_unit + '\'' +
                    ", dose_onetime='" + dose_onetime + '\'' +
                    ", freq=" + freq +
                    '}';
        }

        /**
         * May be null. A null value goes into the Parcel as a null marker and is read back as null
         * by readParcelable.
         */
        private OnetimeUnitType onetime_unit_type;

        public OnetimeUnitType getOnetime_unit_type() {
            return onetime_unit_type;
        }

        public void setOnetime_unit_type(OnetimeUnitType onetime_unit_type) {
            this.onetime_unit_type = onetime_unit_type;
        }

        /**
         * Has the same three fields and Parcel layout as SingelUnitBean and TotalUnitBean, but is
         * a distinct type. It is written with writeParcelable and read back through its own class
         * loader, not as a typed list item.
         */
        public static class OnetimeUnitType implements Parcelable {
            /**
             * 单位
             */
            private String unit;
            /**
             * 单位类型
             */
            private int type;
            /**
             * 单位id
             */
            private int uid;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes unit, type and uid in that order. The Parcel constructor must read them back
             * in exactly this order, or the string and the ints would be misread.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.unit);
                dest.writeInt(this.type);
                dest.writeInt(this.uid);
            }

            public OnetimeUnitType() {
            }

            /**
             * Protected, so code outside this package and its subclasses rebuilds instances from a
             * Parcel only through CREATOR.
             */
            protected OnetimeUnitType(Parcel in) {
                this.unit = in.readString();
                this.type = in.readInt();
                this.uid = in.readInt();
            }

            /**
             * Found by readParcelable in DataBean's Parcel constructor when it rebuilds
             * onetime_unit_type from the class name written alongside the data.
             */
            public static final Parcelable.Creator<OnetimeUnitType> CREATOR = new Parcelable.Creator<OnetimeUnitType>() {
                @Override
                public OnetimeUnitType createFromParcel(Parcel source) {
                    return new OnetimeUnitType(source);
                }

                @Override
                public OnetimeUnitType[] newArray(int size) {
                    return new OnetimeUnitType[size];
                }
            };
        }

        /**
         * Returns an empty string instead of null. writeToParcel writes the raw field, so a null
         * usage stays null across a Parcel round trip, and only this getter hides it.
         */
        public String getUsage() {
            return usage == null ? "" : usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        /**
         * Same null-to-empty substitution as getUsage. It applies only on read; the stored field
         * keeps null.
         */
        public String getOnetime_unit() {
            return onetime_unit == null ? "" : onetime_unit;
        }

        public void setOnetime_unit(String onetime_unit) {
            this.onetime_unit = onetime_unit;
        }

        /**
         * An unset dose_onetime reads as an empty string here but is still null in the field and
         * in the Parcel.
         */
        public String getDose_onetime() {
            return dose_onetime == null ? "" : dose_onetime;
        }

        public void setDose_onetime(String dose_onetime) {
            this.dose_onetime = dose_onetime;
        }

        /**
         * Unlike the other string fields of DataBean, these three are exposed through getters that
         * substitute an empty string for null.
         */
        private String usage;
        private String onetime_unit;
        private String dose_onetime;

        public Freq getFreq() {
            return freq;
        }

        public void setFreq(Freq freq) {
            this.freq = freq;
        }

        /**
         * May be null, like onetime_unit_type. It is written and read as a single Parcelable,
         * always directly after the one-time-unit entry.
         */
        private Freq freq;

        /**
         * Frequency entry made of an id, a daily count and a display title. Its Parcel layout is
         * int, int, string, the reverse type order of the unit beans.
         */
        public static class Freq implements Parcelable {
            /**
             * 频次id
             */
            private int id;
            /**
             * A plain count with no range check. 0 is both the default and what an unset value
             * reads back as after a Parcel round trip.
             */
            private int daily_times;
            /**
             * 前端显示用文字
             */
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDaily_times() {
                return daily_times;
            }

            public void setDaily_times(int daily_times) {
                this.daily_times = daily_times;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes id, daily_times and title. The Parcel constructor reads the same three values
             * in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.daily_times);
                dest.writeString(this.title);
            }

            public Freq() {
            }

            protected Freq(Parcel in) {
                this.id = in.readInt();
                this.daily_times = in.readInt();
                this.title = in.readString();
            }

            /**
             * Rebuilds a Freq through the protected Parcel constructor. newArray returns an array
             * of nulls of the requested size.
             */
            public static final Parcelable.Creator<Freq> CREATOR = new Parcelable.Creator<Freq>() {
                @Override
                public Freq createFromParcel(Parcel source) {
                    return new Freq(source);
                }

                @Override
                public Freq[] newArray(int size) {
                    return new Freq[size];
                }
            };

            @Override
            public String toString() {
                return "Freq{" +
                        "id=" + id +
                        ", daily_times=" + daily_times +
                        ", title='" + title + '\'' +
                        '}';
            }
        }

        /**
         * Core drug fields. price and the three conversion ratios are kept as strings, so any
         * arithmetic on them needs parsing by the caller.
         */
        private int drug_id;
        private String name;
        private int type;
        private String specification;
        private String dosage_form_show;
        private String price;
        private String unit_show;
        private String usage_show;
        private String stock_conversion_ratio;
        private String clinic_conversion_ratio;
        private String dose_conversion_ratio;
        /**
         * Either list may be null. writeTypedList writes a null marker for it and
         * createTypedArrayList then returns null, so readers must check both lists for null.
         */
        private List<SingelUnitBean> singel_unit;
        private List<TotalUnitBean> total_unit;

        public int getDrug_id() {
            return drug_id;
        }

        public void setDrug_id(int drug_id) {
            this.drug_id = drug_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getDosage_form_show() {
            return dosage_form_show;
        }

        public void setDosage_form_show(String dosage_form_show) {
            this.dosage_form_show = dosage_form_show;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit_show() {
            return unit_show;
        }

        public void setUnit_show(String unit_show) {
            this.unit_show = unit_show;
        }

        public String getUsage_show() {
            return usage_show;
        }

        public void setUsage_show(String usage_show) {
            this.usage_show = usage_show;
        }

        public String getStock_conversion_ratio() {
            return stock_conversion_ratio;
        }

        public void setStock_conversion_ratio(String stock_conversion_ratio) {
            this.stock_conversion_ratio = stock_conversion_ratio;
        }

        public String getClinic_conversion_ratio() {
            return clinic_conversion_ratio;
        }

        public void setClinic_conversion_ratio(String clinic_conversion_ratio) {
            this.clinic_conversion_ratio = clinic_conversion_ratio;
        }

        public String getDose_conversion_ratio() {
            return dose_conversion_ratio;
        }

        public void setDose_conversion_ratio(String dose_conversion_ratio) {
            this.dose_conversion_ratio = dose_conversion_ratio;
        }

        /**
         * Returns the stored list itself, so changes made through it change this entry.
         */
        public List<SingelUnitBean> getSingel_unit() {
            return singel_unit;
        }

        public void setSingel_unit(List<SingelUnitBean> singel_unit) {
            this.singel_unit = singel_unit;
        }

        public List<TotalUnitBean> getTotal_unit() {
            return total_unit;
        }

        public void setTotal_unit(List<TotalUnitBean> total_unit) {
            this.total_unit = total_unit;
        }

        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the Parcel format: eleven scalar fields, the two unit lists, the
         * three usage strings, then onetime_unit_type and freq. The Parcel constructor mirrors it
         * exactly, so a new field must be added at the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.drug_id);
            dest.writeString(this.name);
            dest.writeInt(this.type);
            dest.writeString(this.specification);
            dest.writeString(this.dosage_form_show);
            dest.writeString(this.price);
            dest.writeString(this.unit_show);
            dest.writeString(this.usage_show);
            dest.writeString(this.stock_conversion_ratio);
            dest.writeString(this.clinic_conversion_ratio);
            dest.writeString(this.dose_conversion_ratio);
            // Each element is written through its own writeToParcel without a class name. For that
            // reason the reader must name the element CREATOR explicitly.
            dest.writeTypedList(this.singel_unit);
            dest.writeTypedList(this.total_unit);
            dest.writeString(this.usage);
            dest.writeString(this.onetime_unit);
            dest.writeString(this.dose_onetime);
            // writeParcelable records the class name before the data so the reader can find the
            // matching CREATOR. flags are passed on unchanged.
            dest.writeParcelable(this.onetime_unit_type, flags);
            dest.writeParcelable(this.freq, flags);
        }

        /**
         * Reads in the same order writeToParcel wrote. The two lists come back as new ArrayLists
         * built by each bean's CREATOR, or as null when null was written.
         */
        protected DataBean(Parcel in) {
            this.drug_id = in.readInt();
            this.name = in.readString();
            this.type = in.readInt();
            this.specification = in.readString();
            this.dosage_form_show = in.readString();
            this.price = in.readString();
            this.unit_show = in.readString();
            this.usage_show = in.readString();
            this.stock_conversion_ratio = in.readString();
            this.clinic_conversion_ratio = in.readString();
            this.dose_conversion_ratio = in.readString();
            this.singel_unit = in.createTypedArrayList(SingelUnitBean.CREATOR);
            this.total_unit = in.createTypedArrayList(TotalUnitBean.CREATOR);
            this.usage = in.readString();
            this.onetime_unit = in.readString();
            this.dose_onetime = in.readString();
            // The class loader resolves the class name that writeParcelable wrote. readParcelable
            // returns null when null was written.
            this.onetime_unit_type = in.readParcelable(OnetimeUnitType.class.getClassLoader());
            this.freq = in.readParcelable(Freq.class.getClassLoader());
        }

        /**
         * Rebuilds a DataBean through the protected Parcel constructor. newArray returns an array
         * of nulls of the requested size, as the Creator contract expects.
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

        /**
         * Has the same fields and Parcel layout (string unit, int type, int uid) as
         * SingelUnitBean. DataBean keeps the two in separate lists and writes total_unit after
         * singel_unit.
         */
        public static class TotalUnitBean implements Parcelable {
            @Override
            public String toString() {
                return "TotalUnitBean{" +
                        "unit='" + unit + '\'' +
                        ", type=" + type +
                        ", uid=" + uid +
                        '}';
            }

            private String unit;
            private int type;
            private int uid;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order string, int, int must match the protected constructor below.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.unit);
                dest.writeInt(this.type);
                dest.writeInt(this.uid);
            }

            public TotalUnitBean() {
            }

            protected TotalUnitBean(Parcel in) {
                this.unit = in.readString();
                this.type = in.readInt();
                this.uid = in.readInt();
            }

            /**
             * Passed to createTypedArrayList in DataBean's Parcel constructor to rebuild
             * total_unit.
             */
            public static final Parcelable.Creator<TotalUnitBean> CREATOR = new Parcelable.Creator<TotalUnitBean>() {
                @Override
                public TotalUnitBean createFromParcel(Parcel source) {
                    return new TotalUnitBean(source);
                }

                @Override
                public TotalUnitBean[] newArray(int size) {
                    return new TotalUnitBean[size];
                }
            };
        }

        /**
         * Element type of singel_unit. It is kept separate from TotalUnitBean so each list is read
         * back with its own CREATOR.
         */
        public static class SingelUnitBean implements Parcelable {
            @Override
            public String toString() {
                return "SingelUnitBean{" +
                        "unit='" + unit + '\'' +
                        ", type=" + type +
                        ", uid=" + uid +
                        '}';
            }

            private String unit;
            private int type;
            private int uid;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order string, int, int must match the protected constructor below.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.unit);
                dest.writeInt(this.type);
                dest.writeInt(this.uid);
            }

            public SingelUnitBean() {
            }

            protected SingelUnitBean(Parcel in) {
                this.unit = in.readString();
                this.type = in.readInt();
                this.uid = in.readInt();
            }

            /**
             * Passed to createTypedArrayList in DataBean's Parcel constructor to rebuild
             * singel_unit.
             */
            public static final Parcelable.Creator<SingelUnitBean> CREATOR = new Parcelable.Creator<SingelUnitBean>() {
                @Override
                public SingelUnitBean createFromParcel(Parcel source) {
                    return new SingelUnitBean(source);
                }

                @Override
                public SingelUnitBean[] newArray(int size) {
                    return new SingelUnitBean[size];
                }
            };
        }
    }
}
