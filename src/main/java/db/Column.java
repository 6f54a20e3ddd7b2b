package db;

/**
 * A column of a Table as TableSchema refers to it.
 */
public class Column {
}
