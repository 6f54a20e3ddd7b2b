package db;

/**
 * A database table as TableSchema refers to it.
 */
public class Table {
}
