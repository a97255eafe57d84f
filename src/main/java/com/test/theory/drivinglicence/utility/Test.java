package com.test.theory.drivinglicence.utility;

/**
 * One question of a test: its text P1, options Q1 to Q4 ("" when unused), the right option's
 * number as text, the image name in assets ("" for none) and its explanation.
 */
public class Test {

    private int ID;
    /**
     * Answer is text such as "1", matching Q1 to Q4 by number. Any field may be null, as
     * Explication is in the tests.
     */
    private String P1, Q1, Q2, Q3, Q4, Answer, IDimg, Explication;

    /**
     * Every argument but ID is a String. Keep the order in step with the SELECT in
     * DataHelper.query, because a swap still compiles.
     */
    public Test(int ID, String P1, String Q1, String Q2, String Q3, String Q4, String Answer, String IDimg, String Explication) {
        this.ID = ID;
        this.P1 = P1;
        this.Q1 = Q1;
        this.Q2 = Q2;
        this.Q3 = Q3;
        this.Q4 = Q4;
        this.Answer = Answer;
        this.IDimg = IDimg;
        this.Explication = Explication;
    }

    public int getID() {
        return ID;
    }

    public String getP1() {
        return P1;
    }

    public String getQ1() {
        return Q1;
    }

    public String getQ2() {
        return Q2;
    }

    public String getQ3() {
        return Q3;
    }

    public String getQ4() {
        return Q4;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getIDimg() {
        return IDimg;
    }

    public String getExplication() {
        return Explication;
    }
}
