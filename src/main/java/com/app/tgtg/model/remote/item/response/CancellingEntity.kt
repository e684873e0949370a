/*
 * Two cancelling entities, consumer and store, encoded by constant name.
 */
package com.app.tgtg.model.remote.item.response

enum class CancellingEntity { CONSUMER, STORE }
