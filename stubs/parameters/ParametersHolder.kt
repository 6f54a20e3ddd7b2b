// Koin's ParametersHolder under the name the DI modules use.
package parameters

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
