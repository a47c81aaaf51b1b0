/*
 * Enums that pair numeric codes with Chinese display labels. Most also offer findByCode to turn a
 * code back into a constant, and each lookup returns a fixed constant for unknown codes, so a
 * caller cannot tell an unknown code from the fallback. The lookups work in different ways: most
 * index values() by code minus 1 and so depend on codes running 1, 2, 3 in declaration order.
 * Profession indexes by the code itself, and PHARMACIST_ORDER_STATUS scans because its codes have
 * a gap.
 */
package com.evnonor.internet_hospital_doctor.common;

public class Mapping {
    /**
     * Unlike the other enums, this one has non-final fields with setters, so setType or setName
     * changes that constant for every user for the rest of the process.
     */
    public enum SITUATION_TYPE {
        MEDICAL_RECORD(1, "病历"),
        PRESCRIPTION(2, "处方"),
        ADVISORY_INSTRUMENTS(3, "咨询文书"),;
        private int type;
        private String name;

        SITUATION_TYPE(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public enum Profession {//职业
        UNKNOWN(0, "未知"),
        DOCTOR(1, "医生"),
        PHARMACIST(2, "药师"),
        NURSE(3, "护士");
        private final int code;
        private final String name;

        Profession(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Indexes by the raw code because UNKNOWN sits at ordinal 0, so each code equals its
         * ordinal. For example, code 3 passes 3 < 4 and returns NURSE. Code 0 and code 4 both
         * return UNKNOWN.
         */
        public static Profession findByCode(int code) {
            if (1 <= code && code < Profession.values().length) {
                return Profession.values()[code];
            } else {
                return UNKNOWN;
            }
        }
    }

    public enum DoctorTitleCategory {//职称类别
        SENIOR(1, "正高"),
        DEPUTY_SENIOR(2, "副高"),
        MIDDLE(3, "中级"),
        ASSISTANT(4, "师级/助理"),
        SCHOLAR(5, "士级"),
        SPECIAL_APPOINTED(6, "特聘");
        private final int code;
        private final String name;

        DoctorTitleCategory(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Code 6 returns values()[5], SPECIAL_APPOINTED. Code 0 or 7 falls back to SENIOR, which
         * is also the valid result for code 1.
         */
        public static DoctorTitleCategory findByCode(int code) {
            if (1 <= code && code <= DoctorTitleCategory.values().length) {
                return DoctorTitleCategory.values()[code - 1];
            } else {
                return SENIOR;
            }
        }
    }

    public enum DoctorTitle {//职称
        MEDICAL_PRACTITIONER(1, "医士"),
        PHYSICIAN(2, "医师"),
        ATTENDING_DOCTOR(3, "主治医师"),
        DEPUTY_CHIEF_PHYSICIAN(4, "副主任医师"),
        CHIEF_PHYSICIAN(5, "主任医师"),

        //药师
        ASSISTANT_PHARMACIST(6, "药士"),
        PHARMACIST(7, "药师"),
        PHARMACIST_IN_CHARGE(8, "主管药师"),
        DEPUTY_CHIEF_PHARMACIST(9, "副主任药师"),
        CHIEF_PHARMACIST(10, "主任药师"),;

        private final int code;
        private final String name;

        DoctorTitle(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Codes 1 to 10 map to positions 0 to 9 across both the doctor and pharmacist titles, so
         * code 7 returns PHARMACIST. Anything outside that range returns MEDICAL_PRACTITIONER.
         */
        public static DoctorTitle findByCode(int code) {
            if (1 <= code && code <= DoctorTitle.values().length) {
                return DoctorTitle.values()[code - 1];
            } else {
                return MEDICAL_PRACTITIONER;
            }
        }
    }

    public enum PHARMACIST_ORDER_STATUS {// 患者订单状态(1:待审核,2:已通过,3:未通过)
        PENDING(1, "待审核"),
        COMPLETE(2, "已通过"),
        REJECTED(3, "未通过"),
        /**
         * Code 9 breaks the 1-to-3 run, which is why findByCode below scans instead of indexing.
         */
        FINISH(9, "已审核"),;
        private final int code;
        private final String name;

        PHARMACIST_ORDER_STATUS(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Compares each constant's code, so code 9 returns FINISH, while an unmatched code such as
         * 4 returns PENDING.
         */
        public static PHARMACIST_ORDER_STATUS findByCode(int code) {
            for (int i = 0; i < PHARMACIST_ORDER_STATUS.values().length; i++) {
                if (PHARMACIST_ORDER_STATUS.values()[i].getCode() == code) {
                    return PHARMACIST_ORDER_STATUS.values()[i];
                }
            }

            return PENDING;
        }
    }

    public enum ORDER_STATUS {// 订单状态
        TO_BE_PAID(1, "待支付"),
        PENDING(2, "待处理"),
        INTERROGATION(3, "咨询中"),
        REJECTED(4, "已拒绝"),
        COMPLETE(5, "已完成"),
        REFUNDED(6, "已退款"),
        CANCEL(7, "已取消"),
        REFUND(8, "退款中"),
        ALL_FINISH(9, "已处理"),;

        private final int code;
        private final String name;

        ORDER_STATUS(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Codes 1 to 9 are contiguous, so code 9 returns values()[8], ALL_FINISH, and code 10
         * falls back to TO_BE_PAID.
         */
        public static ORDER_STATUS findByCode(int code) {
            if (1 <= code && code <= ORDER_STATUS.values().length) {
                return ORDER_STATUS.values()[code - 1];
            } else {
                return TO_BE_PAID;
            }
        }
    }

    public enum GENDER_TYPE {
        GENDER_MAN(1, "男"),
        GENDER_WOMEN(2, "女"),;
        private final int code;
        private final String name;

        GENDER_TYPE(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the label rather than the constant: 1 gives "男", 2 gives "女", and any other
         * value gives an empty string.
         */
        public static String findByGender(int gender) {
            if (1 <= gender && gender <= GENDER_TYPE.values().length) {
                return GENDER_TYPE.values()[gender-1].getName();
            } else {
                return "";
            }
        }
    }

    /**
     * Codes 21 and 11 do not match positions, and no lookup method is provided.
     */
    public enum DIANOSIS_TYPE {
        CHINESE(21, "中药"),
        WEST(11, "西药"),;

        private final int code;
        private final String name;

        DIANOSIS_TYPE(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum INQUIRY_TYPE {
        TEXT_DIAGNOSE(1, "图文咨询"),
        VIDEO_DIAGNOSE(2, "视频咨询"),
        CHRONIC_PRESCRIPTION(3, "慢病续方"),;
        private final int code;
        private final String name;

        INQUIRY_TYPE(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Code 3 returns CHRONIC_PRESCRIPTION. The same label has code 5 in PayType, so codes from
         * the two enums are not interchangeable.
         */
        public static INQUIRY_TYPE findByCode(int code) {
            if (1 <= code && code <= INQUIRY_TYPE.values().length) {
                return INQUIRY_TYPE.values()[code - 1];
            } else {
                return TEXT_DIAGNOSE;
            }
        }
    }
    public enum PayType {
        TEXT_DIAGNOSE(1, "图文咨询"),
        VIDEO_DIAGNOSE(2, "视频咨询"),
        RESERVATION(3, "预约挂号"),
        MEDICINE_CONSULT(4, "用药咨询"),
        CHRONIC_PRESCRIPTION(5, "慢病续方"),
        BUY_PRESCRIPTION(6, "处方购买"),
        ADVISORY_PLATFORM(7, "健康咨询");;

        private final int code;
        private final String name;

        PayType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Codes 1 to 7 follow declaration order, so code 7 returns ADVISORY_PLATFORM and any other
         * value returns TEXT_DIAGNOSE.
         */
        public static PayType findByCode(int code) {
            if (1 <= code && code <= PayType.values().length) {
                return PayType.values()[code - 1];
            } else {
                return TEXT_DIAGNOSE;
            }
        }
    }

    /**
     * Carries only numeric codes 1 to 3 with no labels and no reverse lookup.
     */
    public enum MediaType {
        TYPE_PICTURE(1),
        TYPE_AUDIO(2),
        TYPE_VIDEO(3);

        private final int type;

        MediaType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Code 1 marks a large article and code 2 a small one.
     */
    public enum MediaArticleType {//( 文章类型:1大文章2小文章)
        TYPE_BIG(1),
        TYPE_SMALL(2);

        private final int type;

        MediaArticleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
