/*
 * Function object that casts its argument to Number and returns it as Int; both ids take the same
 * path and throw on null or non-numeric input.
 */
package app.invitation

private class IntIdentity(private val id: Int) : (Any?) -> Any? {
    companion object {
        val identityFirst = IntIdentity(0)
        val identitySecond = IntIdentity(1)
    }

    override fun invoke(p1: Any?): Any =
        when (id) {
            0 -> (p1 as Number).toInt()
            else -> (p1 as Number).toInt()
        }
}
