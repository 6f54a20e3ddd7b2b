// Koin's root scope qualifier ("_root_", internal in Koin) under the name the DI modules use.
package registry

import org.koin.core.qualifier.StringQualifier

object Qualifiers {
    val Root = StringQualifier("_root_")
}
