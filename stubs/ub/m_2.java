// Shrunk helpers merged under one name: N is kotlin.ResultKt.throwOnFailure, which a coroutine
// body calls on the result it resumes with; q() is the app's Firebase Remote Config, whose e(key)
// is getString(key), handed on to the FirebaseRemoteConfig stand-in; g is compareValues.
package ub;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class m_2 {
    private m_2() {
    }

    public static void N(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.comparisons.compareValues: nulls first, otherwise a.compareTo(b). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int g(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static Config q() {
        return new Config(FirebaseRemoteConfig.getInstance());
    }

    public static final class Config {
        private final FirebaseRemoteConfig config;

        Config(FirebaseRemoteConfig config) {
            this.config = config;
        }

        public String e(String key) {
            return config.getString(key);
        }
    }
}
