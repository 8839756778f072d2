/*
 * Shows one entry of the ezdevajfemale table in the same way as EzdevajBahamDetails. The id extra,
 * a 0-based grid position, becomes a 1-based row id. That id selects a month image and the row
 * whose month and HTML description fill the layout. The share item reloads that row and sends it
 * as plain text, and the home item returns to EzdevajMain.
 */
package ir.miromex.talebinia;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class EzdevajFemaleDetails extends SherlockActivity {

	private ActionBar actionBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ezdevaj_details);
		
		actionBar = getSupportActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		// A custom TextView title, shown because setDisplayShowTitleEnabled(false) hides the
		// default one; its size here is 16 dip.
		TextView abtitle = new TextView(getApplicationContext());
		abtitle.setText("طالع بینی ازدواج");
		abtitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		abtitle.setTextColor(Color.parseColor("#FFFFFF"));
		actionBar.setCustomView(abtitle);
		DatabaseHelper dbHelper = new DatabaseHelper(EzdevajFemaleDetails.this);
		Intent intent = getIntent();
		// EzdevajFemale.onGridItemClick sets this to the tapped position, starting at 0.
		int _id = intent.getExtras().getInt("id");
		// One is added because table ids start at 1 while grid positions start at 0.
		_id++;
		/*
		 * setting image on each details
		 */
		ImageView detailImg = (ImageView) findViewById(R.id.detail_img);
		// Ids run in reverse within each group of three to match the MONTH array order, so
		// position 0 gives id 1 and the khordad image. Any other id keeps the layout's default
		// image.
		if (_id ==3) {
			detailImg.setImageResource(R.drawable.farvardin);
		} else if (_id == 2) {
			detailImg.setImageResource(R.drawable.ordibehesht);
		} else if (_id == 1) {
			detailImg.setImageResource(R.drawable.khordad);
		} else if (_id == 6) {
			detailImg.setImageResource(R.drawable.tir);
		} else if (_id == 5) {
			detailImg.setImageResource(R.drawable.mordad);
		} else if (_id == 4) {
			detailImg.setImageResource(R.drawable.shahrivar);
		} else if (_id == 9) {
			detailImg.setImageResource(R.drawable.mehr);
		} else if (_id == 8) {
			detailImg.setImageResource(R.drawable.aban);
		} else if (_id == 7) {
			detailImg.setImageResource(R.drawable.azar);
		} else if (_id == 12) {
			detailImg.setImageResource(R.drawable.dey);
		} else if (_id == 11) {
			detailImg.setImageResource(R.drawable.bahman);
		} else if (_id == 10) {
			detailImg.setImageResource(R.drawable.esfand);
		}

		// Get_EzdevajFemaleDetails uses the helper's readable handle; the handle opened here is
		// released by dbHelper.close below.
		dbHelper.openDataBase();
		// Returns a cursor already moved to the row, or null when the id has no row.
		Cursor ezdevajGetDetails = dbHelper.Get_EzdevajFemaleDetails(_id);
		
		TextView monthTV = (TextView) findViewById(R.id.detail_title);
		monthTV.setText("متولدین ماه "  + ezdevajGetDetails.getString(ezdevajGetDetails.getColumnIndex("month")));
		TextView stitleTV = (TextView) findViewById(R.id.detail_small_title);
		stitleTV.setText("خصوصیات و مشخصات زنان متولد " + ezdevajGetDetails.getString(ezdevajGetDetails.getColumnIndex("month")));
		TextView descTV = (TextView) findViewById(R.id.ezdevaj_desc);
		
		// Renders the stored HTML description as styled text.
		descTV.setText(Html.fromHtml(ezdevajGetDetails.getString(ezdevajGetDetails.getColumnIndex("desc"))));
		ezdevajGetDetails.close();
		dbHelper.close();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.main, menu);
	    return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Reads the row afresh from the intent extra, using its own helper, which it closes before
	 * sending.
	 */
	public void sharing() {
		
		Intent intent = getIntent();
		int _id = intent.getExtras().getInt("id");
		_id++;
		DatabaseHelper dbHelper = new DatabaseHelper(EzdevajFemaleDetails.this);
		dbHelper.openDataBase();
		Cursor ezdevajGetDetails = dbHelper.Get_EzdevajFemaleDetails(_id);
		String current_month = ezdevajGetDetails.getString(ezdevajGetDetails.getColumnIndex("month"));
		Spanned current_desc = Html.fromHtml(ezdevajGetDetails.getString(ezdevajGetDetails.getColumnIndex("desc")));
		ezdevajGetDetails.close();
		dbHelper.close();
		Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Adding the Spanned to a String keeps its text and drops its styling, which suits the
        // text/plain type.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "خصوصیات و مشخصات زنان متولد " + current_month + "\n" + current_desc );
        shareIntent.setType("text/plain");

        startActivity(shareIntent);
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.share_btn:
			sharing();
			break;
		case android.R.id.home:
			Intent mainIntent = new Intent(getApplicationContext(),
					EzdevajMain.class);
			// CLEAR_TOP removes activities above EzdevajMain when it is already in the task.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainIntent);
			break;

		}
		// Every selection, handled or not, is reported as consumed.
		return true;
	}
}
