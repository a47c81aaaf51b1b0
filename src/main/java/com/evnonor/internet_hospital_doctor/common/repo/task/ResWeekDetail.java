/*
 * Models a weekly schedule as three nested beans, and DataBean is the type parameter passed to
 * BaseApiEntity. DataBean holds first_date, three status flags and a list of ArrangeList days.
 * Each ArrangeList holds a date, an is_add flag and a list of TimeSlot entries, and each TimeSlot
 * holds start, end, source_num and an id. The list getters and most string getters return an empty
 * value in place of null, but TimeSlot's start, end and source_num getters return raw nulls.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.text.TextUtils;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.ArrayList;
import java.util.List;

public class ResWeekDetail extends BaseApiEntity<ResWeekDetail.DataBean> {


    public static class DataBean {
        private String first_date;
        private List<ArrangeList> arrange_list;
        private boolean is_commit;
        private boolean is_draft;
        private boolean is_copy;

        public boolean isIs_copy() {
            return is_copy;
        }

        public void setIs_copy(boolean is_copy) {
            this.is_copy = is_copy;
        }

        public boolean isIs_commit() {
            return is_commit;
        }

        public void setIs_commit(boolean is_commit) {
            this.is_commit = is_commit;
        }

        public boolean is_draft() {
            return is_draft;
        }

        public void setIs_draft(boolean is_draft) {
            this.is_draft = is_draft;
        }

        public String getFirst_date() {
            return first_date == null ? "" : first_date;
        }

        public void setFirst_date(String first_date) {
            this.first_date = first_date;
        }

        /**
         * A null list yields a new empty ArrayList that is not stored, so items added to the
         * returned list are lost unless it is passed back through setArrange_list.
         */
        public List<ArrangeList> getArrange_list() {
            return arrange_list == null ? new ArrayList<ArrangeList>() : arrange_list;
        }

        public void setArrange_list(List<ArrangeList> arrange_list) {
            this.arrange_list = arrange_list;
        }

    }

    public static class ArrangeList {
        private String arrange_date;
        private boolean is_add;
        private List<TimeSlot> time_slot;

        public boolean isIs_add() {
            return is_add;
        }

        public void setIs_add(boolean is_add) {
            this.is_add = is_add;
        }

        /**
         * Same null handling as getArrange_list: the empty list returned for null is detached from
         * this bean until setTime_slot stores a list.
         */
        public List<TimeSlot> getTime_slot() {
            return time_slot == null ? new ArrayList<TimeSlot>() : time_slot;
        }

        public void setTime_slot(List<TimeSlot> time_slot) {
            this.time_slot = time_slot;
        }

        public String getArrange_date() {
            return arrange_date == null ? "" : arrange_date;
        }

        public void setArrange_date(String arrange_date) {
            this.arrange_date = arrange_date;
        }

    }

    public static class TimeSlot {
        private String start;
        private String end;
        private String source_num;
        private boolean is_update;
        private String timeslot_id;

        /**
         * Starts true for every new TimeSlot and changes only through setShowDeleteIcon.
         */
        private boolean showDeleteIcon = true;

        public boolean isIs_update() {
            return is_update;
        }

        public void setIs_update(boolean is_update) {
            this.is_update = is_update;
        }

        /**
         * Returns true when start, end and source_num are all empty (null or "") or all filled,
         * and false when only some are set. For example, start "09:00", end "10:00" and source_num
         * null fail the last check and return false, while three nulls pass the first check.
         */
        public boolean dataIsComplete() {
            if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end) && TextUtils.isEmpty(source_num)) {
                return true;
            }
            if (TextUtils.isEmpty(start)) {
                return false;
            }
            if (TextUtils.isEmpty(end)) {
                return false;
            }
            if (TextUtils.isEmpty(source_num)) {
                return false;
            }
            return true;
        }

        public String getTimeslot_id() {
            return timeslot_id == null ? "" : timeslot_id;
        }

        public void setTimeslot_id(String timeslot_id) {
            this.timeslot_id = timeslot_id;
        }

        public boolean isShowDeleteIcon() {
            return showDeleteIcon;
        }

        public void setShowDeleteIcon(boolean showDeleteIcon) {
            this.showDeleteIcon = showDeleteIcon;
        }

        /**
         * Unlike getTimeslot_id, this getter and the end and source_num getters return null when
         * the field is unset.
         */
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

    }
}
