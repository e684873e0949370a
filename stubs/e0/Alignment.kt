// Stand-in for androidx.compose.ui.Alignment under its minified name.
package e0

interface Alignment
