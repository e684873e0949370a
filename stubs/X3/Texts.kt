// Stand-in for the minified string-concatenation helper (package X3).
package X3

object Texts {
    @JvmStatic fun concat(vararg parts: String?) = parts.joinToString("")
}
