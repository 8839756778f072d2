/*
 * Lists the twelve months in a grid for the short horoscope section, with a custom white
 * action-bar title. Tapping a cell starts KootahDetails with the zero-based position as the "id"
 * extra; KootahDetails adds one to get the database row. The home item goes back to Main and
 * clears the activities stacked above it.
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

public class KootahMain extends SherlockActivity {
    private ActionBar actionBar;
    GridView gridView;
    /**
     * The label order must line up with KootahDetails, where position 0 becomes id 1 and selects
     * the khordad image; reordering one without the other shows a mismatched month.
     */
    final String MONTH[] = {"خرداد", "اردیبهشت", "فروردین", "شهریور", "مرداد", "تیر", "آذر", "آبان", "مهر", "اسفند", "بهمن", "دی"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.month_grid);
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
        actionBar.setCustomView(abtitle);


        // The layout must contain R.id.month_grid; otherwise findViewById returns null and the
        // next line fails.
        gridView = (GridView)findViewById(R.id.month_grid);
        gridView.setAdapter(new MonthGrid(this, MONTH));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Only the raw position is sent; KootahDetails adds one to turn it into a row id.
                Intent intent = new Intent(getApplicationContext(),KootahDetails.class);
                intent.putExtra("id",position);
                startActivity(intent);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation targets Main, not the previous screen, and CLEAR_TOP reuses an
                // existing Main in the stack.
                Intent mainIntent = new Intent(getApplicationContext(),Main.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                break;

            default:
                break;
        }
        // Returns true even for items that fall to the default case.
        return true;
    }
}
