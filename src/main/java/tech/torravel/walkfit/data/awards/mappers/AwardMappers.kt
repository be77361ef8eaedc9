/*
 * Converts between the Room row and the domain Award, turning date strings into LocalDate values
 * and type keys into an AwardType.
 */
package tech.torravel.walkfit.data.awards.mappers

import java.time.LocalDate
import tech.torravel.walkfit.data.awards.db.AwardEntity
import tech.torravel.walkfit.models.awards.Award
import tech.torravel.walkfit.models.awards.AwardType

internal fun AwardEntity.toAward(): Award? {
    // LocalDate.parse accepts only ISO yyyy-MM-dd text and throws otherwise; both dates are parsed
    // before the type lookup.
    val firstDate = LocalDate.parse(firstAchievedAt)
    val lastDate = LocalDate.parse(lastAchievedAt)
    // Rows whose key pair matches no AwardType become null, so callers can drop them.
    val type = AwardType.fromKeyAndCategoryKey(this.type, category) ?: return null

    return Award(type, firstDate, lastDate, acknowledged, timesAchieved, wasShown)
}

internal fun Award.toEntity(): AwardEntity {
    // LocalDate.toString writes the same ISO form that toAward parses, so a round trip keeps the
    // dates.
    val firstString = firstAchievedAt.toString()
    val lastString = lastAchievedAt.toString()

    return AwardEntity(
        type = type.key,
        category = type.category.key,
        firstAchievedAt = firstString,
        lastAchievedAt = lastString,
        timesAchieved = timesAchieved,
        acknowledged = acknowledged,
        wasShown = wasShown
    )
}
