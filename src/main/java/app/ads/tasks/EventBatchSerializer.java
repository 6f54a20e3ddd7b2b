/*
 * Turns the shared groups map into one JSON object: an integer "version" plus one nested object
 * per group key. Each group holds a list of NamedTable entries, and each table becomes an array
 * under its name with one comma-joined string per row. Rows are read from each table's
 * ContentValues in column order. Only columns whose ColumnInfo type is 3 are wrapped in double
 * quotes.
 */
package app.ads.tasks;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import json.JsonUtils;
import app.util.AdapterHolder;

public final class EventBatchSerializer {
    public final int version;

    /**
     * Keys are used as JSON member names and values must be ArrayLists of NamedTable, as toJson
     * casts both; iteration sees a weakly consistent view of the concurrent map.
     */
    public final ConcurrentHashMap groups = new ConcurrentHashMap();

    public EventBatchSerializer(int version) {
        this.version = version;
    }

    public final JsonObjectWrapper toJson() {
        JsonObjectWrapper json = new JsonObjectWrapper();
        JsonUtils.putInt(version, json, "version");

        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            JsonObjectWrapper groupJson = new JsonObjectWrapper();
            Iterator it = ((ArrayList) entry.getValue()).iterator();

            while (it.hasNext()) {
                NamedTable config = (NamedTable) it.next();
                AdapterHolder holder = JsonUtils.newArray();
                TableData table = config.table;
                String separator = ",";
                table.getClass();
                ArrayList list = new ArrayList();

                // Each row becomes one comma-separated line; columns of type 3 are quoted.
                for (int c = 0; c < ((List) table.rows).size(); ++c) {
                    // The range check repeats the loop bound, so every row index inside the loop
                    // yields a built string.
                    String sql = null;
                    if (c >= 0 && c < ((List) table.rows).size()) {
                        ContentValues values = (ContentValues) ((List) table.rows).get(c);
                        StringBuilder builder = new StringBuilder();

                        for (int col = 0; col < ((List) table.columns).size(); ++col) {
                            if (col >= 0 && col < ((List) table.columns).size() && ((ColumnInfo) ((List) table.columns).get(col)).type == 3) {
                                builder.append("\"");
                                // A type-3 value is read as an object and quoted, so column a = x
                                // becomes "x"; a missing key appends null as the text null.
                                builder.append(values.get(table.columnName(col)));
                                builder.append("\"");
                            } else {
                                builder.append(values.getAsString(table.columnName(col)));
                            }

                            // The separator goes after every column but the last: columns a (type
                            // 3, x) and b (5) give "x",5, and a table with no columns gives an
                            // empty string.
                            builder.append(col == ((List) table.columns).size() - 1 ? "" : separator);
                        }

                        sql = builder.toString();
                    }

                    list.add(sql);
                }

                // The lines are copied into the array in row order.
                Iterator line = list.iterator();

                while (line.hasNext()) {
                    String str = (String) line.next();
                    holder.addString(str);
                }

                JsonUtils.putArray(groupJson, config.name, holder);
            }

            JsonUtils.putObject(json, (String) entry.getKey(), groupJson);
        }

        return json;
    }
}
