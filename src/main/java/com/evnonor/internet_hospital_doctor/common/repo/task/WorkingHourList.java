/*
 * Represents a paged list of DataBean records that can also travel through an Android Parcel. The
 * outer class holds code, desc, the DataBean list and a PaginationBean, and exposes code and desc
 * to BasePageEntity through getEntityCode and getEntityDesc. Each DataBean holds a date, hour
 * strings, a plan id, a confirmation flag, an int total and a list of WorkTimeSlot entries. Every
 * class writes its fields in writeToParcel and reads them back, in the same order, in a protected
 * Parcel constructor that its static CREATOR calls. Nested lists and the pagination bean are
 * rebuilt through their own CREATORs.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

public class WorkingHourList extends BasePageEntity implements Parcelable {

    private int code;
    private String desc;
    private List<DataBean> data;
    private PaginationBean pagination;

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

    /**
     * Returns the stored list as is, which may be null if none was set or if a null list was
     * parcelled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }


    /**
     * Overrides BasePageEntity's hook so the base class sees this object's code field, which is 0
     * until set.
     */
    @Override
    protected int getEntityCode() {
        return code;
    }

    /**
     * Gives BasePageEntity this object's desc field, which is null until set.
     */
    @Override
    protected String getEntityDesc() {
        return desc;
    }

    /**
     * Write order is code, desc, data, pagination, and the Parcel constructor must read in exactly
     * this order. A Parcel holds values by position, so any mismatch shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.desc);
        // Flattens each DataBean through its own writeToParcel. A null list is written as length
        // -1 and read back as null, not as an empty list.
        dest.writeTypedList(this.data);
        // writeParcelable stores the class name ahead of the object so readParcelable can locate
        // PaginationBean's CREATOR. A null pagination is written and read back as null.
        dest.writeParcelable(this.pagination, flags);
    }

    /**
     * Leaves every field at its default: code is 0, and desc, data and pagination are null.
     */
    public WorkingHourList() {
    }

    protected WorkingHourList(Parcel in) {
        this.code = in.readInt();
        this.desc = in.readString();
        // Rebuilds each element with DataBean.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
        // The class loader lets the Parcel load PaginationBean from the class name that
        // writeParcelable stored.
        this.pagination = in.readParcelable(PaginationBean.class.getClassLoader());
    }

    /**
     * Returns 0 because no field of this class or its nested beans is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a static field named CREATOR. Android looks it up to recreate single
     * objects and arrays of this class from a Parcel.
     */
    public static final Parcelable.Creator<WorkingHourList> CREATOR = new Parcelable.Creator<WorkingHourList>() {
        @Override
        public WorkingHourList createFromParcel(Parcel source) {
            return new WorkingHourList(source);
        }

        @Override
        public WorkingHourList[] newArray(int size) {
            return new WorkingHourList[size];
        }
    };

    public static class DataBean implements Parcelable {
        private String arrange_date;
        private String working_hours;
        private String deduction_hours;
        private String plan_id;
        private boolean is_confirm;
        private List<WorkTimeSlot> time_slot;
        /**
         * The only numeric field in DataBean, so it is written and read as an int, while every
         * other field except the flag travels as a string.
         */
        private int total_number_source;

        public int getTotal_number_source() {
            return total_number_source;
        }

        public void setTotal_number_source(int total_number_source) {
            this.total_number_source = total_number_source;
        }

        public boolean isIs_confirm() {
            return is_confirm;
        }

        public void setIs_confirm(boolean is_confirm) {
            this.is_confirm = is_confirm;
        }

        public String getArrange_date() {
            return arrange_date;
        }

        public void setArrange_date(String arrange_date) {
            this.arrange_date = arrange_date;
        }

        public String getWorking_hours() {
            return working_hours;
        }

        public void setWorking_hours(String working_hours) {
            this.working_hours = working_hours;
        }

        public String getDeduction_hours() {
            return deduction_hours;
        }

        public void setDeduction_hours(String deduction_hours) {
            this.deduction_hours = deduction_hours;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        /**
         * Returns the stored list as is, with no empty-list substitute, so null must be handled by
         * the caller.
         */
        public List<WorkTimeSlot> getTime_slot() {
            return time_slot;
        }

        public void setTime_slot(List<WorkTimeSlot> time_slot) {
            this.time_slot = time_slot;
        }

        public DataBean() {
        }

        /**
         * Writes seven values in order: four strings, the flag as a byte, the slot list and then
         * the int. DataBean(Parcel) reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.arrange_date);
            dest.writeString(this.working_hours);
            dest.writeString(this.deduction_hours);
            dest.writeString(this.plan_id);
            // The flag is stored as a single byte, 1 for true and 0 for false. The reader treats
            // any non-zero byte as true.
            dest.writeByte(this.is_confirm ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.time_slot);
            dest.writeInt(this.total_number_source);
        }

        protected DataBean(Parcel in) {
            this.arrange_date = in.readString();
            this.working_hours = in.readString();
            this.deduction_hours = in.readString();
            this.plan_id = in.readString();
            this.is_confirm = in.readByte() != 0;
            // Uses WorkTimeSlot.CREATOR, so WorkTimeSlot's own write and read order must also stay
            // aligned for this list to rebuild.
            this.time_slot = in.createTypedArrayList(WorkTimeSlot.CREATOR);
            this.total_number_source = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer class's Parcel constructor to rebuild each
         * element of the data list.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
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

    /**
     * Every field is a string, including source_num and time_out_hours, so callers parse them
     * before doing arithmetic.
     */
    public static class WorkTimeSlot implements Parcelable {
        private String start;
        private String end;
        private String source_num;
        private String time_out_hours;
        private String timeslot_id;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getSource_num() {
            return source_num;
        }

        public void setSource_num(String source_num) {
            this.source_num = source_num;
        }

        public String getTime_out_hours() {
            return time_out_hours;
        }

        public void setTime_out_hours(String time_out_hours) {
            this.time_out_hours = time_out_hours;
        }

        public String getTimeslot_id() {
            return timeslot_id;
        }

        public void setTimeslot_id(String timeslot_id) {
            this.timeslot_id = timeslot_id;
        }

        /**
         * Writes five strings in a fixed order, each of which may be null; a Parcel writes a null
         * string and reads it back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.start);
            dest.writeString(this.end);
            dest.writeString(this.source_num);
            dest.writeString(this.time_out_hours);
            dest.writeString(this.timeslot_id);
        }

        public WorkTimeSlot() {
        }

        /**
         * Reads start, end, source_num, time_out_hours and timeslot_id in write order. Reordering
         * either side swaps values silently, because every field has the same type.
         */
        protected WorkTimeSlot(Parcel in) {
            this.start = in.readString();
            this.end = in.readString();
            this.source_num = in.readString();
            this.time_out_hours = in.readString();
            this.timeslot_id = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<WorkTimeSlot> CREATOR = new Parcelable.Creator<WorkTimeSlot>() {
            @Override
            public WorkTimeSlot createFromParcel(Parcel source) {
                return new WorkTimeSlot(source);
            }

            @Override
            public WorkTimeSlot[] newArray(int size) {
                return new WorkTimeSlot[size];
            }
        };
    }

    /**
     * Holds the paging counters, which are all ints and default to 0 when absent.
     */
    public static class PaginationBean implements Parcelable {
        private int total_page;
        private int current_page;
        private int page_pieces;
        private int total_pieces;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPage_pieces() {
            return page_pieces;
        }

        public void setPage_pieces(int page_pieces) {
            this.page_pieces = page_pieces;
        }

        public int getTotal_pieces() {
            return total_pieces;
        }

        public void setTotal_pieces(int total_pieces) {
            this.total_pieces = total_pieces;
        }

        /**
         * Writes four ints in the order total_page, current_page, page_pieces, total_pieces.
         * Swapping two of them in either method would exchange their values without any error,
         * since all four have the same type.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total_page);
            dest.writeInt(this.current_page);
            dest.writeInt(this.page_pieces);
            dest.writeInt(this.total_pieces);
        }

        public PaginationBean() {
        }

        protected PaginationBean(Parcel in) {
            this.total_page = in.readInt();
            this.current_page = in.readInt();
            this.page_pieces = in.readInt();
            this.total_pieces = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by readParcelable in the outer class once it has found this class by name.
         */
        public static final Parcelable.Creator<PaginationBean> CREATOR = new Parcelable.Creator<PaginationBean>() {
            @Override
            public PaginationBean createFromParcel(Parcel source) {
                return new PaginationBean(source);
            }

            @Override
            public PaginationBean[] newArray(int size) {
                return new PaginationBean[size];
            }
        };
    }
}
