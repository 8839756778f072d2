/*
 * Shows one month's male horoscope entry from the database, chosen by the zero-based "id" extra
 * that HendiMale sends. onCreate sets a custom white title view in the action bar, converts the
 * position to a one-based row id, picks a header image, and fills three text views from one cursor
 * row. sharing() repeats the same id conversion and query, then sends the month and description as
 * plain text. The menu's home item returns to HendiMain, and its share item calls sharing().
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

public class HendiMaleDetails extends SherlockActivity {
    private ActionBar actionBar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hendi_details);
        actionBar  = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // A custom TextView replaces the stock title, which is hidden on the line above, so the
        // size and colour can be set here.
        TextView abtitle = new TextView(getApplicationContext());
        abtitle.setText("طالع بینی هندی");
        abtitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        abtitle.setTextColor(Color.parseColor("#FFFFFF"));
        actionBar.setCustomView( abtitle);
        DatabaseHelper dbHelper  = new DatabaseHelper(this);
        Intent intent = getIntent();
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with an "id" extra. The +1 turns grid position 0..11 into row id 1..12.
        int _id = intent.getExtras().getInt("id");
        _id+=1;
        ImageView detailImg = (ImageView)findViewById(R.id.detail_img);
        // Maps ids 1 to 12 to month drawables in the same order as the grid labels (id 3 gives
        // farvardin, id 1 gives khordad). Any other id leaves whatever image the layout sets.
        if(_id==3){
            detailImg.setImageResource(R.drawable.farvardin);
        } else if(_id==2){
            detailImg.setImageResource(R.drawable.ordibehesht);
        } else if(_id==1){
            detailImg.setImageResource(R.drawable.khordad);
        } else if(_id==6){
            detailImg.setImageResource(R.drawable.tir);
        } else if(_id==5){
            detailImg.setImageResource(R.drawable.mordad);
        } else if(_id==4){
            detailImg.setImageResource(R.drawable.shahrivar);
        } else if(_id==9){
            detailImg.setImageResource(R.drawable.mehr);
        } else if(_id==8){
            detailImg.setImageResource(R.drawable.aban);
        } else if(_id==7){
            detailImg.setImageResource(R.drawable.azar);
        } else if(_id==12){
            detailImg.setImageResource(R.drawable.dey);
        } else if(_id==11){
            detailImg.setImageResource(R.drawable.bahman);
        } else if(_id==10){
            detailImg.setImageResource(R.drawable.esfand);
        }
        // The database must be opened before Get_HendiMaleDetails is queried, and it is closed
        // again after the cursor is read.
        dbHelper.openDataBase();
        Cursor hendiGetDetails = dbHelper.Get_HendiMaleDetails(_id);

        TextView monthTV = (TextView)findViewById(R.id.detail_title);
        // Reads the cursor's current row directly, without moving it, so the query must return it
        // positioned on the wanted row.
        monthTV.setText("متولدین ماه "+hendiGetDetails.getString(hendiGetDetails.getColumnIndex("month")));
        TextView stitleTV = (TextView) findViewById(R.id.detail_small_title);
        stitleTV.setText("خصوصیات و مشخصات مردان متولد "+hendiGetDetails.getString(hendiGetDetails.getColumnIndex("month")));
        TextView descTV = (TextView)findViewById(R.id.hendi_desc);
        // The desc column holds HTML markup, so Html.fromHtml turns it into styled text before
        // display.
        descTV.setText(Html.fromHtml(hendiGetDetails.getString(hendiGetDetails.getColumnIndex("desc"))));
        hendiGetDetails.close();
        dbHelper.close();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Re-reads the row instead of keeping it from onCreate, so the id derivation here must stay
     * the same as in onCreate.
     */
    public void sharing(){

        Intent intent = getIntent();
        int _id = intent.getExtras().getInt("id");
        _id+=1;
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        dbHelper.openDataBase();

        Cursor hendiGetDetails = dbHelper.Get_HendiMaleDetails(_id);

        String current_month  = hendiGetDetails.getString(hendiGetDetails.getColumnIndex("month"));
        Spanned current_desc = Html.fromHtml(hendiGetDetails.getString(hendiGetDetails.getColumnIndex("desc")));
        hendiGetDetails.close();
        dbHelper.close();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Concatenating the Spanned description into a String keeps only its plain text, which
        // suits the text/plain type.
        shareIntent.putExtra(Intent.EXTRA_TEXT,"خصوصیات و مشخصات مردان متولد "+current_month+"\n"+current_desc);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent mainIntent = new Intent(getApplicationContext(),HendiMain.class);
                // CLEAR_TOP reuses an existing HendiMain in the back stack and finishes the
                // activities above it, instead of stacking a new copy.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                break;

            case R.id.share_btn:
                sharing();
                break;
            default:
                break;
        }
        // Returns true for every item, including ones that reach the default case.
        return true;
    }
}
