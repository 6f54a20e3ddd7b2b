// kotlin-reflect's Java type attributes (shrunk into nl); copy() gives the attributes with another
// default type.
package nl

class TypeAttributes(val defaultType: Any?) {
    companion object {
        /**
         * Here only defaultType survives; kotlin-reflect's copy keeps the given attributes' other
         * fields.
         */
        @Suppress("UNUSED_PARAMETER")
        fun copy(attributes: TypeAttributes, flags: Int, bounds: Any?, defaultType: Any?, mask: Int) = TypeAttributes(defaultType)
    }
}
