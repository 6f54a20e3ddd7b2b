// Koin's StringQualifier under the name the DI modules use.
package qualifier

typealias Qualifier = org.koin.core.qualifier.StringQualifier
