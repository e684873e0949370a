/*
 * Lists the NPS steps, each paired with a tracking name; only the rating step exists.
 */
package nps

enum class NpsStep(val trackingName: String) { ViewStateRating("Rating") }
