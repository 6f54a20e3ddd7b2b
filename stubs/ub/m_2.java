// A shrunk helper class of the Kotlin runtime: N is kotlin.ResultKt.throwOnFailure, which a
// coroutine body calls on the result it resumes with.
package ub;

public final class m_2 {
    private m_2() {
    }

    public static void N(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
