/*
 * Enum with no constants, so no value of this type can exist.
 */
package com.app.tgtg.model.remote.order

enum class AbortState
