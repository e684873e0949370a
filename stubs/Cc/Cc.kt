// Stand-in for the minified kotlinx.coroutines state-flow classes (package Cc): a real MutableStateFlow.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
package Cc

import kotlinx.coroutines.flow.MutableStateFlow

class PaymentMethodCollector(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)

object SerializationUtils {
    @JvmStatic fun create(initial: Any?) = PaymentMethodCollector(initial)
}
