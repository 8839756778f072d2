/*
 * Shows the personality text for one month, opened from the month grid with the tapped grid
 * position in the "id" extra. The position is shifted by one to form a key that picks both the
 * header image and the record read through DatabaseHelper. The record's month and desc columns
 * fill the title, the subtitle and an HTML-formatted body. The share action repeats the same
 * lookup to build a plain-text send intent, and the home action returns to the grid.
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

public class ShakhsiatDetails extends SherlockActivity {
    
    private ActionBar actionBar;
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shakhsiat_details);
        
        actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // The built-in title is switched off just above, so a custom white TextView draws the
        // title instead; ShakhsiatMain builds the same view, and a change here should be mirrored
        // there.
        TextView abtitle = new TextView(getApplicationContext());
        abtitle.setText("طالع بینی شخصیت");
        abtitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        abtitle.setTextColor(Color.parseColor("#FFFFFF"));
        actionBar.setCustomView(abtitle);
        
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        
        Intent i = getIntent();
        // Grid positions start at 0, so adding one gives keys 1 to 12; sharing() applies the same
        // +1 so that both read the same record.
        int _id = i.getExtras().getInt("id");
        _id += 1;
        
        ImageView detailImg = (ImageView) findViewById(R.id.detail_img);
        
        // The branches follow the MONTH order in ShakhsiatMain, not calendar order: tapping
        // position 2 sends 2, the key becomes 3, and the farvardin image shows. A key outside 1 to
        // 12 leaves the layout's own image.
        if (_id == 3) {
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
        
        
        // The database is opened before the query, and the cursor is read as returned with no move
        // here; both are closed once the three views are filled.
        dbHelper.openDataBase();
        Cursor shakhsiatGetDetails = dbHelper.Get_ShakhsiatDetails(_id);
        
        TextView monthTV = (TextView) findViewById(R.id.detail_title);
        monthTV.setText("متولدین ماه " + shakhsiatGetDetails.getString(shakhsiatGetDetails.getColumnIndex("month")));
        
        TextView stitleTV = (TextView) findViewById(R.id.detail_small_title);
        stitleTV.setText("خصوصیات و مشخصات " + shakhsiatGetDetails.getString(shakhsiatGetDetails.getColumnIndex("month")) + " ماهی‌ها");
        
        TextView descTV = (TextView) findViewById(R.id.shakhsiat_desc);
        descTV.setText(Html.fromHtml(shakhsiatGetDetails.getString(shakhsiatGetDetails.getColumnIndex("desc"))));
        shakhsiatGetDetails.close();
        dbHelper.close();
        
    }
    
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    
    /**
     * Rebuilds the text from the intent and the database instead of reusing what onCreate showed.
     * Joining the Spanned description into a String keeps its text and drops its styling, which
     * fits the text/plain type.
     */
    public void sharing() {
						Intent i = getIntent();
		        int _id = i.getExtras().getInt("id");
						_id += 1;
						
						DatabaseHelper dbHelper = new DatabaseHelper(this);
						dbHelper.openDataBase();
        
        		Cursor shakhsiatGetDetails = dbHelper.Get_ShakhsiatDetails(_id);
        		String current_month = shakhsiatGetDetails.getString(shakhsiatGetDetails.getColumnIndex("month"));
						
						Spanned current_desc = Html.fromHtml(shakhsiatGetDetails.getString(shakhsiatGetDetails.getColumnIndex("desc")));
						shakhsiatGetDetails.close();
						dbHelper.close();
						
						Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "خصوصیات و مشخصات " + current_month + " ماهی‌ها \n" + current_desc);
            sharingIntent.setType("text/plain");
        		startActivity(sharingIntent);
    }
    
    @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    Intent i = new Intent(getApplicationContext(), ShakhsiatMain.class);
                    // CLEAR_TOP removes the activities above an existing ShakhsiatMain in the
                    // task, this one included, instead of stacking a second copy.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    break;
                    
                case R.id.share_btn:
									sharing();
                  break;
            }
            return true;
        }
}
