package com.app.tgtg.model.remote.invitation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An invitation to collect an order; [id] and [relatedEntityId] name the order it belongs to. */
@Serializable
class Invitation(
    val id: String,
    @SerialName("external_id") val externalId: String,
    val state: InvitationState,
    @SerialName("related_entity_id") val relatedEntityId: String,
)
