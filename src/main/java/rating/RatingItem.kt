/*
 * RatingItem is an alias, so it and nps.NpsItem are one type.
 */
package rating

typealias RatingItem = nps.NpsItem
