// androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass under a shrunk name.
package bridge
object BoundaryProxy {
    /**
     * A null handler fails here; androidx.webkit's castToSuppLibClass returns null.
     */
    @JvmStatic fun castTo(type: Class<*>, handler: java.lang.reflect.InvocationHandler): Any =
        java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)
}
