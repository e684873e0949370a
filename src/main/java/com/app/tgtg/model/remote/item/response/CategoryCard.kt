/*
 * Category card with a required id; its title, body and image may be absent.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
class CategoryCard(val id: String, val title: String? = null, val body: String? = null, val categoryImage: Picture? = null)
