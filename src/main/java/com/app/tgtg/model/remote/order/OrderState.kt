/*
 * Four order states, encoded in JSON by their constant names.
 */
package com.app.tgtg.model.remote.order

enum class OrderState { ACTIVE, REDEEMED, COLLECTION_OFFERED, COLLECTION_DELEGATED }
