/*
 * Store reference holding only its id, which is required.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.Serializable

@Serializable
class StoreInformation(val storeId: String)
