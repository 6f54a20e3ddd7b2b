// Koin's ParametersHolder under its shortened name.
package ap

typealias a_2 = org.koin.core.parameter.ParametersHolder
