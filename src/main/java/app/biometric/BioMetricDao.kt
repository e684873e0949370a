package app.biometric

/** The biometric secrets stored on the device, one per order: this device stores none. */
class BioMetricDao {
    fun getBioSecret(orderId: String): String = ""
}
