/* Stand-in for the Compose runtime's group helper under its minified name. */
package va

import S.r_2

object j_2 {
    /** Ends the current replace group, starts the next one under [key] and returns its remembered value. */
    @JvmStatic
    fun v(composer: r_2, isNode: Boolean, key: Int): Any? {
        composer.t(isNode)
        composer.Z(key)
        return composer.P()
    }
}
