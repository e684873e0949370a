package A

import S.h0_2
import S.r_2

/** Sets a screen flag: kind 15 to true (opens the sheet), 16 to 19 to false (closes the dialog or the sheet). */
class t_2(private val flag: h0_2<Boolean>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        flag.value = kind == 15
    }

    companion object {
        /** Builds the callback and remembers it in the composer's current slot. */
        @JvmStatic
        fun j(flag: h0_2<Boolean>, kind: Int, composer: r_2): t_2 = t_2(flag, kind).also(composer::k0)
    }
}
