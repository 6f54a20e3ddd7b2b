/*
 * Navigation action to the result destination that carries an int index. It exposes the index as a
 * Bundle through getArguments, and uses R.id.to_result as its action id.
 */
package app.belrotro;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ixvelio.app.remove.R;

public final class ToResultArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToResultArgs(int index) {
        // The int is boxed to Integer in the map, and getIndex unboxes it back.
        this.arguments.put("index", index);
    }

    public int getIndex() {
        return ((Integer) this.arguments.get("index")).intValue();
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("index")) {
            // The constructor always stores index, so this branch runs for every instance unless
            // the public map is changed afterwards.
            __result.putInt("index", ((Integer) this.arguments.get("index")).intValue());
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.to_result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToResultArgs that = (ToResultArgs) object;
        if (this.arguments.containsKey("index") != that.arguments.containsKey("index") || getIndex() != that.getIndex()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, index 0 gives (0 + 31) * 31 = 961, plus the fixed constant that toString
        // prints as the action id.
        return ((getIndex() + 31) * 31) + 2131362914;
    }

    @Override
    public String toString() {
        return "ToResult(actionId=2131362914){index=" + getIndex() + "}";
    }
}
