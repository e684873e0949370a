package functions

import S.m_2

/** A composable slot that takes one value, called with the composer and the changed flags. */
interface ComposableFunction3 {
    operator fun invoke(value: Any?, composer: m_2, changed: Int)
}
