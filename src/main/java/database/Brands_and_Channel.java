package database;

/**
 * Element type of an unused list in SQLiteAdapter.
 */
public class Brands_and_Channel {
}
