package database;

/**
 * Element type of an unused list in SQLiteAdapter.
 */
public class FAQ_Table {
}
