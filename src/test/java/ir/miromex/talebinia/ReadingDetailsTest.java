/*
 * Follows each reading from Main's row to a month or animal cell, and on to its details screen.
 * Every navigation step goes through AppFlow, whose launch of Splash copies the database that
 * AppFlow.row then reads. Each screen is compared with the row of that copied database keyed by
 * what was tapped, not with fixed text. SCREENS holds one tap path per details activity and drives
 * the share and Up checks over all nine. The other tests cover pager and tab sync on the tabbed
 * readings, grid cells after scrolling in landscape, and the helper's null result for an id with
 * no row.
 */
package ir.miromex.talebinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReadingDetailsTest {
    /** Each details screen: Main's row, the grid or list tapped, a cell, and the screen Up goes to. */
    private static final Object[][] SCREENS = {
            {0, R.id.month_grid, 2, KootahDetails.class, KootahMain.class, R.id.kootah_desc},
            {1, R.id.month_grid_male, 0, HendiMaleDetails.class, HendiMain.class, R.id.hendi_desc},
            {1, R.id.month_grid_female, 11, HendiFemaleDetails.class, HendiMain.class, R.id.hendi_desc},
            {2, android.R.id.list, 4, ChiniDetails.class, ChiniMain.class, R.id.chini_desc},
            {3, R.id.month_grid, 5, MesriDetails.class, MesriMain.class, R.id.mesri_desc},
            {4, R.id.month_grid, 7, ShakhsiatDetails.class, ShakhsiatMain.class, R.id.shakhsiat_desc},
            {5, R.id.month_grid_male, 3, EzdevajMaleDetails.class, EzdevajMain.class, R.id.ezdevaj_desc},
            {5, R.id.month_grid_female, 8, EzdevajFemaleDetails.class, EzdevajMain.class, R.id.ezdevaj_desc},
            {6, R.id.month_grid, 9, EzdevajBahamDetails.class, EzdevajBahamMain.class, R.id.ezdevaj_desc}};
    /**
     * Paired by index with KOOTAH_COLUMNS: the view KOOTAH_VALUES[i] must show column
     * KOOTAH_COLUMNS[i], so both arrays must keep the same order and length.
     */
    private static final int[] KOOTAH_VALUES = {R.id.kootah_symbol_value, R.id.kootah_element_value, R.id.kootah_planet_value,
            R.id.kootah_member_value, R.id.kootah_luckyday_value, R.id.kootah_luckynums_value, R.id.kootah_luckyrock_value,
            R.id.kootah_color_value, R.id.kootah_flower_value};
    private static final String[] KOOTAH_COLUMNS = {"symbol", "element", "planet", "member", "luckyday", "luckynums", "luckyrock",
            "color", "flower"};

    /** The month label of a grid cell, as the user sees it before tapping. */
    private static String label(Activity screen, int gridId, int position) {
        AdapterView<?> grid = (AdapterView<?>) screen.findViewById(gridId);
        // Builds a fresh cell from the adapter for that position. The label therefore comes from
        // the adapter's data, not from whatever child is on screen.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.month_grid_item_label)).getText().toString();
    }

    /** Checks that the details screen shows the row of table whose key column holds value. */
    private static Cursor assertShowsRow(Activity details, String table, String title, String value, int descId, int image) {
        // chini is keyed by year and every other table by month. AppFlow.row fails unless exactly
        // one row matches.
        Cursor row = AppFlow.row(table, table.equals("chini") ? "year" : "month", value);
        // The title must equal the prefix plus the value, while the small title only has to
        // contain the value.
        assertEquals(title + value, AppFlow.text(details, R.id.detail_title));
        assertTrue(AppFlow.text(details, R.id.detail_small_title).contains(value));
        String desc = AppFlow.column(row, "desc");
        // kootah's description is compared as stored. Every other table's is compared after
        // Html.fromHtml, so markup in those columns must appear rendered.
        assertEquals(table.equals("kootah") ? desc : Html.fromHtml(desc).toString(), AppFlow.text(details, descId));
        assertEquals(image, AppFlow.imageOf((ImageView) details.findViewById(R.id.detail_img)));
        // The cursor stays on the matched row so callers can check more columns, as the kootah
        // test does.
        return row;
    }

    private static void assertMonthRow(Activity details, String table, String month, int descId, int image) {
        assertShowsRow(details, table, "متولدین ماه ", month, descId, image);
    }

    @Test
    public void kootahShowsTheTappedMonthsRowInEveryField() {
        Activity reading = AppFlow.tap(AppFlow.openMain(), android.R.id.list, 0);
        // The label is checked before tapping, so the details below must match the cell the user
        // saw: the row keyed by this month, with the farvardin image.
        assertEquals("فروردین", label(reading, R.id.month_grid, 2));
        Activity details = AppFlow.tap(reading, R.id.month_grid, 2);
        Cursor row = assertShowsRow(details, "kootah", "متولدین ماه ", "فروردین", R.id.kootah_desc, R.drawable.farvardin);
        // Walks the nine paired value views and matches each against its column in the same row.
        for (int i = 0; i < KOOTAH_VALUES.length; i++) {
            assertEquals(AppFlow.column(row, KOOTAH_COLUMNS[i]), AppFlow.text(details, KOOTAH_VALUES[i]));
        }
    }

    /** Selects each tab, checks the pager follows it, and taps a month on that page. */
    private static void assertTabPagesOpenTheirRows(int mainRow, String maleTable, String femaleTable, int descId) {
        // Both tabbed readings are expected to use a pager with the hendi_pager id.
        SherlockFragmentActivity reading = (SherlockFragmentActivity) AppFlow.tap(AppFlow.openMain(), android.R.id.list, mainRow);
        ActionBar bar = reading.getSupportActionBar();
        ViewPager pager = (ViewPager) reading.findViewById(R.id.hendi_pager);
        // The reading opens on the second tab, index 1, with the pager on the same page.
        assertEquals(1, bar.getSelectedNavigationIndex());
        assertEquals(1, pager.getCurrentItem());

        // Selecting a tab moves the pager at once. The reverse direction below checks the bar only
        // after idling the looper.
        bar.setSelectedNavigationItem(0);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("خرداد", label(reading, R.id.month_grid_male, 0));
        // Cell 0 of the male page must open maleTable's row for its month with the khordad image.
        // Cell 11 of the female page below does the same for femaleTable with the dey image.
        assertMonthRow(AppFlow.tap(reading, R.id.month_grid_male, 0), maleTable, "خرداد", descId, R.drawable.khordad);

        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, bar.getSelectedNavigationIndex());
        assertEquals("دی", label(reading, R.id.month_grid_female, 11));
        assertMonthRow(AppFlow.tap(reading, R.id.month_grid_female, 11), femaleTable, "دی", descId, R.drawable.dey);
    }

    @Test
    public void hendiManAndWomanPagesOpenTheirRows() {
        assertTabPagesOpenTheirRows(1, "hendimale", "hendifemale", R.id.hendi_desc);
    }

    @Test
    public void ezdevajManAndWomanPagesOpenTheirRows() {
        assertTabPagesOpenTheirRows(5, "ezdevajmale", "ezdevajfemale", R.id.ezdevaj_desc);
    }

    @Test
    public void chiniOpensTheTappedAnimalsRow() {
        Activity reading = AppFlow.tap(AppFlow.openMain(), android.R.id.list, 2);
        AdapterView<?> list = (AdapterView<?>) reading.findViewById(android.R.id.list);
        // The list title is a longer phrase, while the table key is only the animal name, so the
        // row lookup uses the bare name.
        assertEquals("سال اژدها", ((TextView) list.getAdapter().getView(4, null, list).findViewById(R.id.title)).getText().toString());
        Activity details = AppFlow.tap(reading, android.R.id.list, 4);
        // chini uses the year prefix in its title instead of the month one.
        assertShowsRow(details, "chini", "متولدین سال ", "اژدها", R.id.chini_desc, R.drawable.ezhdeha);
    }

    @Test
    public void monthGridsOpenTheTappedMonthsRow() {
        // Rows 3, 4 and 6 each open a single month grid. Positions 5, 7 and 9 check each table at
        // a different month.
        assertMonthRow(AppFlow.details(3, R.id.month_grid, 5), "mesri", "تیر", R.id.mesri_desc, R.drawable.tir);
        assertMonthRow(AppFlow.details(4, R.id.month_grid, 7), "shakhsiat", "آبان", R.id.shakhsiat_desc, R.drawable.aban);
        assertMonthRow(AppFlow.details(6, R.id.month_grid, 9), "ezdevajbaham", "اسفند", R.id.ezdevaj_desc, R.drawable.esfand);
    }

    /** Each cell on screen shows the month and image of its own position in KootahMain's MONTH. */
    private static void assertCellsOnScreenShowTheirMonth(KootahMain reading, int selection) {
        // Drawables in grid position order, the same order as KootahMain's MONTH labels. For
        // example, index 2 is farvardin, as the kootah test expects for cell 2.
        int[] images = {R.drawable.khordad, R.drawable.ordibehesht, R.drawable.farvardin, R.drawable.shahrivar, R.drawable.mordad,
                R.drawable.tir, R.drawable.azar, R.drawable.aban, R.drawable.mehr, R.drawable.esfand, R.drawable.bahman, R.drawable.dey};
        GridView grid = reading.gridView;
        // Selecting a far position scrolls the grid, and idling the looper lets layout run before
        // the children are read.
        grid.setSelection(selection);
        ShadowLooper.idleMainLooper();
        // Fewer than twelve children means cell views are reused, so the checks run against
        // recycled cells.
        assertTrue(grid.getChildCount() < 12);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Child i stands for adapter position firstVisible + i. For example, if the first
            // visible position is 6, child 0 must show MONTH[6] and images[6].
            int position = grid.getFirstVisiblePosition() + i;
            android.view.View cell = grid.getChildAt(i);
            assertEquals(reading.MONTH[position], ((TextView) cell.findViewById(R.id.month_grid_item_label)).getText().toString());
            assertEquals(images[position], AppFlow.imageOf((ImageView) cell.findViewById(R.id.month_grid_item_image)));
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void monthGridCellsKeepTheirOwnMonthAfterScrolling() {
        // In landscape, not all twelve cells fit on screen. Selecting the last cell and then the
        // first checks the cells at both ends after a scroll.
        KootahMain reading = (KootahMain) AppFlow.tap(AppFlow.openMain(), android.R.id.list, 0);
        assertCellsOnScreenShowTheirMonth(reading, 11);
        assertCellsOnScreenShowTheirMonth(reading, 0);
    }

    @Test
    public void shareSendsTheHeadingAndDescriptionAsPlainText() {
        for (Object[] screen : SCREENS) {
            Activity details = AppFlow.details((Integer) screen[0], (Integer) screen[1], (Integer) screen[2]);
            shadowOf(details).clickMenuItem(R.id.share_btn);
            Intent share = shadowOf(details).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            String heading = AppFlow.text(details, R.id.detail_small_title);
            String desc = AppFlow.text(details, (Integer) screen[5]);
            String text = share.getStringExtra(Intent.EXTRA_TEXT);
            // The shared text must be the small title, optional spaces, a newline and then the
            // description. Pattern.quote keeps regex characters in either part literal, and the
            // text itself is the failure message.
            assertTrue(text, Pattern.matches(Pattern.quote(heading) + " *\n" + Pattern.quote(desc), text));
        }
    }

    @Test
    public void upFromDetailsReturnsToItsReadingWithClearTop() {
        for (Object[] screen : SCREENS) {
            Activity details = AppFlow.details((Integer) screen[0], (Integer) screen[1], (Integer) screen[2]);
            // Confirms the SCREENS path reaches the intended details activity before Up is tested.
            assertEquals(screen[3], details.getClass());
            shadowOf(details).clickMenuItem(android.R.id.home);
            Intent up = shadowOf(details).getNextStartedActivity();
            // Up returns to the reading the screen came from, not to Main, and CLEAR_TOP is tested
            // by mask.
            assertEquals(((Class<?>) screen[4]).getName(), up.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    @Test
    public void getDetailsReturnsNullForAnIdWithNoRow() {
        // Launching Splash copies the database first, so DatabaseHelper opens real tables here.
        AppFlow.launch();
        DatabaseHelper db = new DatabaseHelper(AppFlow.context());
        // Id 13 has no row in any of the nine tables, and each getter is expected to return null
        // for it rather than throw.
        assertNull(db.Get_KootahDetails(13));
        assertNull(db.Get_HendiMaleDetails(13));
        assertNull(db.Get_HendiFemaleDetails(13));
        assertNull(db.Get_ChiniDetails(13));
        assertNull(db.Get_MesriDetails(13));
        assertNull(db.Get_ShakhsiatDetails(13));
        assertNull(db.Get_EzdevajMaleDetails(13));
        assertNull(db.Get_EzdevajFemaleDetails(13));
        assertNull(db.Get_EzdevajBahamDetails(13));
    }
}
