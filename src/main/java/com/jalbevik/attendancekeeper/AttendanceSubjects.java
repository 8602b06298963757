/*
 * Shows one stored attendance record, chosen by an id passed in the launching intent, and lets the
 * user change its attended and bunked counts before writing them back. onCreate loads the record
 * from AttendanceStore, works out the total and percentage, and fills the text views. The four
 * select handlers edit only the string fields attended and bunked and refresh the total and
 * percentage shown. Nothing reaches the store until fabClicked calls saveSubject. Across
 * recreation, onSaveInstanceState and the restore branch at the end of onCreate carry the
 * on-screen values over.
 */
package com.jalbevik.attendancekeeper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blanyal.attendancejournal.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.Calendar;

public class AttendanceSubjects extends android.support.v7.app.AppCompatActivity {
	
	private RelativeLayout rootLayout;
    private TextView titleView, attendedView, bunkedView, totalView, percentageView, dateView;
    private FloatingActionButton checkedButton;
    private Toolbar toolbar;
    /**
     * Built with the activity as context during field initialization, before onCreate runs.
     */
    AttendanceStore subjectDatabase = new AttendanceStore(this);
    private Attendance subject;
    private int hour, minute, second, day, month, year, subjectId, totalClasses;
    private Calendar calendar;
    /**
     * attended and bunked hold the working counts as decimal strings; every handler parses them
     * and writes them back after each step.
     */
    private String title, attended, bunked, total, percentageText, subjectIdText, date, dateText;
    private float percentValue;
    
    /**
     * Invoked from the layout's click binding. It leaves the screen, persists the current counts
     * through saveSubject, and reports RESULT_CANCELED to the caller whether or not the save
     * changed anything.
     */
    public void fabClicked(View v) {
		checkedButton = findViewById(R.id.checked);
		onBackPressed();
		saveSubject();
		setResult(RESULT_CANCELED, new Intent());
        finish();
    }
	
    /**
     * Copies the working counts into the loaded Attendance object, stamps it with the current
     * local time and stores it through updateAttendance, which is where the record is matched by
     * the id it was loaded with.
     */
    public void saveSubject() {
        subject.setAttended(attended);
        subject.setBunked(bunked);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the usual 1 to 12 month number.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        
        // The parts are not zero-padded, so minute 7 prints as 7 rather than 07, and the string is
        // stored exactly as built.
        dateText = day + "/" + month + "/" + year + "  " + hour + ":" + minute + ":" + second ;
        
        subject.setDate(dateText);
        subjectDatabase.updateAttendance(subject);
        Toast.makeText(getApplicationContext(), "Updated", Toast.LENGTH_SHORT).show();
    }
    
	/**
	 * Only delegates to the superclass; the toolbar's home item reaches it through
	 * onOptionsItemSelected.
	 */
	@Override
	public void onBackPressed () {
        super.onBackPressed();
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_subjects);
		
        rootLayout = findViewById(R.id.attendance_subjects_activity);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        
        titleView = findViewById(R.id.att_subject_title);
        attendedView = findViewById(R.id.att_attended_text);
        bunkedView = findViewById(R.id.att_bunked_text);
        totalView = findViewById(R.id.att_total_text);
        percentageView = findViewById(R.id.att_percentage_text);
		dateView = findViewById(R.id.att_date_text);
		checkedButton = findViewById(R.id.checked);
		
        // The extra must hold a decimal integer string; a missing or non-numeric value makes
        // Integer.parseInt throw and the activity fails to start.
        subjectIdText = getIntent().getStringExtra("com.jalbevik.attendancekeeper.attendance");
        subjectId = Integer.parseInt(subjectIdText);
        subject = subjectDatabase.getAttendance(subjectId);
        
		title = subject.getTitle();
        attended = subject.getAttended();
        bunked = subject.getBunked();
        date = subject.getDate();
        int lAttended = Integer.parseInt(attended);
        int lBunked = Integer.parseInt(bunked);
        
        // The stored counts are strings, so both must parse as integers. The total is their sum
        // and the percentage is attended over total.
        totalClasses = lAttended + lBunked;
        
        // A zero total would divide by zero, so the percentage is set to 0 instead.
        if (totalClasses > 0) {
            percentValue = (float) Integer.parseInt(attended) / totalClasses * 100.0f;
        } else {
			percentValue = 0;
		}
        
        total = Integer.toString(totalClasses);
        // %.4g keeps four significant digits: 2 attended of 3 gives 66.666664, shown as 66.67%.
        percentageText = String.format("%.4g", percentValue) + "%";
        
		titleView.setText(title);
		attendedView.setText(attended);
		bunkedView.setText(bunked);
		totalView.setText(total);
        percentageView.setText(percentageText);
		dateView.setText(date);
        
        // On recreation, the values saved from the views replace the ones just read from the
        // store, so unsaved taps survive rotation. The date is not saved and always comes fresh
        // from the record.
        if (savedInstanceState != null) {
            titleView.setText(savedInstanceState.getString("titleValue"));
            title = savedInstanceState.getString("titleValue");
            
            attendedView.setText(savedInstanceState.getString("attendedValue"));
            attended = savedInstanceState.getString("attendedValue");
            
            bunkedView.setText(savedInstanceState.getString("bunkedValue"));
            bunked = savedInstanceState.getString("bunkedValue");
            
            totalView.setText(savedInstanceState.getString("totalValue"));
            total = savedInstanceState.getString("totalValue");
            
            percentageView.setText(savedInstanceState.getString("percentageValue"));
            percentageText = savedInstanceState.getString("percentageValue");
        }
    }
    
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attendance, menu);
        return true;
	
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            
			case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
	/**
	 * Saves the visible text of the five count views under the keys that onCreate reads back; the
	 * date view is left out.
	 */
	@Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putCharSequence("titleValue", titleView.getText());
        state.putCharSequence("attendedValue", attendedView.getText());
        state.putCharSequence("bunkedValue", bunkedView.getText());
        state.putCharSequence("totalValue", totalView.getText());
        state.putCharSequence("percentageValue", percentageView.getText());
    }
    
    /**
     * Decreases the attended count by one, never below zero, and recomputes total and percentage.
     * Example: attended 1 and bunked 0 becomes 0 and 0, so the total is 0 and the percentage is 0.
     */
    public void selectMinus1(View v) {
        int lAttended = Integer.parseInt(attended);
        int lBunked = Integer.parseInt(bunked);
        lAttended = lAttended - 1;
        
        // Both branches recompute the same way; this one also pins the count to 0, so a stored 0
        // stays 0.
        if (lAttended <= 0) {
			lAttended = 0;
            totalClasses = lAttended + lBunked;
            
            if (totalClasses > 0) {
                percentValue = ((float) lAttended / totalClasses) * 100.0f;
            } else {
				percentValue = 0;
			}
            
            percentageText = String.format("%.4g", percentValue) + "%";
            total = Integer.toString(totalClasses);
            attended = Integer.toString(lAttended);
            
            attendedView.setText(attended);
            totalView.setText(total);
            percentageView.setText(percentageText);
        } else {
            totalClasses = lAttended + lBunked;
            
            if (totalClasses > 0) {
                percentValue = ((float) lAttended / totalClasses) * 100.0f;
            } else
				percentValue = 0;
                
            percentageText = String.format("%.4g", percentValue) + "%";
            total = Integer.toString(totalClasses);
            attended = Integer.toString(lAttended);
            
            attendedView.setText(attended);
            totalView.setText(total);
            percentageView.setText(percentageText);
        }
    }
    
    /**
     * Mirrors selectMinus1 for the bunked count, clamping at zero. The percentage still uses
     * attended as the numerator, so lowering bunked raises it.
     */
    public void selectMinus2(View v) {
        int lBunked = Integer.parseInt(bunked);
        int lAttended = Integer.parseInt(attended);
        lBunked = lBunked - 1;
        
        if (lBunked <= 0) {
			lBunked = 0;
            totalClasses = lAttended + lBunked;
            
            if (totalClasses > 0) {
                percentValue = ((float) lAttended / totalClasses) * 100.0f;
            } else 
				percentValue = 0;
                
            percentageText = String.format("%.4g", percentValue) + "%";
            total = Integer.toString(totalClasses);
            bunked = Integer.toString(lBunked);
            
            bunkedView.setText(bunked);
            totalView.setText(total);
			percentageView.setText(percentageText);
        } else {
            totalClasses = lAttended + lBunked;
            
            if (totalClasses > 0) {
                percentValue = ((float) lAttended / totalClasses) * 100.0f;
            } else
				percentValue = 0;
            
			percentageText = String.format("%.4g", percentValue) + "%";
            total = Integer.toString(totalClasses);
            bunked = Integer.toString(lBunked);
            
            bunkedView.setText(bunked);
            totalView.setText(total);
            percentageView.setText(percentageText);
        }
    }
    
    /**
     * Adds one attended class. The total is then at least 1 when the counts are non-negative, so
     * no zero check is made. Example: 3 attended and 1 bunked becomes 4 of 5, shown as 80.00%.
     */
    public void selectPlus1(View v) {
        int lAttended = Integer.parseInt(attended);
        int lBunked = Integer.parseInt(bunked);
        lAttended = lAttended + 1;
        totalClasses = lAttended + lBunked;
        percentValue = ((float) lAttended / totalClasses) * 100.0f;
        percentageText = String.format("%.4g", percentValue) + "%";
        total = Integer.toString(totalClasses);
        attended = Integer.toString(lAttended);
        
        attendedView.setText(attended);
        totalView.setText(total);
        percentageView.setText(percentageText);
    }
    
    /**
     * Adds one bunked class; attended stays the numerator, so 3 attended and 1 bunked becomes 3 of
     * 5, shown as 60.00%.
     */
    public void selectPlus2(View v) {
        int lBunked = Integer.parseInt(bunked);
        int lAttended = Integer.parseInt(attended);
        lBunked = lBunked + 1;
        totalClasses = lAttended + lBunked;
        percentValue = ((float) lAttended / totalClasses) * 100.0f;
        percentageText = String.format("%.4g", percentValue) + "%";
        total = Integer.toString(totalClasses);
        bunked = Integer.toString(lBunked);
        
        bunkedView.setText(bunked);
        totalView.setText(total);
        percentageView.setText(percentageText);
    }
}
