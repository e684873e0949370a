/*
 * Request body with no properties, encoded as an empty JSON object.
 */
package com.app.tgtg.model.remote.badge.request

import kotlinx.serialization.Serializable

@Serializable
class UserBadgeDetailsRequest
