package app.biometric

/** The biometric secrets stored on the device, one per order. */
class BioMetricDao {
    private val secrets = mutableMapOf<String, String>()

    fun getBioSecret(orderId: String): String = secrets[orderId].orEmpty()
}
