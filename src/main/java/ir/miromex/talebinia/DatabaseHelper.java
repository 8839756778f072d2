/*
 * Reads single rows from a prebuilt SQLite file that ships as an app asset. CopyDataBaseFromAsset
 * writes the asset over the file in the app's database directory. openDataBase then opens a second
 * handle onto that path, while every Get_*Details method queries through the helper's own readable
 * handle. The detail screens call openDataBase, then one Get_*Details method, read columns such as
 * month and desc from the returned cursor, and finally close the cursor and the helper. onCreate
 * and onUpgrade do nothing, so the tables exist only if the copied file supplies them.
 */
package ir.miromex.talebinia;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper{
	/**
	 * Kept for asset access and for resolving the database path, which CopyDataBaseFromAsset and
	 * openDataBase both need.
	 */
	Context ctx;
    private static final String DATABASE_NAME = "talebini.db";
	/**
	 * With onUpgrade empty, raising this version would run no migration against the copied file.
	 */
	private static final int DATABASE_VERSION = 1;
 
    // Table Names
	private static final String TABLE_KOOTAH = "kootah";
	private static final String TABLE_HENDIMALE = "hendimale";
	private static final String TABLE_HENDIFEMALE = "hendifemale";
	private static final String TABLE_CHINI = "chini";
	private static final String TABLE_MESRI = "mesri";
	private static final String TABLE_SHAKHSIAT = "shakhsiat";
	private static final String TABLE_EZDEVAJMALE = "ezdevajmale";
	private static final String TABLE_EZDEVAJFEMALE = "ezdevajfemale";
	private static final String TABLE_EZDEVAJBAHAM = "ezdevajbaham";
 
    /**
     * Handle set by openDataBase and released by close; none of the query methods read it.
     */
    private SQLiteDatabase db;

    public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		ctx = context;
	}
    
    
	/**
	 * Left empty because the schema and rows come from the asset copy, not from SQL run here.
	 */
	public void onCreate(SQLiteDatabase db) {
		
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	// Each Get_*Details method returns the row with the given id, or null if there is none.
	public Cursor Get_KootahDetails(int kootahID) {
		SQLiteDatabase db = this.getReadableDatabase();
 
		// The id is an int concatenated into the SQL, so the inserted text can only hold digits
		// and an optional minus sign.
		Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_KOOTAH + " WHERE id = " + kootahID, null);
		// moveToFirst both places the cursor on the matching row, so callers can read columns at
		// once, and detects an empty result; for an id with no row the method returns null instead
		// of an empty cursor.
		if (cursor == null || !cursor.moveToFirst()) {
			cursor = null;
		}
		return cursor;
	}

	public Cursor Get_HendiMaleDetails(int hendimaleID) {
		SQLiteDatabase db = this.getReadableDatabase();
		
	    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_HENDIMALE + " WHERE id = " + hendimaleID, null);
	    if (cursor == null || !cursor.moveToFirst()) {
	    	cursor = null;
	    }
	    return cursor;
	}

	public Cursor Get_HendiFemaleDetails(int hendifemaleID) {
		SQLiteDatabase db = this.getReadableDatabase();
		
	    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_HENDIFEMALE + " WHERE id = " + hendifemaleID, null);
	    if (cursor == null || !cursor.moveToFirst()) {
	    	cursor = null;
	    }
	    return cursor;
	}

	public Cursor Get_ChiniDetails(int chiniID) {
		SQLiteDatabase db = this.getReadableDatabase();
		
	    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_CHINI + " WHERE id = " + chiniID, null);
	    if (cursor == null || !cursor.moveToFirst()) {
	    	cursor = null;
	    }
	    return cursor;
	}

	public Cursor Get_MesriDetails(int mesriID) {
		SQLiteDatabase db = this.getReadableDatabase();
		
	    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_MESRI + " WHERE id = " + mesriID, null);
	    if (cursor == null || !cursor.moveToFirst()) {
	    	cursor = null;
	    }
	    return cursor;
	}

	public Cursor Get_ShakhsiatDetails(int shakhsiatID) {
		SQLiteDatabase db = this.getReadableDatabase();
		
	    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_SHAKHSIAT + " WHERE id = " + shakhsiatID, null);
	    if (cursor == null || !cursor.moveToFirst()) {
	    	cursor = null;
	    }
	    return cursor;
	}

	public Cursor Get_EzdevajMaleDetails(int ezdevajmaleID) {
		SQLiteDatabase db = this.getReadableDatabase();
		
	    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_EZDEVAJMALE + " WHERE id = " + ezdevajmaleID, null);
	    if (cursor == null || !cursor.moveToFirst()) {
	    	cursor = null;
	    }
	    return cursor;
	}

	public Cursor Get_EzdevajFemaleDetails(int ezdevajfemaleID) {
		SQLiteDatabase db = this.getReadableDatabase();
		
	    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_EZDEVAJFEMALE + " WHERE id = " + ezdevajfemaleID, null);
	    if (cursor == null || !cursor.moveToFirst()) {
	    	cursor = null;
	    }
	    return cursor;
	}

	public Cursor Get_EzdevajBahamDetails(int ezdevajbahamID) {
		SQLiteDatabase db = this.getReadableDatabase();
		
	    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_EZDEVAJBAHAM + " WHERE id = " + ezdevajbahamID, null);
	    if (cursor == null || !cursor.moveToFirst()) {
	    	cursor = null;
	    }
	    return cursor;
	}

    /**
     * Overwrites talebini.db in the database directory with the bundled asset of the same name,
     * whether or not a file already exists there.
     */
    public void CopyDataBaseFromAsset() throws IOException{
        InputStream myInput = ctx.getAssets().open(DATABASE_NAME);
        Log.e("sample","Starting copying");
		String outFileName = ctx.getDatabasePath(DATABASE_NAME).getPath();
        //Create the databases folder if it is missing
        File databaseFolder = ctx.getDatabasePath(DATABASE_NAME).getParentFile();
        // The directory has to exist before the output stream is opened, since FileOutputStream
        // does not create parent folders.
        if (!databaseFolder.exists()) {
        	databaseFolder.mkdir();
        }
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks until read returns -1 at end of stream; a 2500-byte asset takes
        // reads of 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer))>0){
      	myOutput.write(buffer, 0, length);
        }
 
        Log.e("sample","Completed");
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }
    
    /**
     * CREATE_IF_NECESSARY makes an empty database when no file exists yet; NO_LOCALIZED_COLLATORS
     * skips setting up the localized collator table.
     */
    public void openDataBase() throws SQLException{
        //Open the Database
        db = SQLiteDatabase.openDatabase(ctx.getDatabasePath(DATABASE_NAME).getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    /**
     * Closes the handle from openDataBase as well as the helper's own readable one.
     */
    @Override
    public synchronized void close() {
        // The check covers close being called without a prior openDataBase.
        if (db != null) {
            db.close();
        }
        super.close();
    }
}
