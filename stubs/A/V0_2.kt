/* Stand-in for Compose foundation's ScrollState under its minified name. */
package A

typealias V0_2 = androidx.compose.foundation.ScrollState
