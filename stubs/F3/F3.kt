// Stand-in for Coil's minified size types (package F3, coil.size): the size resolver a request awaits, and the scale setting.
package F3

interface SizeResolver {
    /** The suspending size() as compiled: returns the size, or suspends and resumes [continuation] with it. */
    fun f(continuation: u3.SizeContinuation): Any?
}

enum class ScaleOption { DEFAULT }

class ScaleConfig(option: ScaleOption)
