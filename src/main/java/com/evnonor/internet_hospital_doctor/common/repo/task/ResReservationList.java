/*
 * Models one page of reservation orders: a result code and description, pagination data, and a
 * list of PageData rows, each carrying order fields plus a nested PatientInfo and DoctorInfo.
 * Every class implements Parcelable, and parceling nests in order. The outer writeToParcel writes
 * the row list with writeTypedList; each PageData writes its own fields and then both info objects
 * with writeParcelable; the Parcel constructors read back in the same order at every level.
 * getEntityCode and getEntityDesc expose code and desc to BasePageEntity. processReservationTime
 * turns the doctor's date, start and stop into one display string.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

/**
 * Extends BasePageEntity rather than BaseApiEntity and declares code, desc, pagination and data
 * itself; writeToParcel writes only these four fields.
 */
public class ResReservationList extends BasePageEntity implements Parcelable {

    /**
     * Result code; getCode and getEntityCode both return this same field.
     */
    private int code;
    private String desc;
    private PaginationBean pagination;
    /**
     * Rows of the current page; nothing here gives it a default, so it can be null.
     */
    private List<PageData> data;

    /**
     * Rebuilds the page through the protected Parcel constructor wherever the framework unparcels
     * a ResReservationList.
     */
    public static final Creator<ResReservationList> CREATOR = new Creator<ResReservationList>() {
        @Override
        public ResReservationList createFromParcel(Parcel in) {
            return new ResReservationList(in);
        }

        @Override
        public ResReservationList[] newArray(int size) {
            return new ResReservationList[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<PageData> getData() {
        return data;
    }

    public void setData(List<PageData> data) {
        this.data = data;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Hands BasePageEntity the same code field that getCode returns, so the two accessors cannot
     * disagree.
     */
    @Override
    protected int getEntityCode() {
        return code;
    }

    /**
     * Same pairing for desc: the base class and getDesc read one field.
     */
    @Override
    protected String getEntityDesc() {
        return desc;
    }


    /**
     * Doctor and time-slot details of a reservation; all eight fields are strings, parceled in
     * declaration order.
     */
    public static class DoctorInfo implements Parcelable {

        private String portrait;
        private String hospital_name;
        private String title_show;
        private String clinical_department_show;
        private String doctor_name;
        private String date;
        private String start;
        private String stop;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getTitle_show() {
            return title_show;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public String getClinical_department_show() {
            return clinical_department_show;
        }

        public void setClinical_department_show(String clinical_department_show) {
            this.clinical_department_show = clinical_department_show;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getStop() {
            return stop;
        }

        public void setStop(String stop) {
            this.stop = stop;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order fixes the parcel layout: eight strings, from portrait to stop.
            // DoctorInfo(Parcel) reads them in the same order, and since all are strings a
            // mismatch would swap values silently.
            dest.writeString(this.portrait);
            dest.writeString(this.hospital_name);
            dest.writeString(this.title_show);
            dest.writeString(this.clinical_department_show);
            dest.writeString(this.doctor_name);
            dest.writeString(this.date);
            dest.writeString(this.start);
            dest.writeString(this.stop);
        }

        /**
         * Declared explicitly because the Parcel constructor removes the implicit no-argument one.
         */
        public DoctorInfo() {
        }

        protected DoctorInfo(Parcel in) {
            this.portrait = in.readString();
            this.hospital_name = in.readString();
            this.title_show = in.readString();
            this.clinical_department_show = in.readString();
            this.doctor_name = in.readString();
            this.date = in.readString();
            this.start = in.readString();
            this.stop = in.readString();
        }

        public static final Parcelable.Creator<DoctorInfo> CREATOR = new Parcelable.Creator<DoctorInfo>() {
            @Override
            public DoctorInfo createFromParcel(Parcel source) {
                return new DoctorInfo(source);
            }

            @Override
            public DoctorInfo[] newArray(int size) {
                return new DoctorInfo[size];
            }
        };
    }


    /**
     * Patient details of a reservation: five strings followed by the integer gender, which stays 0
     * unless set.
     */
    public static class PatientInfo implements Parcelable {

        private String portrait;
        private String patient_name;
        private String patient_id_card;
        private String gender_show;
        private String age;
        private int gender;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_id_card() {
            return patient_id_card;
        }

        public void setPatient_id_card(String patient_id_card) {
            this.patient_id_card = patient_id_card;
        }

        public String getGender_show() {
            return gender_show;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.portrait);
            dest.writeString(this.patient_name);
            dest.writeString(this.patient_id_card);
            dest.writeString(this.gender_show);
            dest.writeString(this.age);
            // The int is written last, after the five strings. PatientInfo(Parcel) must keep
            // readInt in the same final position, or later values would be misread.
            dest.writeInt(this.gender);
        }

        public PatientInfo() {
        }

        protected PatientInfo(Parcel in) {
            this.portrait = in.readString();
            this.patient_name = in.readString();
            this.patient_id_card = in.readString();
            this.gender_show = in.readString();
            this.age = in.readString();
            this.gender = in.readInt();
        }

        public static final Parcelable.Creator<PatientInfo> CREATOR = new Parcelable.Creator<PatientInfo>() {
            @Override
            public PatientInfo createFromParcel(Parcel source) {
                return new PatientInfo(source);
            }

            @Override
            public PatientInfo[] newArray(int size) {
                return new PatientInfo[size];
            }
        };
    }

    /**
     * One reservation row: id, type and status as ints, several display strings, and the nested
     * patient and doctor objects.
     */
    public static class PageData implements Parcelable {

        private int id;
        private int reservation_type;
        private String reservation_type_show;
        private String price;
        private int status;
        private String order_no;
        private String payment_time;
        private String status_show;
        private PatientInfo patient_info;
        private DoctorInfo doctor_info;
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getReservation_type() {
            return reservation_type;
        }

        public void setReservation_type(int reservation_type) {
            this.reservation_type = reservation_type;
        }

        public String getReservation_type_show() {
            return reservation_type_show;
        }

        public void setReservation_type_show(String reservation_type_show) {
            this.reservation_type_show = reservation_type_show;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public PatientInfo getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfo patient_info) {
            this.patient_info = patient_info;
        }

        /**
         * Static accessor returning the same CREATOR declared below in this class.
         */
        public static Creator<PageData> getCREATOR() {
            return CREATOR;
        }

        public DoctorInfo getDoctor_info() {
            return doctor_info;
        }

        public void setDoctor_info(DoctorInfo doctor_info) {
            this.doctor_info = doctor_info;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in ResReservationList(Parcel) to rebuild each row of the
         * page.
         */
        public static final Parcelable.Creator<PageData> CREATOR = new Parcelable.Creator<PageData>() {
            @Override
            public PageData createFromParcel(Parcel in) {
                return new PageData(in);
            }

            @Override
            public PageData[] newArray(int size) {
                return new PageData[size];
            }
        };

        public PageData() {
            // empty constructor
        }

        /**
         * The layout is int, int, string, string, int, four strings, then the two nested objects;
         * PageData(Parcel) must match it type for type.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.reservation_type);
            dest.writeString(this.reservation_type_show);
            dest.writeString(this.price);
            dest.writeInt(this.status);
            dest.writeString(this.order_no);
            dest.writeString(this.payment_time);
            dest.writeString(this.status_show);
            dest.writeString(this.create_time);
            // writeParcelable stores the nested object's class name before its fields, and writes
            // a null marker when patient_info or doctor_info is null.
            dest.writeParcelable(this.patient_info, flags);
            dest.writeParcelable(this.doctor_info, flags);
        }

        protected PageData(Parcel in) {
            this.id = in.readInt();
            this.reservation_type = in.readInt();
            this.reservation_type_show = in.readString();
            this.price = in.readString();
            this.status = in.readInt();
            this.order_no = in.readString();
            this.payment_time = in.readString();
            this.status_show = in.readString();
            this.create_time = in.readString();
            // readParcelable uses the given class loader to find the class named in the parcel,
            // and returns null where null was written. After unparceling, patient_info and
            // doctor_info may therefore be null.
            this.patient_info = in.readParcelable(PatientInfo.class.getClassLoader());
            this.doctor_info = in.readParcelable(DoctorInfo.class.getClassLoader());
        }


        /**
         * Builds the reservation time text from doctor_info. The checks run in this order, so a
         * missing stop value hides everything else.
         */
        public String processReservationTime() {
            DoctorInfo info = getDoctor_info();
            if (info == null) return "";

            // Without a stop value nothing is shown, even if date and start are set.
            if (TextUtils.isEmpty(info.getStop())) {
                return "";
            }

            // Stop present but start empty: only the date is returned, and it may itself be null.
            if (TextUtils.isEmpty(info.getStart())) {
                return info.getDate();
            }

            // Both ends present: date D, start 09:00 and stop 09:30 give "D 09:00-09:30", with one
            // space before the range and a hyphen inside it.
            StringBuilder builder = new StringBuilder();
            builder.append(info.getDate()).append(" ");
            builder.append(info.getStart()).append("-").append(info.getStop());
            return builder.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The outer layout is code, desc, the typed row list, then pagination;
     * ResReservationList(Parcel) reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.desc);
        // A null data list is written as a -1 length and comes back null; each row is written by
        // PageData.writeToParcel.
        dest.writeTypedList(this.data);
        // writeParcelable requires PaginationBean to be Parcelable and stores its class name along
        // with its data.
        dest.writeParcelable(this.pagination, flags);
    }

    /**
     * Needed explicitly because the Parcel constructor removes the implicit no-argument
     * constructor.
     */
    public ResReservationList() {
    }

    protected ResReservationList(Parcel in) {
        this.code = in.readInt();
        this.desc = in.readString();
        this.data = in.createTypedArrayList(PageData.CREATOR);
        // Pagination is read last, matching its last position in writeToParcel.
        this.pagination = in.readParcelable(PaginationBean.class.getClassLoader());
    }

}
