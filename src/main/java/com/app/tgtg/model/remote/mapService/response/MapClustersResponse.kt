/*
 * Map cluster response in which each cluster pairs a store id with an item count.
 */
package com.app.tgtg.model.remote.mapService.response

import kotlinx.serialization.Serializable

@Serializable
class MapClustersResponse(val clusters: List<MapCluster>)

@Serializable
class MapCluster(val storeId: String, val itemCount: Int)
