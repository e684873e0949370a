/*
 * Two invitation states, encoded in JSON by their constant names.
 */
package com.app.tgtg.model.remote.invitation

enum class InvitationState { ACTIVE, ACCEPTED }
