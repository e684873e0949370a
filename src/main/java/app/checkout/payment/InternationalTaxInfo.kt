package app.checkout.payment

import kotlinx.serialization.Serializable

/** One basket of a multi-basket payment. */
@Serializable
class InternationalTaxInfo
