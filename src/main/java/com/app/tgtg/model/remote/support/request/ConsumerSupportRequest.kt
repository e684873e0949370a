/*
 * Request body holding one required message string, keyed by its property name.
 */
package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.Serializable

@Serializable
class ConsumerSupportRequest(val message: String)
