package app.util

import android.widget.ImageView
import helpers.ImageLoader

fun isNotNullOrEmpty(list: Collection<*>?) = !list.isNullOrEmpty()

fun loadImage(url: String, view: ImageView) = ImageLoader.loadImage(url, view)
