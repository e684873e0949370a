// Stand-in for androidx.compose.ui.graphics.drawscope.ContentDrawScope under its minified name: the real draw scope behind it.
package m0

interface ContentDrawScope {
    val drawScope: androidx.compose.ui.graphics.drawscope.DrawScope
}
