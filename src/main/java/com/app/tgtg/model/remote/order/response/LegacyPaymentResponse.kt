package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.Serializable

@Serializable
class LegacyPaymentResponse
