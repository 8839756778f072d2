/*
 * Shows the detail page for one month. The "id" extra from the grid, plus 1, selects a drawable
 * and a row from DatabaseHelper.Get_HendiFemaleDetails. That row's month column fills the title
 * and subtitle, and its desc column fills the HTML-rendered body in hendi_desc. The share item
 * runs sharing, which repeats the lookup and sends the text through ACTION_SEND; the home item
 * goes back to HendiMain.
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

public class HendiFemaleDetails extends SherlockActivity {
	private ActionBar actionBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hendi_details);
		
		actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        
        TextView abtitle = new TextView(getApplicationContext());
        abtitle.setText("طالع بینی هندی");
        abtitle.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        abtitle.setTextColor(Color.parseColor("#FFFFFF"));
        
        // Set up your ActionBar      
        actionBar.setCustomView(abtitle);
        
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		
		Intent intent = getIntent();
		// The activity must be started with extras; grid positions 0 to 11 give _id 1 to 12.
		// getInt yields 0 when the key is missing, which would turn into _id 1.
		int _id = intent.getExtras().getInt("id");
		_id = _id + 1;
		
		ImageView detailImg = (ImageView) findViewById(R.id.detail_img);
		
		// Maps _id to an image. For example, grid position 5 gives _id 6 and the tir drawable. A
		// value outside 1 to 12 matches no branch and leaves the layout's own image.
		if(_id == 3){
			detailImg.setImageResource(R.drawable.farvardin);
		} else if(_id == 2){
			detailImg.setImageResource(R.drawable.ordibehesht);
		} else if(_id == 1){
			detailImg.setImageResource(R.drawable.khordad);
		} else if(_id == 6){
			detailImg.setImageResource(R.drawable.tir);
		} else if(_id == 5){
			detailImg.setImageResource(R.drawable.mordad);
		} else if(_id == 4){
			detailImg.setImageResource(R.drawable.shahrivar);
		} else if(_id == 9){
			detailImg.setImageResource(R.drawable.mehr);
		} else if(_id == 8){
			detailImg.setImageResource(R.drawable.aban);
		} else if(_id == 7){
			detailImg.setImageResource(R.drawable.azar);
		} else if(_id == 12){
			detailImg.setImageResource(R.drawable.dey);
		} else if(_id == 11){
			detailImg.setImageResource(R.drawable.bahman);
		} else if(_id == 10){
			detailImg.setImageResource(R.drawable.esfand);
		}
		
		// The database is opened before the query. Columns are then read without moving the
		// cursor, so the returned cursor must already sit on a row.
		dbHelper.openDataBase();
		
		Cursor kootahGetDetails = dbHelper.Get_HendiFemaleDetails(_id);
		
		TextView monthTV = (TextView) findViewById(R.id.detail_title);
		monthTV.setText("متولدین ماه " + kootahGetDetails.getString(kootahGetDetails.getColumnIndex("month")));
		
		TextView stitleTV = (TextView) findViewById(R.id.detail_small_title);
		stitleTV.setText("خصوصیات و مشخصات زنان متولد " + kootahGetDetails.getString(kootahGetDetails.getColumnIndex("month")));
		
		TextView descTV = (TextView) findViewById(R.id.hendi_desc);
		// desc holds HTML markup, which Html.fromHtml renders as styled text. The cursor is closed
		// before its helper.
		descTV.setText(Html.fromHtml(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("desc"))));
		kootahGetDetails.close();
		dbHelper.close();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Reads the row again from the intent's id rather than from the views built in onCreate, with
	 * its own helper that it opens and closes.
	 */
	public void sharing(){
		Intent intent = getIntent();
		int _id = intent.getExtras().getInt("id");
		_id = _id + 1;
		
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		dbHelper.openDataBase();
		
		Cursor hendiGetDetails = dbHelper.Get_HendiFemaleDetails(_id);
		
		String current_month = hendiGetDetails.getString(hendiGetDetails.getColumnIndex("month"));
		Spanned current_desc = Html.fromHtml(hendiGetDetails.getString(hendiGetDetails.getColumnIndex("desc")));
		hendiGetDetails.close();
		dbHelper.close();
		
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// Joining the Spanned to a String calls its toString, so the shared plain text keeps the
		// words but loses the HTML styling.
		shareIntent.putExtra(Intent.EXTRA_TEXT, "خصوصیات و مشخصات زنان متولد " + current_month + "\n" + current_desc);
		shareIntent.setType("text/plain");
		startActivity(shareIntent);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
			case R.id.share_btn:
				sharing();
			break;
			
			case android.R.id.home:
				Intent mainIntent = new Intent(getApplicationContext(), HendiMain.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainIntent);
			break;	
		}
		return true;
	}
}
