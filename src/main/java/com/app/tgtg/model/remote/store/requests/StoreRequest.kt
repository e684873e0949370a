/*
 * Serializable class with no properties; it encodes as an empty JSON object.
 */
package com.app.tgtg.model.remote.store.requests

import kotlinx.serialization.Serializable

@Serializable
class StoreRequest
