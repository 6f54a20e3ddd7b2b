/*
 * Two aliases naming home.HomeViewModel; neither adds a type.
 */
package ar

/** The DI modules' and the result fragment's names for the home view model. */
typealias PlanViewModel = home.HomeViewModel
typealias ResultViewModel = home.HomeViewModel
