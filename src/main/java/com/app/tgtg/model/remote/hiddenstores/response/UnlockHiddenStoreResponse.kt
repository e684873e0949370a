/*
 * Response to an unlock request, carrying a single required store id.
 */
package com.app.tgtg.model.remote.hiddenstores.response

import kotlinx.serialization.Serializable

@Serializable
class UnlockHiddenStoreResponse(val storeId: String)
