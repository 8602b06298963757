/*
 * Builds a dashboard of every stored subject: the highest and lowest percentage subjects, a pie
 * chart of how many subjects fall above, at or below a threshold, and an overall percentage.
 * onCreate reads every Attendance record once and fills the shared percentages list, the
 * percentToId map and the running totals. onResume later turns these into the headline figure
 * using the calculation method chosen in preferences. While the scroll view moves, onScrollChanged
 * fades the toolbar and moves the header anchor. If no subjects exist, it opens
 * HomeAlternateActivity instead.
 */
package com.jalbevik.attendancekeeper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blanyal.attendancejournal.R;
import com.nineoldandroids.view.ViewHelper;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeActivity extends DrawerActivity implements ObservableScrollViewCallbacks  {

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private RelativeLayout leftDrawer, anchor;
	private String[] drawerStrings;
	private TypedArray drawerIcons;
	private TextView mostAttendedSubjectView, mostAttendedDetailsView, leastAttendedSubjectView, leastAttendedDetailsView, mostAttendedView, leastAttendedView, homeAttendedView, pieTextView, homePercentView;
	AttendanceStore subjectDatabase = new AttendanceStore(this);
	SubjectRepository subjectRepository = new SubjectRepository(this);
	private ObservableScrollView scrollView;
	private PieChart pieChart;
	private Toolbar toolbar;
	/**
	 * Maps each subject's percentage to its id. Subjects with equal percentages share one key, so
	 * the map keeps the id of the last one added.
	 */
	private LinkedHashMap percentToId = new LinkedHashMap();
	List subjectIds = new ArrayList();
	/**
	 * Per-subject percentages as Float, in store order; both the min and max lookups and the
	 * threshold counts read it.
	 */
	private List percentages = new ArrayList();
	private Float percentage;
	/**
	 * Sums over all subjects, used by the pooled percentage method in onResume.
	 */
	int totalAttended, totalClasses;
	private int anchorHeight, translucentFlag, percentageMethod, attendanceThreshold;
	private View dropShadowView;
	private Window window;
	private String mostAttendedTitle, leastAttendedTitle, percentageType, defaultPercentMethod, thresholdText, defaultThreshold;

	/**
	 * Returns the plain mean of the Float values, or 0.0 for an empty list. For example, 80 and 60
	 * give 70.
	 */
	private double averagePercent(List list) {
		double d = 0.0;
		Float lFloat = 0.0f;
		Iterator iterator;
		if(!list.isEmpty()) {
			for (iterator = list.iterator(); iterator.hasNext();) {
				Float lFloat2 = (Float) iterator.next();
				lFloat = Float.valueOf(lFloat.floatValue() + lFloat2.floatValue());
			}
			d = lFloat.doubleValue() / ((double) list.size());
		}
		return d;
    }

	// Fades the toolbar in and moves the header at half speed while scrolling.
	@Override
	public void onScrollChanged(int i, boolean flag, boolean flag1) {
		// f runs from 0 at the top to 1 once the scroll reaches the anchor's height. With height
		// 300 and scroll 150, f is 1 - 150/300 = 0.5, so the toolbar gets half-opaque primary
		// color.
		anchorHeight = anchor.getMeasuredHeight();
		int j = getResources().getColor(R.color.primary);
		float f = 1.0f - (float) Math.max(0, anchorHeight - i) / (float) anchorHeight;
		toolbar.setBackgroundColor(ScrollUtils.getColorWithAlpha(f, j));
		ViewHelper.setTranslationY(anchor, i / 2);
		
		// The drop shadow appears only once the toolbar is fully opaque, so the scroll must be at
		// least the anchor height.
		if (f == 1.0f)
			dropShadowView.setVisibility(View.VISIBLE);
		else
			dropShadowView.setVisibility(View.INVISIBLE);
    }

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
	
    }

	@Override
	public void onDownMotionEvent() {
	
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
		
		drawerStrings = getResources().getStringArray(R.array.drawer_strings);
		drawerIcons = getResources().obtainTypedArray(R.array.drawer_icons0);
        setupDrawer(drawerStrings, drawerIcons);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawer = (RelativeLayout) findViewById(R.id.left_drawer);
		homePercentView = findViewById(R.id.home_percent);
		mostAttendedSubjectView = findViewById(R.id.most_att_subject);
		mostAttendedDetailsView = findViewById(R.id.most_attended_details);
		leastAttendedSubjectView = findViewById(R.id.least_att_subject);
		leastAttendedDetailsView = findViewById(R.id.least_attended_details);
		mostAttendedView = findViewById(R.id.most_attended);
		leastAttendedView = findViewById(R.id.least_attended);
		homeAttendedView = findViewById(R.id.home_attended);
		pieTextView = findViewById(R.id.pie_text);
		anchor = findViewById(R.id.anchor);
		scrollView = findViewById(R.id.scroll);
		dropShadowView = findViewById(R.id.dropshadow);
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		
        // On API 21 and later, the window draws the system bar background itself and the status
        // bar is made transparent.
        if (Build.VERSION.SDK_INT >= 21) {
			window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            translucentFlag = 1;
        }
        
		Typeface roboto = Typeface.createFromAsset(getAssets(),"Roboto-Light.ttf");
        mostAttendedView.setTypeface(roboto);
        leastAttendedView.setTypeface(roboto);
		homePercentView.setTypeface(roboto);
		homeAttendedView.setTypeface(roboto);
		pieTextView.setTypeface(roboto);
        
        // Orientation 1 is portrait. widthPixels*160/densityDpi gives the width in dp, and
        // multiplying by density with +0.5 rounds back to pixels. For example, 1080 px at 480 dpi
        // gives 360 dp, then 1080 px, and the header becomes 810 px tall, three quarters of the
        // width.
        if(getResources().getConfiguration().orientation == 1) {
			DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
			int i = displaymetrics.densityDpi;
			int j = (int) ((float) (displaymetrics.widthPixels * 160 / i) * getResources().getDisplayMetrics().density + 0.5f);
			int k = j * 3 / 4;
			anchor.getLayoutParams().height = k;
        }
        
		// In landscape (orientation 2), the same width is used, but the header is a third of it.
		if(getResources().getConfiguration().orientation == 2){
			DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
			int i = displaymetrics.densityDpi;
			int j = (int) ((float) (displaymetrics.widthPixels * 160 / i) * getResources().getDisplayMetrics().density + 0.5f);
			int k = j / 3;
			anchor.getLayoutParams().height = k;
        }
        
		dropShadowView.setVisibility(View.INVISIBLE);
		scrollView.setScrollViewCallbacks(this);
		
        List subjectList = subjectDatabase.getAttendances();
        
		// finish() does not return early, so the rest of onCreate still runs after the alternate
		// screen is started.
		if (subjectRepository.getSubjects().isEmpty()) {
			startActivity(new Intent(this, HomeAlternateActivity.class));
            finish();
		}
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		defaultPercentMethod = getResources().getString(R.string.pref_default_overall_percentage_calculation_method);
		percentageType = prefs.getString("percentage_type", defaultPercentMethod);
		defaultThreshold = getResources().getString(R.string.pref_default_attendance_threshold);
		thresholdText = prefs.getString("attendance_threshold", defaultThreshold);
		// Both preferences are stored as strings and must parse as integers.
		attendanceThreshold = Integer.parseInt(thresholdText);
		
        float f1;
        Attendance subject;
        int j, k, l;
        for (Iterator iterator = subjectList.iterator(); iterator.hasNext();) {
			subject = (Attendance) iterator.next();
			j = Integer.parseInt(subject.getAttended());
			k = Integer.parseInt(subject.getBunked());
			l = j + k;
			// Subjects with no classes count as 0 percent rather than dividing by zero.
			if (l > 0)
				f1 = ((float) Integer.parseInt(subject.getAttended()) / (float) l) * 100f;
			else
				f1 = 0.0f;
            
			subjectIds.add(Integer.valueOf(subject.getId()));
			percentages.add(Float.valueOf(f1));
			percentToId.put(f1, subject.getId());
			totalAttended = totalAttended + Integer.parseInt(subject.getAttended());
			totalClasses = totalClasses + l;
			String s = (new StringBuilder()).append("Id: ").append(subject.getId()).append(" ,Title: ").append(subject.getTitle()).append(" ,Attended: ").append(subject.getAttended()).append(" ,Bunked: ").append(subject.getBunked()).append(" ,Total: ").append(l).append(" ,Percent: ").append(String.format("%.4g", new Object[]{Float.valueOf(f1)})).append("%").toString();
		}
		
		// The result here is not used until onResume parses the preference again.
		percentageMethod = Integer.parseInt(percentageType);
		
        Float float5;
        Attendance subject1;
        int j2, k2, l2;
        float f2;
		
		// Finds the highest percentage, looks its id up in percentToId, and reloads that record so
		// its title and counts can be shown under labeled fields.
		if (!percentages.isEmpty()) {
			float5 = (Float) Collections.max(percentages);
			j2 = ((Integer) percentToId.get(float5)).intValue();
			subject1 = subjectDatabase.getAttendance(j2);
			mostAttendedTitle = subject1.getTitle();
			k2 = Integer.parseInt(subject1.getAttended());
			l2 = Integer.parseInt(subject1.getBunked());
			int i3 = k2 + l2;
			if (i3 > 0) {
				f2 = (float) Integer.parseInt(subject1.getAttended()) / i3 * 100.0f;
			} else {
				f2 = 0.0f;
			}
			mostAttendedSubjectView.setText(
					mostAttendedTitle);
			mostAttendedDetailsView.setText(
					"A:  " + subject1.getAttended() + "       B:  " + subject1.getBunked() + "       T:  " + Integer.toString(i3) + "       P:  " + String.format("%.4g", f2) + "%");
		}
		
        Float float6;
        Attendance subject2;
        int i2, j3;
        float f3;
		
		if (!percentages.isEmpty()) {
			// Same as the block above, but for the lowest percentage. When every subject has the
			// same percentage, both blocks show the same subject.
			float6 = (Float) Collections.min(percentages);
			i2 = ((Integer) percentToId.get(float6)).intValue();
			subject2 = subjectDatabase.getAttendance(i2);
			leastAttendedTitle = subject2.getTitle();
			j3 = Integer.parseInt(subject2.getAttended()) + Integer.parseInt(subject2.getBunked());
			
			if (j3 > 0)
				f3 = ((float) Integer.parseInt(subject2.getAttended()) / j3) * 100f;
			else
				f3 = 0.0f;
			leastAttendedSubjectView.setText(leastAttendedTitle);
			leastAttendedDetailsView.setText("A:  " + subject2.getAttended() + "       B:  " + subject2.getBunked() + "       T:  " + Integer.toString(j3) + "       P:  " + String.format("%.4g", f3) + "%");
		}
		
        float f;
        
		drawerList = (ListView) findViewById(R.id.drawer_list);
        drawerList.setItemChecked(0, true);
        
		int atLeastThreshold = 0;
		int moreThanThreshold = 0;
		int lessThanThreshold = 0;
		
		// Puts each subject in one of three bands. With threshold 75, 80 is above, 75.5 is at (at
		// least 75 but under 76), and 70 is below.
		for (Iterator iterator1 = percentages.iterator(); iterator1.hasNext();) {
			f = ((Float) iterator1.next()).floatValue();
			if (f >= attendanceThreshold + 1) {
				moreThanThreshold++;
			} else if (f >= attendanceThreshold && f < attendanceThreshold + 1) {
				atLeastThreshold++;
			} else if (f < attendanceThreshold) {
				lessThanThreshold++;
			}
		}
		
        pieChart = (PieChart) findViewById(R.id.chart1);
        pieChart.setDescription("");
        pieChart.setCenterText("Subjects");
        pieChart.setCenterTextSize(18);
        pieChart.setHoleRadius(40);
        pieChart.setTransparentCircleRadius(45);
        pieChart.setCenterTextTypeface(roboto);
        pieChart.setUsePercentValues(false);
        ArrayList arraylist = new ArrayList();
        ArrayList arraylist2 = new ArrayList();
        arraylist2.add("Above Threshold");
		arraylist2.add("At Threshold");
        arraylist2.add("Below Threshold");
		// The entry x-indices 0 to 2 line up with the first three labels and the three colors:
		// green, orange and red.
		arraylist.add(new Entry(moreThanThreshold, 0));
		arraylist.add(new Entry(atLeastThreshold, 1));
		arraylist.add(new Entry(lessThanThreshold, 2));
        
		for (int i = 0; i < 3; i++) {
			arraylist2.add((new StringBuilder()).append("entry").append(i + 1).toString());
        }
        
		int ai[] = {
			getResources().getColor(R.color.pie_green), getResources().getColor(R.color.pie_orange), getResources().getColor(R.color.pie_red)
        };
        PieDataSet piedataset = new PieDataSet(arraylist, "");
        piedataset.setColors(ai);
        piedataset.setSliceSpace(2);
        piedataset.setValueFormatter(new PercentFormatter());
        piedataset.setValueTextSize(18);
        piedataset.setValueTextColor(getResources().getColor(R.color.white));
        PieData pieData = new PieData(arraylist2, piedataset);
        pieChart.setData(pieData);
        Legend legend = pieChart.getLegend();
        legend.setPosition(LegendPosition.BELOW_CHART_CENTER);
        legend.setTextSize(10);
        legend.setTextColor(getResources().getColor(R.color.abc_secondary_text_material_light));
        pieChart.setDrawSliceText(false);
        pieChart.invalidate();
        pieChart.animateXY(1600, 1600);
		// Passing 0 for both turns off the transition animation when the screen opens.
		overridePendingTransition(0, 0);
        
    }

	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Consumes the menu key so it does nothing here; every other key goes to the superclass.
        return i != KeyEvent.KEYCODE_MENU ? super.onKeyDown(i, keyevent) : true;
    }

	@Override
	protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Re-runs the scroll handling at the restored scroll position, so the toolbar's alpha and
        // the header offset match it.
        onScrollChanged(scrollView.getCurrentScrollY(), false, false);
    }

	@Override
	public void onResume() {
        super.onResume();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		defaultPercentMethod = getResources().getString(R.string.pref_default_overall_percentage_calculation_method);
		percentageType = prefs.getString("percentage_type", defaultPercentMethod);
		percentageMethod = Integer.parseInt(percentageType);
		percentageMethod = Integer.parseInt(percentageType);
		
		// Method 0 averages the per-subject percentages; method 1 pools all classes. With 9 of 10
		// and 1 of 2, method 0 gives 70.00% and method 1 gives 83.33%. Other values leave the view
		// unchanged. The lists and totals come from onCreate, so only the method is read again
		// here.
		if (percentageMethod == 0) {
			percentage = (float) averagePercent(percentages);
			homePercentView.setText(String.format("%.4g", percentage) + "%");
        } else if (percentageMethod == 1) {
			if (totalClasses > 0)
				percentage = ((float) totalAttended / totalClasses) * 100f;
            else
				percentage = 0.0f;
				
			homePercentView.setText(String.format("%.4g", percentage) + "%");
        }
    }
	
	/**
	 * Opens SubjectsActivity and closes this screen.
	 */
	public void subjectShortcut(View v) {
		startActivity(new Intent(this, SubjectsActivity.class));
		finish();
	}
}
