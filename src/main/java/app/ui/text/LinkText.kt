package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

const val URL_TAG = "URL"

/** [label] in [style], annotated with [url] under [URL_TAG]. */
fun buildLinkText(label: String, style: SpanStyle, url: String): AnnotatedString = buildAnnotatedString {
    pushStringAnnotation(URL_TAG, url)
    withStyle(style) { append(label) }
    pop()
}
