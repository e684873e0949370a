/*
 * Fulfillment request body with no properties; it encodes as an empty object.
 */
package com.app.tgtg.model.remote.invitation.requests

import kotlinx.serialization.Serializable

@Serializable
class FulfillmentRequest
