/*
 * Serializable class with no properties, so its JSON form is an empty object.
 */
package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

@Serializable
class ConsumerSupportResponse
