/*
 * Holds the detail of one prescription as a tree of Parcelable objects. DataBean is the root and
 * holds patient data, order fields and a PrescriptionInfoBean; that holds groups of drugs, and
 * each drug holds two lists of unit options. Writing to a Parcel runs top-down: each writeToParcel
 * writes its own fields and then hands each child to writeParcelable or writeTypedList. Reading
 * mirrors this through each class's Parcel constructor and its CREATOR. The one rule linking the
 * classes is that every Parcel constructor must read fields in the exact order and with the exact
 * types that its writeToParcel wrote them.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Response wrapper whose payload type is DataBean; the envelope fields and how they are filled
 * come from BaseApiEntity, and this class adds only the nested payload types.
 */
public class ResPrescriptionDetail extends BaseApiEntity<ResPrescriptionDetail.DataBean> {

    /**
     * Root of the Parcelable tree, so a whole prescription detail can be put in an Intent or
     * Bundle in one call. Nested objects are parceled by value, so the receiver gets new instances
     * rather than the sender's objects.
     */
    public static class DataBean implements Parcelable {

        /**
         * Parceled with writeParcelable, which records the class name ahead of the content, so a
         * null value is allowed and comes back as null.
         */
        private PatientInfoBean patient_info;
        private int id;
        /**
         * Holds the clinician, status and drug groups; like patient_info it may be null when
         * parceled.
         */
        private PrescriptionInfoBean prescription_info;
        /**
         * A separate order_id is also kept in PrescriptionInfoBean; both are stored and parceled
         * on their own, and nothing here keeps them equal.
         */
        private int order_id;
        private int order_status;
        private String clinical_diagnosis_code;
        private int clinical_diagnosis_type;
        private String signature_img;
        private String phamist_signature_img;
        private String patient_history_of_allergry;
        private String doctor_history_of_allergry;
        /**
         * A Parcel has no boolean write here, so writeToParcel stores this flag as a byte of 1 or
         * 0.
         */
        private boolean is_treat;

        public String getPatient_history_of_allergry() {
            return patient_history_of_allergry;
        }

        public void setPatient_history_of_allergry(String patient_history_of_allergry) {
            this.patient_history_of_allergry = patient_history_of_allergry;
        }

        public String getDoctor_history_of_allergry() {
            return doctor_history_of_allergry;
        }

        public void setDoctor_history_of_allergry(String doctor_history_of_allergry) {
            this.doctor_history_of_allergry = doctor_history_of_allergry;
        }

        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        public String getPhamist_signature_img() {
            return phamist_signature_img;
        }

        public void setPhamist_signature_img(String phamist_signature_img) {
            this.phamist_signature_img = phamist_signature_img;
        }

        public String getSignature_img() {
            return signature_img;
        }

        public void setSignature_img(String signature_img) {
            this.signature_img = signature_img;
        }

        public int getClinical_diagnosis_type() {
            return clinical_diagnosis_type;
        }

        public void setClinical_diagnosis_type(int clinical_diagnosis_type) {
            this.clinical_diagnosis_type = clinical_diagnosis_type;
        }

        public String getClinical_diagnosis_code() {
            return clinical_diagnosis_code;
        }

        public void setClinical_diagnosis_code(String clinical_diagnosis_code) {
            this.clinical_diagnosis_code = clinical_diagnosis_code;
        }

        public PatientInfoBean getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfoBean patient_info) {
            this.patient_info = patient_info;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public PrescriptionInfoBean getPrescription_info() {
            return prescription_info;
        }

        public void setPrescription_info(PrescriptionInfoBean prescription_info) {
            this.prescription_info = prescription_info;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        /**
         * Leaves every reference null, every int 0 and every boolean false; the Parcel constructor
         * below is protected, so this is the public way to build an empty instance and fill it
         * with setters.
         */
        public DataBean() {}

        /**
         * The write order is a contract with the Parcel constructor. If two adjacent ints such as
         * order_id and order_status are swapped here only, an object with 12 and 3 comes back with
         * 3 and 12. If a String and an int fall out of step, every later read is misaligned.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flags the caller passed go on to the nested objects so they write under the same
            // conditions as this one.
            dest.writeParcelable(this.patient_info, flags);
            dest.writeInt(this.id);
            dest.writeParcelable(this.prescription_info, flags);
            dest.writeInt(this.order_id);
            dest.writeInt(this.order_status);
            dest.writeString(this.clinical_diagnosis_code);
            dest.writeInt(this.clinical_diagnosis_type);
            dest.writeString(this.signature_img);
            dest.writeString(this.phamist_signature_img);
            dest.writeString(this.patient_history_of_allergry);
            dest.writeString(this.doctor_history_of_allergry);
            // True is written as 1 and false as 0.
            dest.writeByte(this.is_treat ? (byte) 1 : (byte) 0);
        }

        /**
         * Mirrors writeToParcel field by field. Each readParcelable call gets the class loader of
         * the nested class so the class name stored in the Parcel can be resolved back to
         * PatientInfoBean or PrescriptionInfoBean.
         */
        protected DataBean(Parcel in) {
            this.patient_info = in.readParcelable(PatientInfoBean.class.getClassLoader());
            this.id = in.readInt();
            this.prescription_info = in.readParcelable(PrescriptionInfoBean.class.getClassLoader());
            this.order_id = in.readInt();
            this.order_status = in.readInt();
            this.clinical_diagnosis_code = in.readString();
            this.clinical_diagnosis_type = in.readInt();
            this.signature_img = in.readString();
            this.phamist_signature_img = in.readString();
            this.patient_history_of_allergry = in.readString();
            this.doctor_history_of_allergry = in.readString();
            // Any nonzero byte reads as true, so the 1/0 written above round-trips exactly.
            this.is_treat = in.readByte() != 0;
        }

        /**
         * Zero means the parceled content holds no file descriptors; each Parcelable class in this
         * tree returns 0 for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks this field up by reflection when rebuilding a DataBean, so it must stay
         * public, static, final and named CREATOR.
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

        /**
         * Prescription header (department, clinician, creation time, diagnosis, status, category,
         * remark, sign flag, rejection reason) plus its drug groups. It is parceled as a nested
         * object inside DataBean and reached through the CREATOR below.
         */
        public static class PrescriptionInfoBean implements Parcelable {

            private String clinical_department;
            private String doctor_name;
            private String doctor_title;
            /**
             * Kept as text; no date parsing is done in this class.
             */
            private String create_time;
            private String clinical_diagnosis;
            private int status;
            private int prescription_category;
            private String remark;
            /**
             * Stored in the Parcel as a byte of 1 or 0, like DataBean.is_treat.
             */
            private boolean is_sign;
            private int order_id;
            private String unpass_reason;
            /**
             * Each element is one group holding its own list of drugs; the list may be null or
             * empty, and both states survive parceling.
             */
            private List<PrescriptionDrugsBean> prescription_drugs;

            public String getDoctor_title() {
                return doctor_title;
            }

            public void setDoctor_title(String doctor_title) {
                this.doctor_title = doctor_title;
            }

            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getClinical_diagnosis() {
                return clinical_diagnosis;
            }

            public void setClinical_diagnosis(String clinical_diagnosis) {
                this.clinical_diagnosis = clinical_diagnosis;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPrescription_category() {
                return prescription_category;
            }

            public void setPrescription_category(int prescription_category) {
                this.prescription_category = prescription_category;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public boolean isIs_sign() {
                return is_sign;
            }

            public void setIs_sign(boolean is_sign) {
                this.is_sign = is_sign;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getUnpass_reason() {
                return unpass_reason;
            }

            public void setUnpass_reason(String unpass_reason) {
                this.unpass_reason = unpass_reason;
            }

            public List<PrescriptionDrugsBean> getPrescription_drugs() {
                return prescription_drugs;
            }

            public void setPrescription_drugs(List<PrescriptionDrugsBean> prescription_drugs) {
                this.prescription_drugs = prescription_drugs;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.clinical_department);
                dest.writeString(this.doctor_name);
                dest.writeString(this.doctor_title);
                dest.writeString(this.create_time);
                dest.writeString(this.clinical_diagnosis);
                dest.writeInt(this.status);
                dest.writeInt(this.prescription_category);
                dest.writeString(this.remark);
                // Written as 1 or 0 and read back with != 0.
                dest.writeByte(this.is_sign ? (byte) 1 : (byte) 0);
                dest.writeInt(this.order_id);
                dest.writeString(this.unpass_reason);
                // writeTypedList writes the element count and then each element's fields without
                // its class name, so the reader must use createTypedArrayList with
                // PrescriptionDrugsBean.CREATOR. A null list is written as count -1.
                dest.writeTypedList(this.prescription_drugs);
            }

            /**
             * Leaves every reference null, every int 0 and is_sign false, for filling with
             * setters.
             */
            public PrescriptionInfoBean() {

            }

            /**
             * Reads in the same order writeToParcel wrote. The drug groups come last, so any field
             * added after them must be added after them in both methods.
             */
            protected PrescriptionInfoBean(Parcel in) {
                this.clinical_department = in.readString();
                this.doctor_name = in.readString();
                this.doctor_title = in.readString();
                this.create_time = in.readString();
                this.clinical_diagnosis = in.readString();
                this.status = in.readInt();
                this.prescription_category = in.readInt();
                this.remark = in.readString();
                this.is_sign = in.readByte() != 0;
                this.order_id = in.readInt();
                this.unpass_reason = in.readString();
                // createTypedArrayList returns null when the written count was -1 and an empty
                // ArrayList when it was 0, so null and empty stay distinct after a round trip.
                this.prescription_drugs = in.createTypedArrayList(PrescriptionDrugsBean.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Found by reflection when readParcelable in DataBean rebuilds this object from its
             * recorded class name.
             */
            public static final Parcelable.Creator<PrescriptionInfoBean> CREATOR = new Parcelable.Creator<PrescriptionInfoBean>() {
                @Override
                public PrescriptionInfoBean createFromParcel(Parcel source) {
                    return new PrescriptionInfoBean(source);
                }

                @Override
                public PrescriptionInfoBean[] newArray(int size) {
                    return new PrescriptionInfoBean[size];
                }
            };

            /**
             * One group of drugs in a prescription: an int group id and the drugs that belong to
             * it. It is parceled as a typed list element, so it writes no class name of its own.
             */
            public static class PrescriptionDrugsBean implements Parcelable {

                /**
                 * An int here, while DrugsBean.group_id is a String; nothing in this file converts
                 * between the two or keeps them equal.
                 */
                private int group_id;
                /**
                 * May be null or empty; both states survive parceling through writeTypedList and
                 * createTypedArrayList.
                 */
                private List<DrugsBean> drugs;

                public int getGroup_id() {
                    return group_id;
                }

                public void setGroup_id(int group_id) {
                    this.group_id = group_id;
                }

                public List<DrugsBean> getDrugs() {
                    return drugs;
                }

                public void setDrugs(List<DrugsBean> drugs) {
                    this.drugs = drugs;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.group_id);
                    // Each drug is written in full through its own writeToParcel, which in turn
                    // writes its two unit lists, so one call here serializes the whole subtree.
                    dest.writeTypedList(this.drugs);
                }

                public PrescriptionDrugsBean() {

                }

                /**
                 * Reads the int first and then the typed list, matching writeToParcel.
                 */
                protected PrescriptionDrugsBean(Parcel in) {
                    this.group_id = in.readInt();
                    // Needs DrugsBean.CREATOR because the typed list carries no class names.
                    this.drugs = in.createTypedArrayList(DrugsBean.CREATOR);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by createTypedArrayList in PrescriptionInfoBean to build each group.
                 */
                public static final Parcelable.Creator<PrescriptionDrugsBean> CREATOR = new Parcelable.Creator<PrescriptionDrugsBean>() {
                    @Override
                    public PrescriptionDrugsBean createFromParcel(Parcel source) {
                        return new PrescriptionDrugsBean(source);
                    }

                    @Override
                    public PrescriptionDrugsBean[] newArray(int size) {
                        return new PrescriptionDrugsBean[size];
                    }
                };

                /**
                 * One drug line with dosing, frequency, duration, unit and conversion fields.
                 * Besides Parcelable it implements MultiItemEntity from the
                 * BaseRecyclerViewAdapterHelper library, so a multi-type adapter can ask
                 * getItemType which row layout to use for it.
                 */
                public static class DrugsBean implements Parcelable, MultiItemEntity {

                    /**
                     * Public and set from outside this class. It is not written to the Parcel or
                     * printed by toString, so a copy rebuilt from a Parcel has it at 0.
                     */
                    public int groupIndex;
                    /**
                     * Public like group_id; it is the first value written to the Parcel and the
                     * only field whose getter turns null into an empty string.
                     */
                    public String freq_num;
                    /**
                     * A String, unlike the int group id of the enclosing PrescriptionDrugsBean; it
                     * is parceled and printed by toString.
                     */
                    public String group_id;

                    private String name;
                    private String dosage_form;
                    private String specifications;
                    private String number;
                    private String unit;
                    private String dose_onetime;
                    private String usage_format;
                    private String dose_daily;
                    private String dose_unit;
                    private String freq;
                    private String days_of_medication;
                    private String special_requirements;
                    private String dose_total;
                    private int drug_id;
                    private String drugs_type;
                    private String usage;
                    private String all_unit;
                    private String onetime_unit;
                    /**
                     * Plain ints parceled with writeInt; their meaning is not checked or derived
                     * anywhere in this class.
                     */
                    private int single_unit_type;
                    private int total_unit_type;
                    /**
                     * This and the next two ratios are kept as text; no numeric parsing or unit
                     * conversion happens in this class.
                     */
                    private String clinic_conversion_ratio;
                    private String dose_conversion_ratio;
                    private String stock_conversion_ratio;
                    /**
                     * Options for the single-dose unit; parceled as a typed list before
                     * total_unit.
                     */
                    private List<SingelUnitBean> singel_unit;
                    /**
                     * Options for the total-quantity unit; it has the same shape as singel_unit
                     * but a separate element class and CREATOR.
                     */
                    private List<TotalUnitBean> total_unit;

                    /**
                     * Returns "" rather than null, so callers can concatenate or compare it
                     * without a null check. A drug whose freq_num was never set, or was parceled
                     * as null, still reads as empty text here. The other getters return their
                     * fields as they are, null included.
                     */
                    public String getFreq_num() {
                        return freq_num == null ? "" : freq_num;
                    }

                    public void setFreq_num(String freq_num) {
                        this.freq_num = freq_num;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getDosage_form() {
                        return dosage_form;
                    }

                    public void setDosage_form(String dosage_form) {
                        this.dosage_form = dosage_form;
                    }

                    public String getSpecifications() {
                        return specifications;
                    }

                    public void setSpecifications(String specifications) {
                        this.specifications = specifications;
                    }

                    public String getNumber() {
                        return number;
                    }

                    public void setNumber(String number) {
                        this.number = number;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public String getDose_onetime() {
                        return dose_onetime;
                    }

                    public void setDose_onetime(String dose_onetime) {
                        this.dose_onetime = dose_onetime;
                    }

                    public String getUsage_format() {
                        return usage_format;
                    }

                    public void setUsage_format(String usage_format) {
                        this.usage_format = usage_format;
                    }

                    public String getDose_daily() {
                        return dose_daily;
                    }

                    public void setDose_daily(String dose_daily) {
                        this.dose_daily = dose_daily;
                    }

                    public String getDose_unit() {
                        return dose_unit;
                    }

                    public void setDose_unit(String dose_unit) {
                        this.dose_unit = dose_unit;
                    }

                    public String getFreq() {
                        return freq;
                    }

                    public void setFreq(String freq) {
                        this.freq = freq;
                    }

                    public String getDays_of_medication() {
                        return days_of_medication;
                    }

                    public void setDays_of_medication(String days_of_medication) {
                        this.days_of_medication = days_of_medication;
                    }

                    public String getSpecial_requirements() {
                        return special_requirements;
                    }

                    public void setSpecial_requirements(String special_requirements) {
                        this.special_requirements = special_requirements;
                    }

                    public String getDose_total() {
                        return dose_total;
                    }

                    public void setDose_total(String dose_total) {
                        this.dose_total = dose_total;
                    }

                    public int getDrug_id() {
                        return drug_id;
                    }

                    public void setDrug_id(int drug_id) {
                        this.drug_id = drug_id;
                    }

                    public Object getDrugs_type() {
                        return drugs_type;
                    }

                    public void setDrugs_type(String drugs_type) {
                        this.drugs_type = drugs_type;
                    }

                    public String getUsage() {
                        return usage;
                    }

                    public void setUsage(String usage) {
                        this.usage = usage;
                    }

                    public String getAll_unit() {
                        return all_unit;
                    }

                    public void setAll_unit(String all_unit) {
                        this.all_unit = all_unit;
                    }

                    public String getOnetime_unit() {
                        return onetime_unit;
                    }

                    public void setOnetime_unit(String onetime_unit) {
                        this.onetime_unit = onetime_unit;
                    }

                    public int getSingle_unit_type() {
                        return single_unit_type;
                    }

                    public void setSingle_unit_type(int single_unit_type) {
                        this.single_unit_type = single_unit_type;
                    }

                    public int getTotal_unit_type() {
                        return total_unit_type;
                    }

                    public void setTotal_unit_type(int total_unit_type) {
                        this.total_unit_type = total_unit_type;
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

                    public String getStock_conversion_ratio() {
                        return stock_conversion_ratio;
                    }

                    public void setStock_conversion_ratio(String stock_conversion_ratio) {
                        this.stock_conversion_ratio = stock_conversion_ratio;
                    }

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

                    /**
                     * Prints group_id and the private fields in declaration order, but not
                     * freq_num, groupIndex or itemType. The unit lists print through the List's
                     * own toString, which calls each element's toString; the unit bean classes do
                     * not override it, so each element shows as its class name and hash code.
                     */
                    @Override
                    public String toString() {
                        return "DrugsBean{" +
                                "group_id='" + group_id + '\'' +
                                ", name='" + name + '\'' +
                                ", dosage_form='" + dosage_form + '\'' +
                                ", specifications='" + specifications + '\'' +
                                ", number='" + number + '\'' +
                                ", unit='" + unit + '\'' +
                                ", dose_onetime='" + dose_onetime + '\'' +
                                ", usage_format='" + usage_format + '\'' +
                                ", dose_daily='" + dose_daily + '\'' +
                                ", dose_unit='" + dose_unit + '\'' +
                                ", freq='" + freq + '\'' +
                                ", days_of_medication='" + days_of_medication + '\'' +
                                ", special_requirements='" + special_requirements + '\'' +
                                ", dose_total='" + dose_total + '\'' +
                                ", drug_id=" + drug_id +
                                ", drugs_type='" + drugs_type + '\'' +
                                ", usage='" + usage + '\'' +
                                ", all_unit='" + all_unit + '\'' +
                                ", onetime_unit='" + onetime_unit + '\'' +
                                ", single_unit_type=" + single_unit_type +
                                ", total_unit_type=" + total_unit_type +
                                ", clinic_conversion_ratio='" + clinic_conversion_ratio + '\'' +
                                ", dose_conversion_ratio='" + dose_conversion_ratio + '\'' +
                                ", stock_conversion_ratio='" + stock_conversion_ratio + '\'' +
                                ", singel_unit=" + singel_unit +
                                ", total_unit=" + total_unit +
                                '}';
                    }

                    /**
                     * Public and read by getItemType. It is not written to the Parcel, so a copy
                     * rebuilt through CREATOR reports item type 0 until the field is set again.
                     */
                    public int itemType;

                    /**
                     * Returns whatever was last stored in itemType with no mapping or default
                     * other than 0. A caller that stores 2 gets 2 back, and an adapter then picks
                     * the layout registered for 2.
                     */
                    @Override
                    public int getItemType() {
                        return itemType;
                    }

                    /**
                     * Leaves every String and list null and every int 0, including itemType and
                     * groupIndex.
                     */
                    public DrugsBean() {
                    }

                    /**
                     * Order: freq_num, group_id, then the private fields in declaration order with
                     * ints at drug_id, single_unit_type and total_unit_type, and the two unit
                     * lists last. Every entry here must be matched at the same position and with
                     * the same type in the Parcel constructor.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.freq_num);
                        dest.writeString(this.group_id);
                        dest.writeString(this.name);
                        dest.writeString(this.dosage_form);
                        dest.writeString(this.specifications);
                        dest.writeString(this.number);
                        dest.writeString(this.unit);
                        dest.writeString(this.dose_onetime);
                        dest.writeString(this.usage_format);
                        dest.writeString(this.dose_daily);
                        dest.writeString(this.dose_unit);
                        dest.writeString(this.freq);
                        dest.writeString(this.days_of_medication);
                        dest.writeString(this.special_requirements);
                        dest.writeString(this.dose_total);
                        dest.writeInt(this.drug_id);
                        dest.writeString(this.drugs_type);
                        dest.writeString(this.usage);
                        dest.writeString(this.all_unit);
                        dest.writeString(this.onetime_unit);
                        dest.writeInt(this.single_unit_type);
                        dest.writeInt(this.total_unit_type);
                        dest.writeString(this.clinic_conversion_ratio);
                        dest.writeString(this.dose_conversion_ratio);
                        dest.writeString(this.stock_conversion_ratio);
                        // singel_unit is written before total_unit. Both lists share the same
                        // element layout, so swapping them in only one of the two methods would
                        // not fail; it would quietly exchange the two lists.
                        dest.writeTypedList(this.singel_unit);
                        dest.writeTypedList(this.total_unit);
                    }

                    /**
                     * Reads freq_num and group_id first, then the private fields, in the same
                     * sequence writeToParcel used. The ints come back at the same three positions
                     * where they were written.
                     */
                    protected DrugsBean(Parcel in) {
                        this.freq_num = in.readString();
                        this.group_id = in.readString();
                        this.name = in.readString();
                        this.dosage_form = in.readString();
                        this.specifications = in.readString();
                        this.number = in.readString();
                        this.unit = in.readString();
                        this.dose_onetime = in.readString();
                        this.usage_format = in.readString();
                        this.dose_daily = in.readString();
                        this.dose_unit = in.readString();
                        this.freq = in.readString();
                        this.days_of_medication = in.readString();
                        this.special_requirements = in.readString();
                        this.dose_total = in.readString();
                        this.drug_id = in.readInt();
                        this.drugs_type = in.readString();
                        this.usage = in.readString();
                        this.all_unit = in.readString();
                        this.onetime_unit = in.readString();
                        this.single_unit_type = in.readInt();
                        this.total_unit_type = in.readInt();
                        this.clinic_conversion_ratio = in.readString();
                        this.dose_conversion_ratio = in.readString();
                        this.stock_conversion_ratio = in.readString();
                        // Each list needs the CREATOR of its own element class because typed lists
                        // carry no class names. A count of -1 gives null, and 0 gives an empty
                        // list.
                        this.singel_unit = in.createTypedArrayList(SingelUnitBean.CREATOR);
                        this.total_unit = in.createTypedArrayList(TotalUnitBean.CREATOR);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Used by createTypedArrayList in PrescriptionDrugsBean to rebuild each drug.
                     */
                    public static final Parcelable.Creator<DrugsBean> CREATOR = new Parcelable.Creator<DrugsBean>() {
                        @Override
                        public DrugsBean createFromParcel(Parcel source) {
                            return new DrugsBean(source);
                        }

                        @Override
                        public DrugsBean[] newArray(int size) {
                            return new DrugsBean[size];
                        }
                    };

                    /**
                     * One choice of unit for the total quantity: its text and an int type code. It
                     * is parceled as an element of DrugsBean.total_unit.
                     */
                    public static class TotalUnitBean implements Parcelable {

                        private String unit;
                        private int type;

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

                        /**
                         * Writes the unit text first and the type second; the Parcel constructor
                         * reads them in that order.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(this.unit);
                            dest.writeInt(this.type);
                        }

                        /**
                         * Leaves unit null and type 0.
                         */
                        public TotalUnitBean() {

                        }

                        /**
                         * Reads the String and then the int, matching writeToParcel.
                         */
                        protected TotalUnitBean(Parcel in) {
                            this.unit = in.readString();
                            this.type = in.readInt();
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Used by createTypedArrayList in DrugsBean to rebuild each element of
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
                     * One choice of unit for a single dose, with the same unit-and-type layout as
                     * TotalUnitBean. It is a separate class with its own CREATOR, so elements of
                     * the two lists are not interchangeable by type.
                     */
                    public static class SingelUnitBean implements Parcelable {

                        private String unit;
                        private int type;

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

                        /**
                         * Writes the unit text first and the int type second; the constructor
                         * below reads them back in the same order.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(this.unit);
                            dest.writeInt(this.type);
                        }

                        /**
                         * Leaves unit null and type 0.
                         */
                        public SingelUnitBean() {

                        }

                        /**
                         * Reads the String and then the int, matching writeToParcel.
                         */
                        protected SingelUnitBean(Parcel in) {
                            this.unit = in.readString();
                            this.type = in.readInt();
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Used by createTypedArrayList in DrugsBean to rebuild each element of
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
        }

        /**
         * Patient fields shown with a prescription. It is parceled as a nested object of DataBean
         * through writeParcelable and readParcelable.
         */
        public static class PatientInfoBean implements Parcelable {

            private String patient_name;
            /**
             * Kept as text, like height and weight; this class does no numeric parsing.
             */
            private String patient_age;
            /**
             * An int code stored next to the display text patient_gender_show; nothing here
             * derives one from the other, so both must be set.
             */
            private int gender;
            private String phone;
            private String patient_gender_show;
            private String height;
            private String weight;

            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            public String getPatient_age() {
                return patient_age;
            }

            public void setPatient_age(String patient_age) {
                this.patient_age = patient_age;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPatient_gender_show() {
                return patient_gender_show;
            }

            public void setPatient_gender_show(String patient_gender_show) {
                this.patient_gender_show = patient_gender_show;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            /**
             * Six Strings and one int at the third position; the Parcel constructor must keep
             * gender as the third read and read it with readInt.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.patient_name);
                dest.writeString(this.patient_age);
                dest.writeInt(this.gender);
                dest.writeString(this.phone);
                dest.writeString(this.patient_gender_show);
                dest.writeString(this.height);
                dest.writeString(this.weight);
            }

            /**
             * Leaves every String null and gender 0.
             */
            public PatientInfoBean() {
            }

            /**
             * Reads in the exact order writeToParcel wrote, so a field added to one method must go
             * in at the same position in the other.
             */
            protected PatientInfoBean(Parcel in) {
                this.patient_name = in.readString();
                this.patient_age = in.readString();
                this.gender = in.readInt();
                this.phone = in.readString();
                this.patient_gender_show = in.readString();
                this.height = in.readString();
                this.weight = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Found by reflection when readParcelable in DataBean rebuilds patient_info from its
             * recorded class name.
             */
            public static final Parcelable.Creator<PatientInfoBean> CREATOR = new Parcelable.Creator<PatientInfoBean>() {
                @Override
                public PatientInfoBean createFromParcel(Parcel source) {
                    return new PatientInfoBean(source);
                }

                @Override
                public PatientInfoBean[] newArray(int size) {
                    return new PatientInfoBean[size];
                }
            };
        }

    }
}
