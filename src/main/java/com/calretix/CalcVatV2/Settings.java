/*
 * Provides a settings screen for a VAT percentage and a point choice from "0" to "3". On creation
 * it loads both from MyDBHelper, using "10" and "0" when nothing is stored. The radio listener
 * keeps s_point in step with the checked button. Done writes both values to the database and to
 * the static fields of Common, reloads MainActivity.mThis through goUrl, then closes. Back closes
 * without saving.
 */
package com.calretix.CalcVatV2;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;

public class Settings extends Activity implements CompoundButton.OnCheckedChangeListener {

    /**
     * This static field is replaced with a new helper each time the screen is created.
     */
    static MyDBHelper mDBHelper;
    RadioButton radioButton0;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    String s_point = "0";
    EditText EditTextVat;
    ImageButton imageButtonBack;
    ImageButton imageButtonDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);


        mDBHelper = new MyDBHelper(this, MyDBHelper.dbNm, null, MyDBHelper.dbVer);

        EditTextVat = findViewById(R.id.EditTextVat);
        imageButtonBack = findViewById(R.id.imageButtonBack);
        imageButtonBack.setOnClickListener(view -> act_imageButtonBack());

        imageButtonDone = findViewById(R.id.imageButtonDone);
        imageButtonDone.setOnClickListener(view -> act_imageButtonDone());

        radioButton0 = findViewById(R.id.radioButton0);
        radioButton1 = findViewById(R.id.radioButton1);
        radioButton2 = findViewById(R.id.radioButton2);
        radioButton3 = findViewById(R.id.radioButton3);

        radioButton0.setOnCheckedChangeListener(this);
        radioButton1.setOnCheckedChangeListener(this);
        radioButton2.setOnCheckedChangeListener(this);
        radioButton3.setOnCheckedChangeListener(this);

        // The listeners are already registered, so the setChecked calls below trigger
        // onCheckedChanged. That callback writes back the same s_point value.
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        String per = mDBHelper.getKeyData(db, "per");
        s_point = mDBHelper.getKeyData(db, "point");
        db.close();
        if (per == null) per = "10";

        EditTextVat.setText(per);


        // The null guard must come before equals. A stored value outside "0" to "3" checks no
        // button, and s_point keeps that value until the user picks one.
        if (s_point == null) s_point = "0";
        if (s_point.equals("0")) radioButton0.setChecked(true);
        if (s_point.equals("1")) radioButton1.setChecked(true);
        if (s_point.equals("2")) radioButton2.setChecked(true);
        if (s_point.equals("3")) radioButton3.setChecked(true);
    }

    private void act_imageButtonDone() {

        String per = EditTextVat.getText().toString();
        // Only the decimal comma is normalised, so "7,5" is saved as "7.5". Any other text is
        // stored as typed.
        per = per.replace(",", ".");
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        mDBHelper.putKeyData(db, "per", per);
        mDBHelper.putKeyData(db, "point", s_point);
        Common.point = s_point;
        Common.per = per;
        db.close();
        // MainActivity.mThis must be non-null here. The flag is cleared before goUrl reloads the
        // page with the new values.
        MainActivity.mThis.isPageFinished = false;
        MainActivity.mThis.goUrl();
        finish();
    }

    private void act_imageButtonBack() {

        // Database and Common stay unchanged, so edits on this screen are discarded.
        finish();
    }


    @Override
    public void onCheckedChanged(CompoundButton _cb, boolean _isChecked) {
        // Uncheck events are ignored. Only the newly checked button's id changes s_point, and an
        // id not listed leaves it as it was.
        if (_isChecked) {
            switch (_cb.getId()) {

                case R.id.radioButton0:
                    s_point = "0";
                    break;
                case R.id.radioButton1:
                    s_point = "1";
                    break;
                case R.id.radioButton2:
                    s_point = "2";
                    break;
                case R.id.radioButton3:
                    s_point = "3";
                    break;

            }
        }
    }


}
