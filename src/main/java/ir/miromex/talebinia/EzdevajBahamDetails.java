/*
 * Shows one entry of the ezdevajbaham table. It turns the grid position passed in the id extra
 * into a row id, picks a month image, loads the row through DatabaseHelper and fills the title,
 * subtitle and HTML description. The share menu item reads the same row again and sends its month
 * and description as plain text. The home item returns to EzdevajBahamMain.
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

public class EzdevajBahamDetails extends SherlockActivity {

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
			
		// A plain TextView replaces the action bar title so its size and colour can be set;
		// setDisplayShowTitleEnabled(false) above hides the built-in title.
		TextView abtitle = new TextView(getApplicationContext());
		abtitle.setText("طالع بینی ازدواج متولدین ماه\u200cها با هم");
		abtitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		abtitle.setTextColor(Color.parseColor("#FFFFFF"));
		actionBar.setCustomView(abtitle);
		DatabaseHelper dbHelper = new DatabaseHelper(EzdevajBahamDetails.this);
		Intent intent = getIntent();
		// getExtras expects the launching intent to carry extras; EzdevajBahamMain puts the tapped
		// grid position, counted from 0, under id.
		int _id = intent.getExtras().getInt("id");
		// Shifts the 0-based position to the 1-based row id used by the table and by the image
		// checks below.
		_id++;
		/*
		 * setting image on each details
		 */
		
		ImageView detailImg = (ImageView) findViewById(R.id.detail_img);
		// Within each group of three the ids run in reverse month order, matching the MONTH array
		// in EzdevajBahamMain. For example, tapping position 2 gives id 3 and the farvardin image.
		// Ids outside 1 to 12 leave the layout's image unchanged.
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
		
		// The row itself is read through the helper's readable handle; openDataBase opens a
		// separate handle that dbHelper.close releases below.
		dbHelper.openDataBase();
		// The cursor arrives already positioned on its row, so getString can be called straight
		// away.
		Cursor ezdevajGetDetails = dbHelper.Get_EzdevajBahamDetails(_id);
		
		TextView monthTV = (TextView) findViewById(R.id.detail_title);
		monthTV.setText("متولدین ماه "  + ezdevajGetDetails.getString(ezdevajGetDetails.getColumnIndex("month")));
		TextView stitleTV = (TextView) findViewById(R.id.detail_small_title);
		stitleTV.setText("خصوصیات و مشخصات " + ezdevajGetDetails.getString(ezdevajGetDetails.getColumnIndex("month"))
				+ " ماهی\u200cها");
		TextView descTV = (TextView) findViewById(R.id.ezdevaj_desc);
		
		// desc is stored as HTML and rendered into styled text through Html.fromHtml.
		descTV.setText(Html.fromHtml(ezdevajGetDetails.getString(ezdevajGetDetails.getColumnIndex("desc"))));
		// Both can be closed here because the views already hold their own copies of the text.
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
	 * Queries the row again from the intent extra instead of reusing what onCreate displayed,
	 * opening and closing its own helper.
	 */
	public void sharing() {
		
		Intent intent = getIntent();
		int _id = intent.getExtras().getInt("id");
		_id++;
		DatabaseHelper dbHelper = new DatabaseHelper(EzdevajBahamDetails.this);
		dbHelper.openDataBase();
		Cursor ezdevajGetDetails = dbHelper.Get_EzdevajBahamDetails(_id);
		
		String current_month = ezdevajGetDetails.getString(ezdevajGetDetails.getColumnIndex("month"));
		Spanned current_desc = Html.fromHtml(ezdevajGetDetails.getString(ezdevajGetDetails.getColumnIndex("desc")));
		ezdevajGetDetails.close();
		dbHelper.close();
		Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Concatenating the Spanned keeps only its plain text and drops the HTML styling.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "خصوصیات و مشخصات " + current_month + " ماهی\u200cها" + " " + "\n" + current_desc );
        shareIntent.setType("text/plain");

        // Starts ACTION_SEND directly, without a chooser.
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
					EzdevajBahamMain.class);
			// CLEAR_TOP removes activities above EzdevajBahamMain when it is already in the task,
			// instead of stacking a new copy.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainIntent);
			break;

		}
		// Returns true for every item, including ones neither case handles.
		return true;
	}
}
