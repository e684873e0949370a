package formatting

import com.app.tgtg.model.remote.item.response.Price
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

object PriceFormatter {
    /** The price in its currency, with as many fraction digits as its minor units have; [style] is not read. */
    fun formatPrice(price: Price?, style: Int): String {
        if (price == null) return ""
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(price.code)
        format.minimumFractionDigits = price.decimals
        format.maximumFractionDigits = price.decimals
        return format.format(BigDecimal.valueOf(price.minorUnits.toLong(), price.decimals))
    }

    fun formatDistance(km: Double) = String.format("%.1f km", km)
}
