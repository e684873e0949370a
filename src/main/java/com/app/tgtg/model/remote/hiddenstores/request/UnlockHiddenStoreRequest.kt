/*
 * Request body carrying the code that unlocks a hidden store.
 */
package com.app.tgtg.model.remote.hiddenstores.request

import kotlinx.serialization.Serializable

@Serializable
class UnlockHiddenStoreRequest(val code: String)
