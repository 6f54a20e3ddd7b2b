// Koin's Scope under the name the DI modules use.
package scope

typealias Scope = org.koin.core.scope.Scope
