// Stand-in for androidx.compose.ui.Modifier.Node under its minified name: the attach hook (G) and auto-invalidation (n0).
package e0

abstract class Node {
    open fun G() {}
    open fun n0() = true
}
