/*
 * Location request body declaring no properties; it encodes as an empty object.
 */
package com.app.tgtg.model.remote.mapService.request

import kotlinx.serialization.Serializable

@Serializable
class LocationRequest
