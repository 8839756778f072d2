/*
 * Shows a two-page swipe screen whose pages stay in step with two action bar tabs. onCreate first
 * swaps the action bar title for a custom white TextView, then attaches the pager's page listener
 * and HendiPagerAdapter, and only then adds the tabs. From then on the tab listener moves the
 * pager, and the page listener moves the tab selection, using the same positions. The home button
 * goes back to Main.
 */
package ir.miromex.talebinia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

public class HendiMain extends SherlockFragmentActivity {
	private ViewPager viewPager;
	private ActionBar actionBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hendi_main);
		actionBar = getSupportActionBar();
		
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        
        // The built-in title is hidden just above, so this TextView replaces it through
        // custom-view mode.
        TextView abtitle = new TextView(getApplicationContext());
        abtitle.setText("طالع بینی هندی");
        abtitle.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        abtitle.setTextColor(Color.parseColor("#FFFFFF"));
        
        // Set up your ActionBar      
        actionBar.setCustomView(abtitle);
		
		// The pager must be set up before addActionBarTabs, because selecting a tab there calls
		// viewPager.setCurrentItem.
		viewPager = (ViewPager) findViewById(R.id.hendi_pager);
        viewPager.setOnPageChangeListener(onPageChangeListener);
        viewPager.setAdapter(new HendiPagerAdapter(getSupportFragmentManager()));
        
        addActionBarTabs();
	}
	
	/**
	 * Built with the activity object, so it exists before onCreate attaches it. Swiping to page n
	 * selects tab n, so the tab count must match the adapter's page count.
	 */
	private ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener(){
		@Override
		public void onPageSelected(int position){
			super.onPageSelected(position);
			actionBar.setSelectedNavigationItem(position);
		}
	};

    // Actionbar menu event controler
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// FLAG_ACTIVITY_CLEAR_TOP returns to an existing Main in the task and finishes the
			// activities above it, instead of stacking a new copy.
			Intent mainIntent = new Intent(getApplicationContext(), Main.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainIntent);
			break;
		}
		// Reports every item as handled, including ids this switch ignores.
		return true;
	}
	
	private ActionBar.TabListener tabListener = new ActionBar.TabListener() {
		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		}

		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			viewPager.setCurrentItem(tab.getPosition());
		}

		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		}
	};
    
    /**
     * Re-fetches the action bar before switching to tabs mode. Each tab's index is passed straight
     * to the pager as a page number.
     */
    private void addActionBarTabs(){
    	actionBar = getSupportActionBar();
    	
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.addTab(actionBar.newTab().setText("مرد").setTabListener(tabListener));
    	// Adding this tab with true selects it, so through tabListener the screen opens on page 1
    	// rather than page 0.
    	actionBar.addTab(actionBar.newTab().setText("زن").setTabListener(tabListener), true);
    }
}
