/*
 * Two serializable voucher types, each holding only one required id string.
 */
package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.Serializable

@Serializable
class CountryBasedVoucher(val id: String)

@Serializable
class CurrencyBasedVoucher(val id: String)
