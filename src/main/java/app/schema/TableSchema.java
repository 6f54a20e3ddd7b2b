/*
 * Holds a database table and the columns that subclasses assign to fixed roles: id, title, body,
 * created and updated times, owner, status, type, size, flags and extra data. Subclasses pass
 * everything through the one constructor, and callers read the public final fields directly.
 */
package app.schema;

import db.Column;
import db.Table;

public abstract class TableSchema {

    public final Table table;
    public final Column idColumn;
    public final Column titleColumn;
    public final Column bodyColumn;
    public final Column createdColumn;
    public final Column updatedColumn;
    public final Column ownerColumn;
    public final Column statusColumn;
    public final Column typeColumn;
    public final Column sizeColumn;
    public final Column flagsColumn;
    public final Column extraColumn;

    /**
     * Each role column is assigned exactly once here. Because the fields are final, a schema
     * cannot be rewired after construction.
     */
    public TableSchema(
            Table table,
            Column storeColumn,
            Column idColumn,
            Column titleColumn,
            Column bodyColumn,
            Column createdColumn,
            Column updatedColumn,
            Column ownerColumn,
            Column statusColumn,
            Column typeColumn,
            Column sizeColumn,
            Column flagsColumn,
            Column extraColumn
    ) {
        this.table = table;
        this.idColumn = idColumn;
        this.titleColumn = titleColumn;
        this.bodyColumn = bodyColumn;
        this.createdColumn = createdColumn;
        this.updatedColumn = updatedColumn;
        this.ownerColumn = ownerColumn;
        this.statusColumn = statusColumn;
        this.typeColumn = typeColumn;
        this.sizeColumn = sizeColumn;
        this.flagsColumn = flagsColumn;
        this.extraColumn = extraColumn;
    }
}
