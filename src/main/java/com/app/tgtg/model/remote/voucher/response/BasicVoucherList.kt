/*
 * List of CountryBasedVoucher under the vouchers key, empty when the key is absent.
 */
package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.voucher.CountryBasedVoucher
import kotlinx.serialization.Serializable

@Serializable
class BasicVoucherList(val vouchers: List<CountryBasedVoucher> = emptyList())
