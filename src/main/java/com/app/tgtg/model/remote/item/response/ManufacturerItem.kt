package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
class ManufacturerItem(
    val information: ManufacturerItemInformation,
)

@Serializable
class ManufacturerItemInformation(
    val name: String? = null,
    val manufacturerInformation: ManufacturerInformation? = null,
)

@Serializable
class ManufacturerInformation(val faqList: List<ManufacturerFaq>? = null)

@Serializable
class ManufacturerFaq(val question: String, val answer: String)
