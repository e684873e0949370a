/*
 * Holds a bucket request's current and requested coordinates, distance and item-availability
 * visibility.
 */
package params

class BucketRequestParams(
    val currentCoordinates: Coordinates,
    val requestedCoordinates: Coordinates?,
    val distance: Int,
    val itemAvailabilityVisibility: String?,
) {
    class Coordinates(val latitude: Double, val longitude: Double, val isManualPosition: Boolean)
}
