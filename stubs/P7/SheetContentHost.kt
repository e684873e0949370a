// Stand-in for a minified library helper class (P7.SheetContentHost): argument checks.
package P7

object SheetContentHost {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int = value.also { require(it >= 0) { "$name cannot be negative but was: $it" } }
}
