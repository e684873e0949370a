// Stand-in for androidx.compose.ui.unit.LayoutDirection under its minified name (same constants, same order).
package S0

enum class LayoutDirection { Ltr, Rtl }
