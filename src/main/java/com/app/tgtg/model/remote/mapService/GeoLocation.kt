/*
 * Geographic location type with no properties; it carries no data.
 */
package com.app.tgtg.model.remote.mapService

import kotlinx.serialization.Serializable

@Serializable
class GeoLocation
