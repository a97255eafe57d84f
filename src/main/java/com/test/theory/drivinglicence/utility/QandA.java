package com.test.theory.drivinglicence.utility;

/**
 * One topic of the list: its text, and a second field that the list passes in but doesn't read.
 */
public class QandA {

    private String question;
    /**
     * Stored but never read: there is no getter for it.
     */
    private String answer;

    public QandA(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }
}
