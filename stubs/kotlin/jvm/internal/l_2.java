// Kotlin's Intrinsics helpers under their shrunk name (issue 3 gives the members callers use);
// android.support.v4.media.a_2 only takes its class loader.
package kotlin.jvm.internal;

public final class l_2 {
}
