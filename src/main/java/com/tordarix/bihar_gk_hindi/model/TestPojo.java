package com.tordarix.bihar_gk_hindi.model;

/**
 * One quiz item as Gson reads it: the question, options A to D and the correct option's letter.
 */
public class TestPojo {
    private String question;
    private String a;
    private String b;
    private String c;
    private String d;
    private String correctAnswer;

    public String getQuestion() {
        return question;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }
}
