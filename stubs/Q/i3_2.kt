/* Stand-in for the minified Compose runtime state type that ActionButtonLambda and ButtonRow name. */
package Q

import androidx.compose.runtime.State

typealias i3_2 = State<Boolean>
