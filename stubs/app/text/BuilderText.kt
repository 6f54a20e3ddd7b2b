// A shrinker's toString tail: appends a Boolean and a closing text, then builds the string.
package app.text

object BuilderText {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Boolean, end: String): String = builder.append(value).append(end).toString()
}
