/*
 * Serializable class with no properties; it encodes as an empty JSON object.
 */
package com.app.tgtg.model.remote.token

import kotlinx.serialization.Serializable

@Serializable
class PushToken
