package ir.miromex.talebinia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Walks the app as a user does: from the launcher's Splash through Main and its screens. */
final class AppFlow {
    private AppFlow() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity named by the manifest; its onCreate copies the database. */
    static Splash launch() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // The manifest's launcher must stay Splash, so every flow starts where a user does and the
        // database copy has run.
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start and resume.
        return Robolectric.buildActivity(Splash.class, launcher).setup().get();
    }

    static Main openMain() {
        Splash splash = launch();
        // Splash starts Main only after a delay, and 2000 ms covers it, since StartTest sees
        // nothing at 1000 ms and Main by 2000 ms.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        return (Main) next(splash);
    }

    /** Builds and shows the activity that the given one started last. */
    static Activity next(Activity from) {
        // This takes the intent off the shadow's queue, so asking again for the same start gives
        // null. If nothing was started, the next line fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window, so views are laid out and adapters can be queried.
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the item at position in the grid or list with the given id, and opens what it starts. */
    static Activity tap(Activity screen, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
        // A fresh row view (null convertView) stands in for the clicked child. The position is
        // passed as the id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return next(screen);
    }

    /** Opens Main's row, taps the cell on that reading's screen and returns the details screen. */
    static Activity details(int row, int listId, int position) {
        return tap(tap(openMain(), android.R.id.list, row), listId, position);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The row of the copied database whose key column holds the given value. */
    static Cursor row(String table, String column, String value) {
        // The file exists only after Splash has copied it, so launch() or openMain() must run
        // first.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context().getDatabasePath("talebini.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Table and column are concatenated into the SQL, so pass only fixed names. The value is
        // bound.
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE " + column + " = ?", new String[] {value});
        // A missing row or a duplicate key fails here.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        return cursor;
    }

    static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }
}
