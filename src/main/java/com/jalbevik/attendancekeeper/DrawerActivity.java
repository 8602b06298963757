/*
 * Builds a left navigation drawer with three entries, a toolbar with a drawer toggle, and a
 * settings action. setupDrawer must run after onCreate has set the layout and before onPostCreate,
 * which uses the toggle that setupDrawer creates. setupDrawer looks up the views, sizes the drawer
 * for the current orientation, fills the list adapter and installs the toggle. A tap on a drawer
 * entry goes through DrawerItemClickListener and a delayed DrawerSelectRunnable back into
 * selectItem, which starts the chosen screen and finishes this one. The handler field is shared
 * with those helpers so that pending selections can be cancelled.
 */
package com.jalbevik.attendancekeeper;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blanyal.attendancejournal.R;

import java.util.ArrayList;

public class DrawerActivity extends android.support.v7.app.AppCompatActivity
{
    /**
     * Package-private so that DrawerItemClickListener can close the drawer through this field and
     * drawerContainer.
     */
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    RelativeLayout drawerContainer;
    CharSequence originalTitle, currentTitle;
    private RelativeLayout imageContainer;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerListAdapter drawerAdapter;
    private ArrayList drawerItems;
    private TextView settingsText;
    private ImageView navImage;
    private int drawerWidth;
    /**
     * Created on the thread that builds the activity; DrawerItemClickListener clears it and posts
     * delayed selections on it.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setupDrawer's findViewById lookups depend on this layout, so it must be set first.
        setContentView(R.layout.drawer_layout);
        FontsOverride.overrideFonts(getApplicationContext(), "SERIF", "Roboto-Regular.ttf");
    }

    /**
     * Positions 0 to 2 open the Home, Subjects and Timetable screens and finish this activity, so
     * these screens replace each other rather than piling up behind back. Any other position
     * starts nothing but still updates the list check and closes the drawer.
     */
    void selectItem(int position)
    {
        Intent Intent;
        switch (position)
        {
            case 0:
                Intent = new Intent(this, HomeActivity.class);
                startActivity(Intent);
                finish();
                break;
            case 1:
                Intent = new Intent(this, SubjectsActivity.class);
                startActivity(Intent);
                finish();
                break;
            case 2:
                Intent = new Intent(this, TimetableActivity.class);
                startActivity(Intent);
                finish();
                break;
        }
        // update selected item, then close the drawer
        drawerList.setItemChecked(position, true);
        drawerList.setSelection(position);
        drawerLayout.closeDrawer(drawerContainer);
    }

    /**
     * Perform toolbar and drawer related setup
     *
     * @param drawer_titles titles of the drawer items
     * @param drawer_images icons of the drawer items
     */
    public void setupDrawer(String drawer_titles[], TypedArray drawer_images)
    {
        // Both titles start as the activity title, and setTitle later changes only currentTitle.
        originalTitle = currentTitle = getTitle();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Set the adapter for the list view
        drawerList = (ListView) findViewById(R.id.drawer_list);
        drawerContainer = (RelativeLayout) findViewById(R.id.left_drawer);
        settingsText = (TextView) findViewById(R.id.drawer_settings);
        navImage = (ImageView) findViewById(R.id.nav_drawer_image);
        imageContainer = (RelativeLayout) findViewById(R.id.image_rl);

        drawerItems = new ArrayList();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Calculate the width the drawer will be opened to
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int densityDpi = dm.densityDpi;
            int targetDrawerSize = 160;
            Resources resources = getResources();
            int systemNavSize = 56;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // Turns the screen width into dp by multiplying by 160 and dividing by densityDpi,
            // then subtracts 56 dp. For example, 1080 px at 480 dpi gives 1080*160/480 = 360, and
            // 360 - 56 = 304 dp.
            drawerWidth = (metrics.widthPixels * targetDrawerSize / densityDpi) - systemNavSize;
            // Converts back to pixels with rounding: 304 dp at density 3.0 gives (int)(912 + 0.5)
            // = 912 px.
            int drawerPx = (int) (getResources().getDisplayMetrics().density * drawerWidth + 0.5f);
            ViewGroup.LayoutParams vg = drawerContainer.getLayoutParams();
            vg.width = drawerPx;
            // The header image gets a 16:9 box, so a 912 px drawer gives 9*912/16 = 513 px of
            // height after integer division.
            int height = 9 * drawerPx / 16;
            ViewGroup.LayoutParams vgImage = imageContainer.getLayoutParams();
            vgImage.height = height;
        }
        // Landscape repeats the same steps from heightPixels, normally the shorter side in that
        // orientation. Any other orientation value skips both branches and leaves the layout sizes
        // unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int densityDpi = dm.densityDpi;
            int targetDrawerSize = 160;
            Resources resources = getResources();
            int systemNavSize = 56;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            drawerWidth = ((metrics.heightPixels * targetDrawerSize) / densityDpi) - systemNavSize;
            int drawerPx = (int) (getResources().getDisplayMetrics().density * drawerWidth + 0.5f);
            ViewGroup.LayoutParams vg = drawerContainer.getLayoutParams();
            vg.width = drawerPx;
            int height = 9 * drawerPx / 16;
            ViewGroup.LayoutParams vgImage = imageContainer.getLayoutParams();
            vgImage.height = height;
        }
        // Exactly three entries are read, so drawer_titles and drawer_images need at least three
        // items each, in the order selectItem expects. A missing image resource id becomes -1.
        drawerItems.add(new DrawerItem(drawer_titles[0], drawer_images.getResourceId(0, -1)));
        drawerItems.add(new DrawerItem(drawer_titles[1], drawer_images.getResourceId(1, -1)));
        drawerItems.add(new DrawerItem(drawer_titles[2], drawer_images.getResourceId(2, -1)));

        // Set the list's click listener
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        drawerAdapter = new DrawerListAdapter(getApplicationContext(), drawerItems);
        drawerList.setAdapter(drawerAdapter);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Set background for status bar
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.primary));

        // Registered as the drawer listener so that open and close events reach the toggle; it
        // must exist before onPostCreate calls syncState.
        drawerToggle = new DrawerToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // Returning true marks the settings item as handled, and every other id falls through
            // to the superclass.
            case R.id.action_settings:
                Intent Intent = new Intent(this, SettingsActivity.class);
                startActivity(Intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Hides the settings action while the drawer is open.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Needs drawerLayout and drawerContainer, which setupDrawer sets.
        boolean drawerOpen = drawerLayout.isDrawerOpen(drawerContainer);
        menu.findItem(R.id.action_settings).setVisible(!drawerOpen);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Brings the toggle's indicator in line with the drawer's open or closed state once the
        // activity's state has been restored.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Forwarded so that the toggle can adapt its indicator to the new configuration.
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        // Stored in currentTitle as well as shown on the toolbar; it needs the toolbar that
        // setupDrawer installs as the support action bar.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

    /**
     * Takes a View so it can serve as a click handler. Unlike selectItem, it does not finish this
     * activity, so back returns here from settings.
     */
    public void selectSettings(View view)
    {
        drawerLayout.closeDrawer(drawerContainer);
        Intent Intent = new Intent(this, SettingsActivity.class);
        startActivity(Intent);
    }

    @Override
    public void onBackPressed()
    {
        // Back closes an open drawer first; only when the drawer is closed does back reach the
        // normal handling.
        if(drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
        else {
            super.onBackPressed();
        }
    }
}
