/*
 * Navigation arguments for the fragment, holding a single required int, index, in a map.
 * fromBundle is the normal way to build one and fails fast when index is absent. equals, hashCode
 * and toString all read index through getIndex.
 */
package app.belrotro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SuperBelroTroFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public SuperBelroTroFragmentArgs() {
    }

    @NonNull
    public static SuperBelroTroFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SuperBelroTroFragmentArgs __result = new SuperBelroTroFragmentArgs();
        bundle.setClassLoader(SuperBelroTroFragmentArgs.class.getClassLoader());
        // Without this key the bundle is rejected, so an instance built by fromBundle always
        // contains index.
        if (bundle.containsKey("index")) {
            __result.arguments.put("index", Integer.valueOf(bundle.getInt("index")));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
    }

    public int getIndex() {
        // Unboxes the stored Integer, so an instance made with the empty constructor and never
        // filled would throw here, as would equals, hashCode and toString.
        return ((Integer) this.arguments.get("index")).intValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SuperBelroTroFragmentArgs that = (SuperBelroTroFragmentArgs) object;
        if (this.arguments.containsKey("index") != that.arguments.containsKey("index") || getIndex() != that.getIndex()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, index 4 hashes to 35.
        return getIndex() + 31;
    }

    @Override
    public String toString() {
        return "SuperBelroTroFragmentArgs{index=" + getIndex() + "}";
    }
}
