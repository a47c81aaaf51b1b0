/*
 * Holds the response payload for a pre-consultation medical record: five free-text history fields,
 * a list of diagnosis entries reused from ResSearchMedicalDict.DataBean, and a list of question
 * entries. DataBean and its nested QuestionBean both implement Parcelable, so the record can be
 * written into an Android Parcel and rebuilt field for field. In each class, writeToParcel and the
 * protected Parcel constructor must handle values in the same order. Each class also exposes a
 * CREATOR that the framework and createTypedArrayList use to rebuild instances.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies DataBean as the type argument of BaseApiEntity; this class adds no members of its own.
 */
public class ResReadyConsultMedicalRecord extends BaseApiEntity<ResReadyConsultMedicalRecord.DataBean> {

    /**
     * Record body; every field starts null, and only the diagnosis getter puts a value in place of
     * null.
     */
    public static class DataBean implements Parcelable {
        private String menstruation_history;
        private String chief_complaint;
        private String history_of_present_illness;
        private String history_of_allergry;
        private String history_of_past_illness;
        private List<ResSearchMedicalDict.DataBean> clinical_diagnosis;
        private List<QuestionBean> question;

        public String getMenstruation_history() {
            return menstruation_history;
        }

        public void setMenstruation_history(String menstruation_history) {
            this.menstruation_history = menstruation_history;
        }

        public String getChief_complaint() {
            return chief_complaint;
        }

        public void setChief_complaint(String chief_complaint) {
            this.chief_complaint = chief_complaint;
        }

        public String getHistory_of_present_illness() {
            return history_of_present_illness;
        }

        public void setHistory_of_present_illness(String history_of_present_illness) {
            this.history_of_present_illness = history_of_present_illness;
        }

        public String getHistory_of_allergry() {
            return history_of_allergry;
        }

        public void setHistory_of_allergry(String history_of_allergry) {
            this.history_of_allergry = history_of_allergry;
        }

        public String getHistory_of_past_illness() {
            return history_of_past_illness;
        }

        public void setHistory_of_past_illness(String history_of_past_illness) {
            this.history_of_past_illness = history_of_past_illness;
        }

        /**
         * When the field is null this returns a fresh empty ArrayList that is not stored. Callers
         * can iterate without a null check, but items added to that returned list are dropped;
         * call setClinical_diagnosis to attach a list that is kept.
         */
        public List<ResSearchMedicalDict.DataBean> getClinical_diagnosis() {
            return clinical_diagnosis == null ? new ArrayList<>() : clinical_diagnosis;
        }

        public void setClinical_diagnosis(List<ResSearchMedicalDict.DataBean> clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        /**
         * Unlike getClinical_diagnosis, this returns the field as is. It can be null after the
         * no-argument constructor, or after reading a parcel that was written from a null list.
         */
        public List<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        /**
         * The protected Parcel constructor removes Java's implicit default constructor, so this
         * no-argument one must be declared explicitly.
         */
        public DataBean() {
            // empty constructor.
        }

        /**
         * A single question entry of three strings; its parcel form is those three strings in
         * field order.
         */
        public static class QuestionBean implements Parcelable {
            private String questionContent;
            private String answerPopuContent;
            private String id;

            public String getQuestionContent() {
                return questionContent;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public String getAnswerPopuContent() {
                return answerPopuContent;
            }

            public void setAnswerPopuContent(String answerPopuContent) {
                this.answerPopuContent = answerPopuContent;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public QuestionBean() {
                // empty constructor.
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Strings go out in the order content, answer, id; writeString accepts null, so
                // any of them may be unset.
                dest.writeString(this.questionContent);
                dest.writeString(this.answerPopuContent);
                dest.writeString(this.id);
            }

            /**
             * Reads the three strings back in the order writeToParcel wrote them. All three are
             * strings, so swapping two lines would exchange values without any error.
             */
            protected QuestionBean(Parcel in) {
                this.questionContent = in.readString();
                this.answerPopuContent = in.readString();
                this.id = in.readString();
            }

            /**
             * Used by createTypedArrayList in DataBean(Parcel) to rebuild each element of the
             * question list.
             */
            public static final Parcelable.Creator<QuestionBean> CREATOR = new Parcelable.Creator<QuestionBean>() {
                @Override
                public QuestionBean createFromParcel(Parcel source) {
                    return new QuestionBean(source);
                }

                @Override
                public QuestionBean[] newArray(int size) {
                    return new QuestionBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is five strings, then diagnoses, then questions; DataBean(Parcel) must
         * read in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.menstruation_history);
            dest.writeString(this.chief_complaint);
            dest.writeString(this.history_of_present_illness);
            dest.writeString(this.history_of_allergry);
            dest.writeString(this.history_of_past_illness);
            // writeTypedList records a null list with a length marker of -1 and writes each
            // element through its own writeToParcel. A null diagnosis list therefore comes back
            // null, not empty.
            dest.writeTypedList(this.clinical_diagnosis);
            dest.writeTypedList(this.question);
        }

        /**
         * Mirrors writeToParcel step for step: all five string reads come before the two list
         * reads.
         */
        protected DataBean(Parcel in) {
            this.menstruation_history = in.readString();
            this.chief_complaint = in.readString();
            this.history_of_present_illness = in.readString();
            this.history_of_allergry = in.readString();
            this.history_of_past_illness = in.readString();
            // Rebuilding the diagnosis elements depends on ResSearchMedicalDict.DataBean.CREATOR;
            // createTypedArrayList returns null when -1 was written.
            this.clinical_diagnosis = in.createTypedArrayList(ResSearchMedicalDict.DataBean.CREATOR);
            this.question = in.createTypedArrayList(QuestionBean.CREATOR);
        }

        /**
         * Entry point the framework uses to unparcel a DataBean; it delegates to the protected
         * constructor, and newArray sizes typed arrays for the same purpose.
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
}
