// Firebase components (not served): Component (a_2) built by its Builder, and Dependency (j_2).
// A component tells the type it provides, its dependencies, its kind (0 value, 1 set member) and
// the factory (ff/fg) that makes the instance from the component container.
package yd

class a_2<T>(@JvmField val type: Class<T>, @JvmField val dependencies: List<j_2>, @JvmField val kind: Int, @JvmField val factory: Factory) {
    fun interface Factory {
        fun create(container: Container): Any?
    }

    /** What a factory reads its dependencies from. */
    interface Container {
        fun <T> get(type: Class<T>): T
    }

    class Builder<T>(private val type: Class<T>) {
        private val dependencies = ArrayList<j_2>()
        @JvmField var c: Int = 0
        @JvmField var f: Factory? = null

        /**
         * Adds the dependency with no check, whereas Firebase's Component.Builder.add also rejects
         * a dependency on a type the component itself provides.
         */
        fun b(dependency: j_2) { dependencies.add(dependency) }

        fun c(): a_2<T> = a_2(type, dependencies, c, checkNotNull(f) { "Missing required property: factory." })
    }

    companion object {
        @JvmStatic
        fun <T> a(type: Class<T>) = Builder(type)
    }
}

class j_2(@JvmField val type: Class<*>) {
    companion object {
        /** Dependency.required: the component needs an instance of type. */
        @JvmStatic
        fun b(type: Class<*>) = j_2(type)
    }
}
