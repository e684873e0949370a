/* Stand-in for the minified Compose runtime state type that ActionButtonLambda takes (a kind of Q.i3_2). */
package Q

import androidx.compose.runtime.State

typealias r0_2 = State<Boolean>
