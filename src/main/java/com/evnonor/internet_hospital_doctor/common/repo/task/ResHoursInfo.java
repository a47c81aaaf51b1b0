/*
 * Holds a response payload with two hour summaries, a month block and a total block, each carrying
 * a pending-confirmation and a confirmed hour count as strings. Every getter in the two blocks
 * returns "0" in place of a missing value, so display code can show a number without a null check.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResHoursInfo extends BaseApiEntity<ResHoursInfo.DataBean> {

    public static class DataBean {

        /**
         * Set through setMonth and read back through getTotalgetMonth; it stays null until
         * setMonth is called.
         */
        private ResHoursInfo.DataBean.MonthBean month;

        private ResHoursInfo.DataBean.TotalBean total;
        public ResHoursInfo.DataBean.MonthBean getTotalgetMonth() {
            return month;
        }

        public void setMonth(ResHoursInfo.DataBean.MonthBean month) {
            this.month = month;
        }

        public ResHoursInfo.DataBean.TotalBean getTotal() {
            return total;
        }

        public void setTotal(ResHoursInfo.DataBean.TotalBean total) {
            this.total = total;
        }

        /**
         * Both getters return "0" in place of null, so an unset field reads as zero hours; any
         * other value passes through unparsed, e.g. "12.5" is returned as "12.5".
         */
        public static class TotalBean {

            private String be_confirm_hour;

            private String confirmed_hour;

            public String getConfirmed_hour() {
                return confirmed_hour==null ?"0":confirmed_hour;
            }

            public void setConfirmed_hour(String confirmed_hour) {
                this.confirmed_hour = confirmed_hour;
            }

            public String getBe_confirm_hour() {
                return be_confirm_hour==null ?"0":be_confirm_hour;
            }

            public void setBe_confirm_hour(String be_confirm_hour) {
                this.be_confirm_hour = be_confirm_hour;
            }
        }

        /**
         * Same fields and the same null-to-"0" rule as TotalBean, kept as a separate type for the
         * month figures.
         */
        public static class MonthBean {

            private String be_confirm_hour;
            private String confirmed_hour;

            public String getConfirmed_hour() {
                return confirmed_hour==null ?"0":confirmed_hour;
            }

            public void setConfirmed_hour(String confirmed_hour) {
                this.confirmed_hour = confirmed_hour;
            }

            public String getBe_confirm_hour() {
                return be_confirm_hour==null ?"0":be_confirm_hour;
            }

            public void setBe_confirm_hour(String be_confirm_hour) {
                this.be_confirm_hour = be_confirm_hour;
            }
        }
    }
}
