/*
 * Serializable class with no properties, so its JSON form is an empty object.
 */
package com.app.tgtg.model.remote.voucher.response

import kotlinx.serialization.Serializable

@Serializable
class VoucherFilterResponse
