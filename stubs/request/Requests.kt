// Coil's NullRequestDataException under the tree's name.
package request

typealias NullRequestDataException = coil.request.NullRequestDataException
