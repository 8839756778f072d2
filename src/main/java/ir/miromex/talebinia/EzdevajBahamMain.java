/*
 * Lists twelve month names in a grid and opens EzdevajBahamDetails for the tapped one, passing the
 * grid position as the id extra. The home button returns to Main.
 */
package ir.miromex.talebinia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class EzdevajBahamMain extends SherlockActivity {

	private ActionBar actionBar;
	GridView gridView;
	
	/**
	 * The order matters: the details screen maps position p to row id p+1, so reordering these
	 * names would show a different row than the label tapped.
	 */
	final String [] MONTH = new String [] {"خرداد", "اردیبهشت", "فروردین", "شهریور", "مرداد", "تیر", "آذر", "آبان", "مهر", "اسفند", "بهمن", "دی"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.month_grid);
		
		actionBar = getSupportActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		TextView abtitle = new TextView(getApplicationContext());
		abtitle.setText("طالع بینی ازدواج متولدین ماه\u200cها با هم");
		abtitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		abtitle.setTextColor(Color.parseColor("#FFFFFF"));
		actionBar.setCustomView(abtitle);		
				
		gridView = (GridView) findViewById(R.id.month_grid);
		// MonthGrid receives this array, whose indices become the positions sent below.
		gridView.setAdapter(new MonthGrid(EzdevajBahamMain.this, MONTH));
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Intent intent = new Intent(getApplicationContext(), EzdevajBahamDetails.class);
				// Sends the 0-based position; EzdevajBahamDetails adds one to get the row id.
				intent.putExtra("id", position);
				startActivity(intent);
			}
			});
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent mainIntent = new Intent(getApplicationContext(),
					Main.class);
			// CLEAR_TOP removes activities above Main when it is already in the task.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainIntent);
			break;
		
		}
		return true;
	}
}
