package com.app.tgtg.model.remote.order

enum class OrderState { COLLECTION_OFFERED, COLLECTION_DELEGATED, REDEEMED }
