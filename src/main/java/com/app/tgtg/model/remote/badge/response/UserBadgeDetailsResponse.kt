/*
 * Badge detail response declaring no fields; an instance holds no data.
 */
package com.app.tgtg.model.remote.badge.response

import kotlinx.serialization.Serializable

@Serializable
class UserBadgeDetailsResponse
