// Koin's qualifiers under their shortened names: a_2 is StringQualifier.
package bp

typealias a_2 = org.koin.core.qualifier.StringQualifier
typealias Qualifier = org.koin.core.qualifier.Qualifier
