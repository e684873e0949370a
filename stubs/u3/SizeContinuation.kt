// Stand-in for Coil's minified continuation of SizeResolver.size() (package u3): resumes the caller's continuation.
package u3

import kotlin.coroutines.Continuation

class SizeContinuation(completion: Continuation<Any?>) : Continuation<Any?> by completion
