// Stand-in for androidx.compose.ui.Modifier under its minified name: then (g), foldIn (j), all (l).
package e0

interface Modifier {
    fun g(modifier: Modifier): Modifier
    fun j(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any?
    fun l(predicate: Function1<Any?, Boolean>): Boolean
}
