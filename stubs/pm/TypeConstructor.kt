// kotlin-reflect's type constructor and its classifier (shrunk into pm), with the members the view
// model creator calls.
package pm

interface TypeConstructor {
    fun classifier(): TypeClassifier?
}

interface TypeClassifier {
    fun defaultType(): Any?
}
