package com.welvodor.vehiclediscipline;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's database (tbl_Menu, tbl_Main, tbl_Signs). It is built once, on first use, from the
 * SQL script shipped in assets; later helpers find it in place. Callers may close the database
 * they get: the next getReadableDatabase() on any helper opens it again.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * The file name under the app's database folder; every helper opens this one file.
	 */
	private static final String DB_NAME = "vehiclediscipline.db";
	/**
	 * Raising this runs onUpgrade, which reruns the whole script and so rebuilds every table from
	 * assets.
	 */
	private static final int DB_VERSION = 1;
	// One statement may span several lines; a line ending with ';' ends it. Lines starting
	// with "--" are comments. The script drops its tables first, so it can run again.
	private static final String DB_SCRIPT = "vehiclediscipline.sql";

	private final Context myContext;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.myContext = context;
	}

	/**
	 * Builds the database from the script if it is not there yet. An unreadable script is
	 * reported as IOException; nothing is kept of a failed build.
	 */
	public void createDataBase() throws IOException {
		try {
			// Opening a writable database runs onCreate only when the file does not exist yet.
			getWritableDatabase();
		} catch (SQLException e) {
			// Unwraps the IOException that onCreate had to wrap, so callers see a script failure
			// as such.
			if (e.getCause() instanceof IOException) {
				throw (IOException) e.getCause();
			}
			throw e;
		}
	}

	/** Opens the database; getReadableDatabase() then returns it. */
	public void openDataBase() throws java.sql.SQLException {
		getReadableDatabase();
	}

	// Runs inside the helper's transaction, so a failed build leaves no tables behind.
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			runScript(db);
		} catch (IOException e) {
			// onCreate cannot throw a checked exception; the cause is kept for createDataBase.
			throw new SQLException("Cannot read assets/" + DB_SCRIPT, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	private void runScript(SQLiteDatabase db) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				myContext.getAssets().open(DB_SCRIPT), "UTF-8"));
		try {
			StringBuilder statement = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				String trimmed = line.trim();
				if (trimmed.length() == 0 || trimmed.startsWith("--")) {
					continue;
				}
				// The untrimmed line is kept, and the newline keeps the last word of one line
				// apart from the first word of the next.
				statement.append(line).append('\n');
				// Only a ';' at the end of a line ends a statement; text after the last one is
				// never run.
				if (trimmed.endsWith(";")) {
					db.execSQL(statement.toString());
					statement.setLength(0);
				}
			}
		} finally {
			reader.close();
		}
	}
}
