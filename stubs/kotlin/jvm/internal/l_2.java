// Shrunk helpers of the Compose runtime that the shrinker merged under this name (Java, since
// Kotlin source can't declare in kotlin.*). Each hands on to the served Compose runtime.
package kotlin.jvm.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class l_2 {
    private l_2() {
    }

    /** invalidApplier: a node was emitted into a composer whose applier is not the expected one. */
    public static void w() {
        ComposablesKt.invalidApplier();
    }

    /** packInts: first in the high 32 bits, second in the low 32 (IntSize, IntOffset). */
    public static long b(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    /** composableLambda: the tracked composable lambda remembered under key in composer. */
    public static ComposableLambda k(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
