/*
 * Holds a pre-consultation record payload as plain accessor beans with no parceling: four history
 * text fields, clinical diagnoses as bare strings, and question entries made of content, answer
 * text and id. Unlike ResReadyConsultMedicalRecord, there is no chief complaint field, and the
 * diagnosis list holds strings rather than dictionary entries. The DataBean and QuestionBean types
 * of the two classes are therefore not interchangeable.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Supplies DataBean as BaseApiEntity's type argument; this class declares no members of its own.
 */
public class ResReadyConsultRecordList extends BaseApiEntity<ResReadyConsultRecordList.DataBean> {


    /**
     * Every getter returns its field unchanged, including both lists, so any of them may be null
     * if never set.
     */
    public static class DataBean {

        private String history_of_present_illness;
        private String history_of_past_illness;
        private String history_of_allergry;
        private String menstruation_history;
        /**
         * Each diagnosis here is a single string, not a ResSearchMedicalDict.DataBean as in the
         * parcelable record.
         */
        private List<String> clinical_diagnosis;
        private List<QuestionBean> question;


        public String getMenstruation_history() {
            return menstruation_history;
        }

        public void setMenstruation_history(String menstruation_history) {
            this.menstruation_history = menstruation_history;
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

        public List<String> getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(List<String> clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        /**
         * Has the same three fields as ResReadyConsultMedicalRecord.DataBean.QuestionBean but is a
         * separate type without Parcelable. Moving data between the two means copying the fields
         * one by one.
         */
        public static class QuestionBean {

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
        }
    }
}
