/* Stand-in for Compose UI's Modifier under its minified name. */
package e0

typealias p_2 = androidx.compose.ui.Modifier
