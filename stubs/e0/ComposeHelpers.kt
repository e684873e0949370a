// Stand-in for minified helpers of androidx.compose.ui (package e0): Modifier.then and string concatenation.
package e0

object ComposeHelpers {
    /**
     * Always wraps both; Compose's then returns this when other is Modifier.
     */
    @JvmStatic fun then(modifier: Modifier, other: Modifier): Modifier = Combined(modifier, other)

    @JvmStatic fun concat(vararg parts: String?) = parts.joinToString("")

    private class Combined(private val outer: Modifier, private val inner: Modifier) : Modifier {
        override fun g(modifier: Modifier) = then(this, modifier)
        override fun j(initial: Any?, operation: Function2<Any?, Any?, Any?>) = inner.j(outer.j(initial, operation), operation)
        override fun l(predicate: Function1<Any?, Boolean>) = outer.l(predicate) && inner.l(predicate)
    }
}
