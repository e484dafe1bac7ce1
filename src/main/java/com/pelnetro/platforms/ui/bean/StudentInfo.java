/*
 * Model of a student's profile reply, reached through getData; every detail in DataBean, including
 * the evaluation score and the gender code, is a string.
 */
package com.pelnetro.platforms.ui.bean;

/**
 * A student's profile details. userGender "1" is male.
 */
public class StudentInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String adviser;
        private String className;
        private String suggestThatClass;
        /**
         * A string, so numeric use needs parsing.
         */
        private String evaluationScore;
        private String deptName;
        /**
         * Compare as "1".equals(getUserGender()), which also copes with a null value.
         */
        private String userGender;

        public String getAdviser() {
            return adviser;
        }

        public String getClassName() {
            return className;
        }

        public String getSuggestThatClass() {
            return suggestThatClass;
        }

        public String getEvaluationScore() {
            return evaluationScore;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getUserGender() {
            return userGender;
        }
    }
}
