package payment

import S.g0_2
import S.h0_2

/** kind 2: opens the confirmation dialog, unless it was showing less than half a second ago. */
class DebouncedShowDialogAction(private val shownAt: g0_2, private val showDialog: h0_2<Boolean>, kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (System.currentTimeMillis() - shownAt.longValue > 500) showDialog.value = true
    }
}
