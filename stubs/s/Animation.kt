// The placement block of package app.lambda under the shrunk name of package s.
package s

typealias e_2 = app.lambda.e_2
