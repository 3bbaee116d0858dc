/*
 * Sets up the calendar screen: onCreate inflates the layout, makes the toolbar's navigation arrow
 * act as Back, and sets the calendar to the current time, so each creation opens on today's date.
 */
package com.mobile.mpbhulekh;

import android.os.Bundle;
import android.widget.CalendarView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows a month calendar opened at today.
 */
public class CalanderActivity extends AppCompatActivity {
    Toolbar toolbar;
    CalendarView calendarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calander);
        toolbar = findViewById(R.id.toolbar);
        calendarView = findViewById(R.id.calendarView);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        calendarView.setDate(System.currentTimeMillis());
    }
}
