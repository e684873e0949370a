/*
 * Serializable class with no properties; it encodes as an empty JSON object.
 */
package com.app.tgtg.model.remote.user.response.charity

import kotlinx.serialization.Serializable

@Serializable
class CharityHomeResponse
