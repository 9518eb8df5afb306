/*
 * Dialog-style screen for choosing a sleep timer length in minutes, either from four presets (30,
 * 60, 90, 120) or from a custom field that the icon or hint text reveals. The activity is its own
 * click listener, dispatches on view id and keeps the preset radios exclusive by hand. On OK,
 * selectedMinutes resolves the choice. The result is saved in the "time" preferences under
 * "time_default" and returned as the "timer" extra with result code 113 before the screen
 * finishes.
 */
package com.zenravik.sleepmusic.rainsound;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class TimerDurationActivity extends Activity implements View.OnClickListener {

    private RadioButton radio30, radio60, radio90, radio120; // preset durations
    private ImageView customIcon; // custom ICON
    private EditText customDuration; // for setting custom time
    private TextView hintView; // also opens the custom time field
    private Button okButton; // use to fire ok

    /**
     * Must run before bindListeners, which uses these fields; because 30 minutes starts checked,
     * pressing OK with no other choice returns 30.
     */
    public void findViews() {
        this.radio30 = (RadioButton) findViewById(R.id.rb0); // 30minutes
        radio30.setChecked(true); // selected by default
        this.radio60 = (RadioButton) findViewById(R.id.rb1); // 60
        this.radio90 = (RadioButton) findViewById(R.id.rb2); // 90
        this.radio120 = (RadioButton) findViewById(R.id.rb3); // 120
        this.customIcon = (ImageView) findViewById(R.id.ic); // custom icon
        this.customDuration = (EditText) findViewById(R.id.edt); // custom duration in minutes
        this.okButton = (Button) findViewById(R.id.buttonOK); // USE to confirm
        this.hintView = (TextView) findViewById(R.id.tv);
    }

    public void bindListeners() {


        radio30.setOnClickListener(this);
        radio60.setOnClickListener(this);
        radio90.setOnClickListener(this);
        radio120.setOnClickListener(this);
        customIcon.setOnClickListener(this);
        okButton.setOnClickListener(this);
        hintView.setOnClickListener(this);
    }

    // falls back to 60 minutes when no valid custom value is entered
    public int selectedMinutes() {
        int minutes = 60;
        // Presets are tested in order and the first checked one wins; the custom field is read
        // only when all four are clear.
        if (this.radio30.isChecked()) {
            minutes = 30;
        } else if (this.radio60.isChecked()) {
            minutes = 60;
        } else if (this.radio90.isChecked()) {
            minutes = 90;
        } else if (this.radio120.isChecked()) {
            minutes = 120;
        } else {
            int customMinutes = 0;
            try {
                customMinutes = Integer.parseInt(customDuration.getText()
                        .toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only zero is rejected: "45" gives 45, "abc" or "0" gives 60, and "-5" passes through
            // as -5.
            if (customMinutes != 0) {
                minutes = customMinutes;
            }
        }

        return minutes;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each preset case checks only its own radio and hides the custom field, so
            // selectedMinutes never reaches the custom text.
            case R.id.rb0:
                radio30.setChecked(true);
                radio60.setChecked(false);
                radio90.setChecked(false);
                radio120.setChecked(false);
                customDuration.setVisibility(View.GONE);

                break;
            case R.id.rb1:
                radio30.setChecked(false);
                radio60.setChecked(true);
                radio90.setChecked(false);
                radio120.setChecked(false);
                customDuration.setVisibility(View.GONE);

                break;
            case R.id.rb2:
                customDuration.setVisibility(View.GONE);
                radio30.setChecked(false);
                radio60.setChecked(false);
                radio90.setChecked(true);
                radio120.setChecked(false);

                break;
            case R.id.rb3:
                customDuration.setVisibility(View.GONE);
                radio30.setChecked(false);
                radio60.setChecked(false);
                radio90.setChecked(false);
                radio120.setChecked(true);

                break;
            // Clearing all four radios routes selectedMinutes to the custom branch. The prefilled
            // resource text is selected on focus so typing replaces it; if it is left as is and is
            // not a whole number, OK gives 60.
            case R.id.ic:
                customDuration.setVisibility(View.VISIBLE);
                customDuration.setText(R.string.edtSetTime);
                customDuration.setSelectAllOnFocus(true);
                this.radio30.setChecked(false);
                this.radio60.setChecked(false);
                this.radio90.setChecked(false);
                this.radio120.setChecked(false);
                break;
            // Same as tapping the icon.
            case R.id.tv:
                customDuration.setVisibility(View.VISIBLE);
                customDuration.setText(R.string.edtSetTime);
                customDuration.setSelectAllOnFocus(true);
                this.radio30.setChecked(false);
                this.radio60.setChecked(false);
                this.radio90.setChecked(false);
                this.radio120.setChecked(false);
                break;
            case R.id.buttonOK:
                int selectedMinutes = selectedMinutes();

                SharedPreferences.Editor editor = getSharedPreferences("time", MODE_PRIVATE).edit();
                editor.putInt("time_default", selectedMinutes);
                // commit writes the preference synchronously before the result is set.
                editor.commit();

                // The launching intent is reused as the result data.
                Intent intent = getIntent();
                intent.putExtra("timer", selectedMinutes);
                setResult(113, intent);
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_timer);
        // Touches outside the dialog don't close it.
        this.setFinishOnTouchOutside(false);
        findViews();
        bindListeners();
    }

}
