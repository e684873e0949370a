/*
 * A latitude and longitude with a manualPosition flag; all three are required.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.Serializable

@Serializable
class LatLngInfo(val latitude: Double, val longitude: Double, val manualPosition: Boolean)
