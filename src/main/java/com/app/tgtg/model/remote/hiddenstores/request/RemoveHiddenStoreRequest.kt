/*
 * Request body naming the hidden store to remove, by its id.
 */
package com.app.tgtg.model.remote.hiddenstores.request

import kotlinx.serialization.Serializable

@Serializable
class RemoveHiddenStoreRequest(val storeId: String)
