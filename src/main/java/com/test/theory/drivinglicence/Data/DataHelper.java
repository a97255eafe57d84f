/*
 * Builds the question database on first open by running the bundled SQL script one statement at a
 * time, then answers two lookups, by question ID and by test number, through one shared
 * parameterised query that maps each row to a Test. Callers must call openDataBase before either
 * lookup, because the query reads the dataBase field it sets, and close the helper afterwards.
 */
package com.test.theory.drivinglicence.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.test.theory.drivinglicence.utility.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The questions, in SQLite. The database is built on first open from the script
 * assets/questions.sql, one statement per ";".
 */
public class DataHelper extends SQLiteOpenHelper {

    private Context context;
    private SQLiteDatabase dataBase;

    public DataHelper(Context context) {
        super(context, "questions.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (Scanner script = new Scanner(context.getAssets().open("questions.sql"), "UTF-8")) {
            // The delimiter also takes the whitespace after each semicolon, so a trailing newline
            // after the last statement leaves no blank token to execute.
            script.useDelimiter(";\\s*");
            while (script.hasNext()) {
                db.execSQL(script.next());
            }
        } catch (IOException e) {
            // A missing or unreadable script aborts creation with an unchecked exception, because
            // onCreate cannot declare IOException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        dataBase = getReadableDatabase();
    }

    /** The question with that ID, or null. */
    public Test getAllQuestion(int id) {
        ArrayList<Test> list = query("ID", id);
        return list.isEmpty() ? null : list.get(0);
    }

    /** That test's questions, in order. */
    public ArrayList<Test> getAllQuestionC(int test) {
        return query("Test", test);
    }

    /**
     * column is joined into the SQL text while value is bound as a parameter, so column has to be
     * one of the fixed names the two callers pass; ORDER BY ID sets the question order.
     */
    private ArrayList<Test> query(String column, int value) {
        ArrayList<Test> list = new ArrayList<>();
        Cursor cursor = dataBase.rawQuery("SELECT ID, P1, Q1, Q2, Q3, Q4, Answer, IDimg, Explication FROM questions WHERE "
                + column + " = ? ORDER BY ID", new String[]{String.valueOf(value)});
        while (cursor.moveToNext()) {
            // Column indexes follow the SELECT list: 0 is the ID, 1 the question text, 2 to 5 the
            // options, then the answer, the image name and the explanation, in the order of Test's
            // constructor.
            list.add(new Test(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
                    cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8)));
        }
        cursor.close();
        return list;
    }
}
