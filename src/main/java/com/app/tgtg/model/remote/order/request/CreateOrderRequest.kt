package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

@Serializable
class CreateOrderRequest
