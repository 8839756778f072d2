/*
 * Shows the twelve months in a grid and opens MesriDetails for the tapped one. The cell position
 * is passed unchanged as the "id" extra, and MesriDetails adds one to it. So the order of MONTH
 * decides which database row and image each cell leads to. The home button goes back to Main with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package ir.miromex.talebinia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class MesriMain extends SherlockActivity {

	private ActionBar actionBar;
	GridView gridView;
	/**
	 * Order matters here. Index i becomes row id i + 1 in MesriDetails, so reordering these names
	 * without changing the rows and image branches there would show the wrong month's details.
	 */
	final String[] MONTH = { "خرداد", "اردیبهشت", "فروردین" ,"شهریور" ,"مرداد", "تیر",
			"آذر", "آبان", "مهر","اسفند", "بهمن" ,"دی"};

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
	    abtitle.setText("طالع بینی مصری");
	    abtitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	    
	    abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
	    abtitle.setTextColor(Color.parseColor("#FFFFFF"));
	    actionBar.setCustomView(abtitle);
	    

        gridView = (GridView) findViewById(R.id.month_grid);
        gridView.setAdapter(new MonthGrid(this, MONTH));
        
        gridView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            	Intent intent = new Intent(getApplicationContext(), MesriDetails.class);
	        	// The position is 0-based, for example 2 for the third cell. MesriDetails turns it
	        	// into id 3.
	        	intent.putExtra("id", position);
        	    startActivity(intent);
           }
        });

        
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	                case android.R.id.home:
	                	
			             Intent mainIntent = new Intent(getApplicationContext() , Main.class);
			             mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			             startActivity(mainIntent);
	                    break;

	        }
	        // The event is consumed for every item, including ones not handled above.
	        return true;
	}
}
