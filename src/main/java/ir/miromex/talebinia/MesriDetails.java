/*
 * Shows the detail screen for one month chosen in MesriMain: a month image, two headings and an
 * HTML description read through DatabaseHelper. The grid position arrives as the "id" extra and
 * becomes a 1-based row id by adding one. This happens in onCreate and again in sharing, which
 * reopens the database instead of keeping the first cursor. The menu's share action sends the
 * heading and description as plain text. The home button returns to MesriMain with
 * FLAG_ACTIVITY_CLEAR_TOP.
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

public class MesriDetails extends SherlockActivity {

	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);


	    setContentView(R.layout.mesri_details);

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
	    
	    DatabaseHelper dbHelper = new DatabaseHelper(this);

	    Intent intent = getIntent();

	    // The extra is the grid position from MesriMain, 0 to 11. Adding one gives ids 1 to 12,
	    // used for both the image choice and the database lookup. For example, the first cell
	    // gives position 0, then id 1, then the khordad image.
	    int _id = intent.getExtras().getInt("id");
	    _id = _id+1;
	    
	    
		ImageView detailImg = (ImageView) findViewById(R.id.detail_img);
		
		 // The branches follow MesriMain's MONTH order, which lists each season's months in
		 // reverse, so id 3 is farvardin and id 1 is khordad. An id outside 1 to 12 leaves the
		 // layout's own image.
		 if( _id == 3)
		 {
			 detailImg.setImageResource(R.drawable.farvardin);
		 }
		 else if( _id == 2)
		 {
			 detailImg.setImageResource(R.drawable.ordibehesht);
		 }
		 else if( _id == 1)
		 {
			 detailImg.setImageResource(R.drawable.khordad);
		 }
		 else if( _id == 6)
		 {
			 detailImg.setImageResource(R.drawable.tir);
		 }
		 else if( _id == 5)
		 {
			 detailImg.setImageResource(R.drawable.mordad);
		 }	
		 else if( _id == 4)
		 {
			 detailImg.setImageResource(R.drawable.shahrivar);
		 }	
		 else if( _id == 9)
		 {
			 detailImg.setImageResource(R.drawable.mehr);
		 }	
		 else if( _id == 8)
		 {
			 detailImg.setImageResource(R.drawable.aban);
		 }	
		 else if( _id == 7)
		 {
			 detailImg.setImageResource(R.drawable.azar);
		 }	
		 else if( _id == 12)
		 {
			 detailImg.setImageResource(R.drawable.dey);
		 }	
		 else if( _id == 11)
		 {
			 detailImg.setImageResource(R.drawable.bahman);
		 }	
		 else if( _id == 10)
		 {
			 detailImg.setImageResource(R.drawable.esfand);
		 }	
	    
	    // The database must be opened before Get_MesriDetails is called. The cursor is read
	    // straight away with getString, so this code relies on that call returning it already on
	    // the matching row.
	    dbHelper.openDataBase();

        Cursor mesriGetDetails = dbHelper.Get_MesriDetails(_id);

        TextView monthTV = (TextView) findViewById(R.id.detail_title);
        monthTV.setText("متولدین ماه " + mesriGetDetails.getString(mesriGetDetails.getColumnIndex("month")));

       TextView stitleTV = (TextView) findViewById(R.id.detail_small_title);
       stitleTV.setText("خصوصیات و مشخصات " + mesriGetDetails.getString(mesriGetDetails.getColumnIndex("month")) + " ماهی‌ها");

       TextView descTV = (TextView) findViewById(R.id.mesri_desc);
       // The desc column holds HTML markup, which Html.fromHtml turns into styled text.
       descTV.setText(Html.fromHtml(mesriGetDetails.getString(mesriGetDetails.getColumnIndex("desc"))));
       // The cursor and helper are closed once all three texts are set; nothing else in onCreate
       // reads them.
       mesriGetDetails.close();
       dbHelper.close();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	        getSupportMenuInflater().inflate(R.menu.main, menu);
	        return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Recomputes the id from the same intent extra and queries the database again. It then hands
	 * the month heading and description to any app that accepts a plain-text ACTION_SEND.
	 */
	public void sharing()
	{
		
		Intent intent = getIntent();

	    int _id = intent.getExtras().getInt("id");
		_id = _id+1;
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		

		dbHelper.openDataBase();

        Cursor mesriGetDetails = dbHelper.Get_MesriDetails(_id);

         String current_month = mesriGetDetails.getString(mesriGetDetails.getColumnIndex("month"));
         Spanned current_desc = Html.fromHtml(mesriGetDetails.getString(mesriGetDetails.getColumnIndex("desc")));
         mesriGetDetails.close();
         dbHelper.close();
         
		
		Intent shareIntent = new Intent();

		shareIntent.setAction(Intent.ACTION_SEND);
		// Joining the Spanned to a String keeps only its characters, so the HTML styling is lost
		// in the shared text.
		shareIntent.putExtra(Intent.EXTRA_TEXT,"خصوصیات و مشخصات " + current_month + " ماهی‌ها \n" + current_desc );
		shareIntent.setType("text/plain");

		startActivity(shareIntent);
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	                case android.R.id.home:
	                	
	                	 Intent mainIntent = new Intent(getApplicationContext() , MesriMain.class);
			             // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MesriMain in the back
			             // stack and finishes this screen above it, instead of stacking a new
			             // grid.
			             mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			             startActivity(mainIntent);
	                	
	                    break;

	                	case R.id.share_btn:
	                		sharing();
	                    break;

	        }
	        // Returning true for every item, handled or not, marks the menu event as consumed.
	        return true;
	}

}
