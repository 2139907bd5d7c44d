/*
 * Opens the local SQLite database named userdata and defines five report tables through
 * column-name constants: empReport, farmerReport, tourReport, promotion and demonstration.
 * SQLiteOpenHelper calls onCreate the first time the file is opened. It calls onUpgrade when the
 * version passed to the superclass is higher than the one stored in the file, and onUpgrade drops
 * all five tables and rebuilds them through onCreate. The public constants can be used elsewhere
 * to build queries against the same names the CREATE statements use. Delete_Farmer_Record and
 * get_Count each obtain the database from the helper on demand, so nothing has to be opened
 * beforehand.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlDbHelper extends SQLiteOpenHelper {


    static String DATABASE_NAME = "userdata";
    /**
     * newVersion is not what the constructor hands to the superclass. That call passes the literal
     * 1, and only that number decides whether onUpgrade runs.
     */
    public static final int newVersion = 2;
    public static final String TABLE_EMPLOYEE = "empReport";

    public static final String EMP_ID = "id";
    /**
     * EMP_DATE and EMP_RDATE are two different columns, reportdate and rdate, and both are kept in
     * empReport.
     */
    public static final String EMP_DATE = "reportdate";
    public static final String EMP_PLACE = "custplace";
    public static final String EMP_PLACE_ID = "place_id";
    public static final String EMP_DIST = "custdist";
    public static final String EMP_TAL = "custtal";
    public static final String EMP_NAME = "custname";
    public static final String EMP_REMARK = "empremark";
    public static final String EMP_NF = "nf";
    public static final String EMP_RDATE = "rdate";
    public static final String EMP_PHONE = "custphone";
    public static final String EMP_COLLECTION = "collection";
    public static final String EMP_DIST_ID = "dist_id";
    public static final String EMP_TAL_ID = "tal_id";
    public static final String EMP_ORDER = "custorder";
    public static final String EMP_SUPPLY = "supply";
    public static final String EMP_SCHEMENAME = "schemename";
    public static final String EMP_TARGET = "target";
    public static final String EMP_ACHIEVEMENT = "achievement";


    public static final String TABLE_FARMER = "farmerReport";

    /**
     * farmerReport, promotion and demonstration use _id as their key, the column name Android's
     * CursorAdapter requires. empReport and tourReport use id, so a cursor over those two needs an
     * alias such as id AS _id before it goes to a CursorAdapter.
     */
    public static final String FARMER_ID = "_id";
    /**
     * Column names repeat across tables, for example reportdate here and in empReport, and remark
     * in three tables. They are unique only within one table.
     */
    public static final String FARMER_DATE = "reportdate";
    public static final String FARMER_PLACE = "place";
    public static final String FARMER_DIST = "dist";
    public static final String FARMER_TAL = "tal";
    public static final String FARMER_NAME = "farmername";
    public static final String FARMER_REMARK = "remark";
    public static final String FARMER_NF = "nf";
    public static final String FARMER_RDATE = "rdate";
    public static final String FARMER_MOBILE = "mobile";
    public static final String FARMER_CROP = "crop";
    public static final String FARMER_ACRAGE = "acarage";


    public static final String TABLE_TOUR = "tourReport";

    public static final String TOUR_ID = "id";
    public static final String TOUR_DATE = "tourdate";
    public static final String TOUR_PLACE = "tourplace";
    public static final String TOUR_PLACE_ID = "tourplace_id";
    public static final String TOUR_PURPOSE = "tourpurpose";


    public static final String TABLE_PROMOTION = "promotion";

    public static final String PROMO_ID = "_id";
    public static final String PROMO_SCHEME = "scheme";
    public static final String PROMO_TARGET = "target";
    public static final String PROMO_ACHIEVEMENT = "achievement";
    public static final String PROMO_FROM = "periodfrom";
    public static final String PROMO_TO = "periodto";
    public static final String PROMO_REMARK = "remark";


    public static final String TABLE_DEMONSTRATION = "demonstration";

    public static final String DEMONSTRATION_ID = "_id";
    public static final String DEMONSTRATION_FARMER = "farmername";
    public static final String DEMONSTRATION_QTY_USED = "qtyused";
    public static final String DEMONSTRATION_PROD_USED = "prodused";
    public static final String DEMONSTRATION_STAGE = "stage";
    public static final String DEMONSTRATION_FROM = "periodfrom";
    public static final String DEMONSTRATION_TO = "periodto";
    public static final String DEMONSTRATION_DIST = "farmerdist";
    public static final String DEMONSTRATION_TAL = "farmertal";
    public static final String DEMONSTRATION_PLACE = "place";
    public static final String DEMONSTRATION_CROP = "crop";
    public static final String DEMONSTRATION_MOBILE = "mobile";
    public static final String DEMONSTRATION_REMARK = "remark";
    public static final String DEMONSTRATION_DIST_ID = "farmerdist_id";
    public static final String DEMONSTRATION_TAL_ID = "farmertal_id";
    public static final String DEMONSTRATION_PLACE_ID = "place_id";
    public static final String DEMONSTRATION_CROP_ID = "crop_id";


    private Context context;
    private SQLiteDatabase Database;
    private SqlDbHelper mHelper;
    public SqlDbHelper(Context context) {
        // The constructor does not open the file. The first getReadableDatabase or
        // getWritableDatabase call opens it and runs onCreate if the file is new.
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Column order in these statements differs from the order the constants are declared in. Code
     * that reads a cursor by position must follow the CREATE order: for example, in empReport,
     * rdate is column 1 and custname is column 2.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // create table in SQLite
                String create_table = "CREATE TABLE " + TABLE_EMPLOYEE + "("
                + EMP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + EMP_RDATE + " TEXT, " + EMP_NAME + " TEXT, " 
                + EMP_PHONE + " TEXT, " + EMP_COLLECTION + " TEXT, "
                + EMP_DIST + " TEXT, " + EMP_DIST_ID + " TEXT, " 
                + EMP_TAL + " TEXT, " + EMP_TAL_ID + " TEXT, " 
                + EMP_PLACE + " TEXT, " + EMP_PLACE_ID + " TEXT, " 
                + EMP_ORDER + " TEXT, " + EMP_SUPPLY + " TEXT, " 
                + EMP_NF + " TEXT, " + EMP_DATE + " TEXT, " 
                + EMP_REMARK + " TEXT, " + EMP_SCHEMENAME + " TEXT, " 
                + EMP_TARGET + " TEXT, " + EMP_ACHIEVEMENT + " TEXT" + ")";

                
        // Every non-key column in all five tables is declared TEXT, so SQLite stores numbers such
        // as acarage or mobile as text, and sorting on them compares characters: "10" sorts before
        // "9".
        String create_FARMER_table="CREATE TABLE " + TABLE_FARMER + "("
                + FARMER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FARMER_RDATE + " TEXT, " + FARMER_NAME + " TEXT, " 
                + FARMER_MOBILE + " TEXT, " + FARMER_REMARK + " TEXT, "
                + FARMER_DIST + " TEXT, " + FARMER_TAL + " TEXT, " 
                + FARMER_PLACE + " TEXT, " + FARMER_CROP + " TEXT, " 
                + FARMER_ACRAGE + " TEXT, " + FARMER_NF + " TEXT, " 
                + FARMER_DATE + " TEXT " + ")";

        String create_PROMOTION_table="CREATE TABLE " + TABLE_PROMOTION + "("
                + PROMO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + PROMO_SCHEME + " TEXT, " + PROMO_TARGET + " TEXT, " 
                + PROMO_ACHIEVEMENT + " TEXT, " 
                + PROMO_FROM + " TEXT, "
                + PROMO_TO + " TEXT, " + PROMO_REMARK + " TEXT " 
                + ")";

        // demonstration keeps both a name column and an _id column for dist, tal, place and crop,
        // so a row can carry the displayed text and its id side by side.
        String create_DEMONSTREATION_table="CREATE TABLE " + TABLE_DEMONSTRATION + "("
                + DEMONSTRATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DEMONSTRATION_FARMER + " TEXT, " + DEMONSTRATION_MOBILE + " TEXT, " 
                + DEMONSTRATION_REMARK + " TEXT, " + DEMONSTRATION_FROM + " TEXT, "
                + DEMONSTRATION_TO + " TEXT, " + DEMONSTRATION_DIST + " TEXT, " 
                + DEMONSTRATION_TAL + " TEXT, " 
                + DEMONSTRATION_PLACE + " TEXT, " + DEMONSTRATION_CROP + " TEXT, "
                + DEMONSTRATION_DIST_ID + " TEXT, " + DEMONSTRATION_TAL_ID + " TEXT, " 
                + DEMONSTRATION_PLACE_ID + " TEXT, " + DEMONSTRATION_CROP_ID + " TEXT, " 
                + DEMONSTRATION_PROD_USED + " TEXT, " + DEMONSTRATION_QTY_USED + " TEXT, " 
                + DEMONSTRATION_STAGE + " TEXT " + ")";

        String create_TOUR_table="CREATE TABLE " + TABLE_TOUR + "("
                + TOUR_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TOUR_DATE + " TEXT, " + TOUR_PLACE + " TEXT, " 
                + TOUR_PLACE_ID + " TEXT, " + TOUR_PURPOSE + " TEXT " 
                + ")";

        // SQLiteOpenHelper runs onCreate inside a transaction, so if any of these five statements
        // fails, none of the tables is kept and no version is recorded.
        db.execSQL(create_table);
        db.execSQL(create_FARMER_table);
        db.execSQL(create_PROMOTION_table);
        db.execSQL(create_DEMONSTREATION_table);
        db.execSQL(create_TOUR_table);
    }

    /**
     * Any upward version change erases every stored report. oldVersion and newVersion are not
     * consulted, so the same full rebuild happens whatever the jump. A lower version instead
     * reaches onDowngrade, which this class leaves to the superclass.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // onCreate creates every table, so all of them are dropped first
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMPLOYEE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FARMER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROMOTION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DEMONSTRATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOUR);
        // onCreate runs after all the drops so each CREATE TABLE finds no existing table. Without
        // the drops, the first CREATE TABLE would fail because empReport already exists.
        onCreate(db);
    }

    /**
     * Deletes the farmerReport rows whose _id equals id, binding id as a selection argument so the
     * text is not spliced into the SQL. Returns how many rows were deleted, which is 0 when no row
     * matches. The writable handle is stored in the Database field and left open.
     */
    public int Delete_Farmer_Record(String id) {
        Database = this.getWritableDatabase();
        int deleterowvalue=Database.delete(TABLE_FARMER,FARMER_ID+"=?",new String[]{id});
        return deleterowvalue;

    }
    /**
     * Counts the rows in tourReport by fetching all of them and reading the cursor's row count, so
     * an empty table gives 0. The cursor is closed before returning; the database handle is not.
     */
    public int get_Count()
    {
        String selectQuery="SELECT  * FROM " + TABLE_TOUR;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor= db.rawQuery(selectQuery, null);
        int count=cursor.getCount();
        cursor.close();

        return  count;
    }
}
