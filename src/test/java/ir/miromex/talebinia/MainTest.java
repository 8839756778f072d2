/*
 * Drives Main through AppFlow, which launches Splash, waits out its delay and builds the activity
 * Splash starts. One test taps each of the seven home rows in turn and checks the row's title,
 * logo and the reading it opens against the parallel READINGS, LOGOS and LISTS tables. Two tests
 * follow the back-press dialog down each of its buttons. The last presses Up on every reading.
 * Each test starts its own Main through openMain.
 */
package ir.miromex.talebinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Indexed by Main's row: entry n is the activity class that tapping row n must open, so the
     * order has to follow the home list.
     */
    private static final Class<?>[] READINGS = {KootahMain.class, HendiMain.class, ChiniMain.class, MesriMain.class,
            ShakhsiatMain.class, EzdevajMain.class, EzdevajBahamMain.class};
    /**
     * Entry n is the drawable resource that row n's image must have been created from, as
     * AppFlow.imageOf reads it through the shadow.
     */
    private static final int[] LOGOS = {R.drawable.kootahlogo, R.drawable.hendilogo, R.drawable.chinilogo, R.drawable.mesrilogo,
            R.drawable.shakhsiatlogo, R.drawable.ezdevajlogo, R.drawable.ezdevajbahamlogo};
    /** The grid or list that each reading shows, or its two tab pages. */
    private static final int[][] LISTS = {{R.id.month_grid}, {R.id.month_grid_male, R.id.month_grid_female}, {android.R.id.list},
            {R.id.month_grid}, {R.id.month_grid}, {R.id.month_grid_male, R.id.month_grid_female}, {R.id.month_grid}};

    @Test
    public void homeListShowsTheSevenReadingsAndOpensEach() {
        Main main = AppFlow.openMain();
        ListView list = main.getListView();
        String[] titles = main.getResources().getStringArray(R.array.talebini_title);
        // Seven is both the row count and the length of each parallel table, so a new row needs an
        // entry in READINGS, LOGOS and LISTS.
        assertEquals(7, list.getAdapter().getCount());
        for (int row = 0; row < 7; row++) {
            android.view.View view = list.getAdapter().getView(row, null, list);
            assertEquals(titles[row], ((TextView) view.findViewById(R.id.title)).getText().toString());
            assertFalse(((TextView) view.findViewById(R.id.description)).getText().toString().isEmpty());
            assertEquals(LOGOS[row], AppFlow.imageOf((ImageView) view.findViewById(R.id.list_image)));

            // Every tap starts from the same Main. AppFlow.next consumes the intent it reads, so
            // each pass builds only its own row's reading.
            Activity reading = AppFlow.tap(main, android.R.id.list, row);
            assertEquals(READINGS[row], reading.getClass());
            for (int id : LISTS[row]) {
                // Every grid or list page holds twelve entries, and the two-page readings are
                // checked on both pages.
                assertEquals(12, ((AdapterView<?>) reading.findViewById(id)).getAdapter().getCount());
            }
            // Readings built on SherlockFragmentActivity must carry exactly two action-bar tabs,
            // one per page listed for them in LISTS.
            if (reading instanceof SherlockFragmentActivity) {
                assertEquals(2, ((SherlockFragmentActivity) reading).getSupportActionBar().getTabCount());
            }
        }
    }

    @Test
    public void backAsksForRatingAndTheOtherButtonClosesMain() {
        Main main = AppFlow.openMain();
        // Back shows a dialog instead of closing, so Main stays unfinished until a button is
        // chosen.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The negative button finishes Main without storing the flag and without starting
        // anything. Idling the looper lets posted work run before the checks.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
        // The flag lives in Main's own private preferences. It is read with false as the default,
        // so a missing key counts as not rated.
        assertFalse(main.getPreferences(Activity.MODE_PRIVATE).getBoolean("rated", false));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void ratingStoresTheFlagOpensTheStoreAndBackThenLeavesAtOnce() {
        Main main = AppFlow.openMain();
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button stores the flag, starts a VIEW intent for the app's store page and
        // finishes Main.
        assertTrue(main.getPreferences(Activity.MODE_PRIVATE).getBoolean("rated", false));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://cafebazaar.ir/app/ir.miromex.talebinia", store.getDataString());
        assertTrue(main.isFinishing());

        // Clearing the shadow's last dialog lets the null check below prove the second Main shows
        // none. The fresh Main reads the same preferences, so the stored flag makes back finish it
        // at once.
        ShadowAlertDialog.reset();
        Main again = AppFlow.openMain();
        again.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(again.isFinishing());
    }

    @Test
    public void upFromEachReadingOpensMainWithClearTop() {
        Main main = AppFlow.openMain();
        for (int row = 0; row < 7; row++) {
            Activity reading = AppFlow.tap(main, android.R.id.list, row);
            // Up must start Main with FLAG_ACTIVITY_CLEAR_TOP. The flag is tested by masking, so
            // other flags may also be set.
            shadowOf(reading).clickMenuItem(android.R.id.home);
            Intent up = shadowOf(reading).getNextStartedActivity();
            assertEquals(Main.class.getName(), up.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
