/*
 * Shows one detail entry picked by the integer "id" extra, which it shifts by one to get a key
 * from 1 to 12. The key picks a drawable and is passed to DatabaseHelper.Get_ChiniDetails, whose
 * year and desc columns fill the title, subtitle and HTML body. The share action repeats the same
 * lookup from the launching intent, so the extra must still be present when sharing runs.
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
import com.actionbarsherlock.view.MenuItem;

public class ChiniDetails extends SherlockActivity {

	private ActionBar actionBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chini_details);
		actionBar = getSupportActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		// Title display is off so the custom TextView set below is the only title shown.
		actionBar.setDisplayShowTitleEnabled(false);
		TextView abtitle = new TextView(getApplicationContext());
		abtitle.setText("طالع بینی چینی");
		abtitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		abtitle.setTextColor(Color.parseColor("#FFFFFF"));
		actionBar.setCustomView(abtitle);
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		
		Intent intent = getIntent();
		// The extra holds the zero-based row position from ChiniMain. Adding one makes a 1-based
		// key, so position 2 becomes 3, which selects babr here and record 3 in the database.
		int _id = intent.getExtras().getInt("id");
		_id = _id + 1;
		
		ImageView detailImg = (ImageView)findViewById(R.id.detail_img);
		
		// A key outside 1 to 12 leaves the image as the layout sets it.
		if (_id == 3){
			detailImg.setImageResource(R.drawable.babr);	
		}else if (_id == 2){
			detailImg.setImageResource(R.drawable.gav);	
		}else if (_id == 1){
			detailImg.setImageResource(R.drawable.moosh);	
		}else if (_id == 6){
			detailImg.setImageResource(R.drawable.mar);	
		}else if (_id == 5){
			detailImg.setImageResource(R.drawable.ezhdeha);	
		}else if (_id == 4){
			detailImg.setImageResource(R.drawable.khargoosh);	
		}else if (_id == 9){
			detailImg.setImageResource(R.drawable.meymoon);	
		}else if (_id == 8){
			detailImg.setImageResource(R.drawable.boz);	
		}else if (_id == 7){
			detailImg.setImageResource(R.drawable.asb);	
		}else if (_id == 12){
			detailImg.setImageResource(R.drawable.khook);	
		}else if (_id == 11){
			detailImg.setImageResource(R.drawable.sag);	
		}else if (_id == 10){
			detailImg.setImageResource(R.drawable.khoroos);	
		}
		
		// The helper is opened before the query, and both the cursor and the helper are closed
		// once the views are filled.
		dbHelper.openDataBase();
		Cursor chiniGetDetails = dbHelper.Get_ChiniDetails(_id);
		
		TextView monthTV = (TextView) findViewById(R.id.detail_title);
		monthTV.setText("متولدین سال " + chiniGetDetails.getString(chiniGetDetails.getColumnIndex("year")));
		
		TextView stitleTV = (TextView) findViewById(R.id.detail_small_title);
		stitleTV.setText("خصوصیات و مشخصات متولدین سال " + chiniGetDetails.getString(chiniGetDetails.getColumnIndex("year")));
		
		TextView descTV = (TextView) findViewById(R.id.chini_desc);
		// desc is stored as HTML and shown with its formatting through Html.fromHtml.
		descTV.setText(Html.fromHtml(chiniGetDetails.getString(chiniGetDetails.getColumnIndex("desc"))));			
		chiniGetDetails.close();
		dbHelper.close();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}	
	/**
	 * Rebuilds the key from the intent and queries the database again instead of reading the
	 * views, then sends the year heading and description through ACTION_SEND.
	 */
	public void sharing(){
		Intent intent = getIntent();
		int _id = intent.getExtras().getInt("id");
		_id = _id + 1;
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		dbHelper.openDataBase();
		Cursor chiniGetDetails = dbHelper.Get_ChiniDetails(_id);
		String current_month = chiniGetDetails.getString(chiniGetDetails.getColumnIndex("year"));
		Spanned current_desc = Html.fromHtml(chiniGetDetails.getString(chiniGetDetails.getColumnIndex("desc")));
		chiniGetDetails.close();
		dbHelper.close();

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// Joining the Spanned to a String keeps only its text, so the shared message carries no
		// HTML formatting.
		shareIntent.putExtra(Intent.EXTRA_TEXT, "خصوصیات و مشخصات متولدین سال " + current_month + "\n" + current_desc);
		shareIntent.setType("text/plain");
		startActivity(shareIntent);	
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch(item.getItemId()){
			case android.R.id.home:
				// CLEAR_TOP returns to a ChiniMain already in the task and finishes the screens
				// above it, rather than stacking a new one.
				Intent mainIntent = new Intent(getApplicationContext(),ChiniMain.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainIntent);
				break;
			case R.id.share_btn:
				sharing();
				break;
		}
		// Every item, matched or not, is reported as handled.
		return true;
	}
}
