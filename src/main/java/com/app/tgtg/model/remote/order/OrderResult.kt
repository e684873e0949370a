/*
 * Wraps the single order returned for an order request.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
class OrderResult(val order: Order)
