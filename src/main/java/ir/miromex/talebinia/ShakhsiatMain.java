/*
 * Shows the twelve month labels in a grid under a custom action bar title, and opens
 * ShakhsiatDetails for a tapped cell by passing its grid position as the "id" extra. The order of
 * MONTH therefore decides both what each cell shows and which image and record the detail screen
 * picks after adding one to that position.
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

public class ShakhsiatMain extends SherlockActivity {

    private ActionBar actionBar;

    /**
     * These are not in calendar order. Reordering them changes the detail opened for a cell unless
     * the key-to-image branches in ShakhsiatDetails change with them.
     */
    final String[] MONTH = new String[] {
		"خرداد", "اردیبهشت", "فروردین", "شهریور", "مرداد", "تیر", "آذر", "آبان", "مهر", "اسفند", "بهمن", "دی"
	};
	
	GridView gridView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.month_grid);

        actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        TextView abtitle = new TextView(getApplicationContext());
        abtitle.setText("طالع بینی شخصیت");
        abtitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        abtitle.setTextColor(Color.parseColor("#FFFFFF"));
        actionBar.setCustomView(abtitle);
        
        /* navigation */
        gridView = (GridView) findViewById(R.id.month_grid);
        gridView.setAdapter(new MonthGrid(this, MONTH));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), ShakhsiatDetails.class);
                // The raw position, from 0 to 11, is sent, and the detail screen adds one to it.
                intent.putExtra("id", position);
                startActivity(intent);
            }
        });
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home clears back to an existing Main in the task rather than stacking a new one.
			// Every item, matched or not, returns true.
			Intent i = new Intent(getApplicationContext(), Main.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			break;
		}
		return true;
	}
}
