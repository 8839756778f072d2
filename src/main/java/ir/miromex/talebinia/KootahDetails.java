/*
 * Shows the short horoscope entry for one month, chosen by the zero-based "id" extra that
 * KootahMain sends. onCreate sets a custom action-bar title, converts the position to a one-based
 * row id, picks the month image, opens the database, and copies eleven columns of one cursor row
 * into text views. sharing() repeats the id conversion and query to build a plain-text message.
 * The menu's home item goes back to KootahMain, and its share item calls sharing().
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

public class KootahDetails extends SherlockActivity {

    private ActionBar actionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kootah_details);
        actionBar  = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        TextView abtitle = new TextView(getApplicationContext());
        abtitle.setText("طالع بینی کوتاه و کلی");
        abtitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        abtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        abtitle.setTextColor(Color.parseColor("#FFFFFF"));
        actionBar.setCustomView( abtitle);
        DatabaseHelper dbHelper  = new DatabaseHelper(this);
        Intent intent = getIntent();
        // The extra must be present, because getExtras() is null without extras. Adding 1 turns
        // grid position 0..11 into database id 1..12; for example, tapping the first cell
        // (position 0) loads id 1.
        int _id = intent.getExtras().getInt("id");
        _id+=1;
        ImageView detailImg = (ImageView)findViewById(R.id.detail_img);
        // Ids 1 to 12 map to the twelve month images in grid order: ids 1–3 give khordad,
        // ordibehesht and farvardin, and the other rows follow the same pattern. An id outside
        // 1..12 leaves the layout's own image in place.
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
        // The database is opened before Get_KootahDetails and closed only after every column has
        // been read from the cursor.
        dbHelper.openDataBase();
        Cursor kootahGetDetails = dbHelper.Get_KootahDetails(_id);


        TextView monthTV = (TextView)findViewById(R.id.detail_title);
        // Reads the current row without moving the cursor, so Get_KootahDetails must hand back a
        // cursor already on the row.
        monthTV.setText("متولدین ماه "+kootahGetDetails.getString(kootahGetDetails.getColumnIndex("month")));
        TextView stitleTV = (TextView) findViewById(R.id.detail_small_title);
        stitleTV.setText("خصوصیات و مشخصات "+kootahGetDetails.getString(kootahGetDetails.getColumnIndex("month"))+" ماهی\u200cها");
        TextView symbolTV = (TextView)findViewById(R.id.kootah_symbol_value);
        // Each column name below must exist in the Get_KootahDetails result. getColumnIndex gives
        // -1 for a missing name, and getString then fails.
        symbolTV.setText(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("symbol")));

        TextView elementTV = (TextView)findViewById(R.id.kootah_element_value);
        elementTV.setText(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("element")));

        TextView planetTV = (TextView)findViewById(R.id.kootah_planet_value);
        planetTV.setText(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("planet")));

        TextView memberTV = (TextView)findViewById(R.id.kootah_member_value);
        memberTV.setText(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("member")));

        TextView luckydayTV = (TextView)findViewById(R.id.kootah_luckyday_value);
        luckydayTV.setText(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("luckyday")));

        TextView luckynumsTV = (TextView)findViewById(R.id.kootah_luckynums_value);
        luckynumsTV.setText(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("luckynums")));

        TextView luckyrockTV = (TextView)findViewById(R.id.kootah_luckyrock_value);
        luckyrockTV.setText(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("luckyrock")));

        TextView colorTV = (TextView)findViewById(R.id.kootah_color_value);
        colorTV.setText(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("color")));

        TextView flowerTV = (TextView)findViewById(R.id.kootah_flower_value);
        flowerTV.setText(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("flower")));

        TextView descTV = (TextView)findViewById(R.id.kootah_desc);
        // Here desc is set as raw text, while sharing() passes the same column through
        // Html.fromHtml.
        descTV.setText(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("desc")));
        // The cursor is closed before the helper, after the last column has been read.
        kootahGetDetails.close();
        dbHelper.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens its own helper and cursor for the share text, then closes both before the chooser
     * starts.
     */
    public void sharing(){

        Intent intent = getIntent();
        int _id = intent.getExtras().getInt("id");
        _id+=1;
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        dbHelper.openDataBase();

        Cursor kootahGetDetails = dbHelper.Get_KootahDetails(_id);

        String current_month  = kootahGetDetails.getString(kootahGetDetails.getColumnIndex("month"));
        Spanned current_desc = Html.fromHtml(kootahGetDetails.getString(kootahGetDetails.getColumnIndex("desc")));
        kootahGetDetails.close();
        dbHelper.close();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The Spanned description becomes plain text through string concatenation, matching the
        // text/plain type below.
        shareIntent.putExtra(Intent.EXTRA_TEXT,"خصوصیات و مشخصات "+current_month+" ماهی\u200cها \n"+current_desc);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes up to KootahMain with CLEAR_TOP, so an existing instance in the stack is
                // reused and the screens above it are removed.
                Intent mainIntent = new Intent(getApplicationContext(),KootahMain.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                break;

            case R.id.share_btn:
                sharing();
                break;
            default:
                break;
        }
        // Every item is reported as handled, even ones that fall to the default case.
        return true;
    }

}
