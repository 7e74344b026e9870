// Stand-in for a library's regex helper: whether the whole input matches the pattern.
package text

object RegexUtils {
    @JvmStatic
    fun matches(regex: String, input: CharSequence?): Boolean = input != null && Regex(regex).matches(input)
}
