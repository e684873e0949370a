package app.payment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTextStyles
import com.app.tgtg.model.remote.payment.PaymentMethods

/** One payment method row of a sheet; a tap reports it through [onSelect]. */
@Composable
fun PaymentMethodItem(method: PaymentMethods, onSelect: (PaymentMethods) -> Unit) {
    Text(method.paymentType?.name ?: method.paymentProvider.name, Modifier.fillMaxWidth().clickable { onSelect(method) }, style = AppTextStyles.body)
}
