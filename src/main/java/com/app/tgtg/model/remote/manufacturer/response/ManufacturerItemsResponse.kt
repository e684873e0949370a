package com.app.tgtg.model.remote.manufacturer.response

import kotlinx.serialization.Serializable

@Serializable
class ManufacturerItemsResponse
