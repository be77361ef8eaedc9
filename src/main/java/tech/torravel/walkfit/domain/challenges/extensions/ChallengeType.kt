/*
 * Maps each ChallengeType to a matching AwardType.ChallengeAwardType and each monthly challenge to
 * a fixed image address. Both functions are pure when expressions with no state, so results depend
 * only on the receiver. Intro, TwentyEightDay and the single Special value map to Additional
 * awards, while Weekly and Monthly values map to same-named Weekly and Monthly award values.
 */
package tech.torravel.walkfit.domain.challenges.extensions

import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * Every when branch adds to cyclomatic complexity, and this flat mapping has many of them, hence
 * the suppression.
 */
@Suppress("CyclomaticComplexMethod")
fun ChallengeType.toChallengeAwardType(): AwardType.ChallengeAwardType {
    // As an expression, this when must cover every ChallengeType subtype; adding a new subtype
    // fails compilation here until a branch is added, rather than silently falling through.
    return when (this) {
        is ChallengeType.Intro -> AwardType.ChallengeAwardType.Additional.Intro
        is ChallengeType.TwentyEightDay -> AwardType.ChallengeAwardType.Additional.TwentyEightDay
        is ChallengeType.Weekly -> {
            // Inside the is branch the receiver is smart-cast to Weekly, so this inner when must
            // be exhaustive over Weekly's values; for example Weekly.Outdoor yields the
            // Weekly.Outdoor award.
            when (this) {
                ChallengeType.Weekly.Indoor -> AwardType.ChallengeAwardType.Weekly.Indoor
                ChallengeType.Weekly.Outdoor -> AwardType.ChallengeAwardType.Weekly.Outdoor
            }
        }
        is ChallengeType.Special -> {
            // Only NewYear is listed, and it maps into Additional rather than into a separate
            // Special award group; any further Special value needs its own branch for this to
            // compile.
            when (this) {
                ChallengeType.Special.NewYear-> AwardType.ChallengeAwardType.Additional.NewYear
            }
        }
        is ChallengeType.Monthly -> {
            // Months map by identical name, for example Monthly.MARCH becomes
            // ChallengeAwardType.Monthly.MARCH; the twelve branches must stay in step with both
            // types.
            when (this) {
                ChallengeType.Monthly.JANUARY -> AwardType.ChallengeAwardType.Monthly.JANUARY
                ChallengeType.Monthly.FEBRUARY -> AwardType.ChallengeAwardType.Monthly.FEBRUARY
                ChallengeType.Monthly.MARCH -> AwardType.ChallengeAwardType.Monthly.MARCH
                ChallengeType.Monthly.APRIL -> AwardType.ChallengeAwardType.Monthly.APRIL
                ChallengeType.Monthly.MAY -> AwardType.ChallengeAwardType.Monthly.MAY
                ChallengeType.Monthly.JUNE -> AwardType.ChallengeAwardType.Monthly.JUNE
                ChallengeType.Monthly.JULY -> AwardType.ChallengeAwardType.Monthly.JULY
                ChallengeType.Monthly.AUGUST -> AwardType.ChallengeAwardType.Monthly.AUGUST
                ChallengeType.Monthly.SEPTEMBER -> AwardType.ChallengeAwardType.Monthly.SEPTEMBER
                ChallengeType.Monthly.OCTOBER -> AwardType.ChallengeAwardType.Monthly.OCTOBER
                ChallengeType.Monthly.NOVEMBER -> AwardType.ChallengeAwardType.Monthly.NOVEMBER
                ChallengeType.Monthly.DECEMBER -> AwardType.ChallengeAwardType.Monthly.DECEMBER
            }
        }
    }
}

/**
 * Returns a hard-coded image address per month; all twelve share one path and differ only in the
 * lowercase month name before the extension, for example MAY uses monthly_may. The when is
 * exhaustive, so a new Monthly value needs its own entry.
 */
fun ChallengeType.Monthly.getMonthlyImageUrl(): String {
    return when (this) {
        ChallengeType.Monthly.JANUARY -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_january.jpeg"
        ChallengeType.Monthly.FEBRUARY -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_february.jpeg"
        ChallengeType.Monthly.MARCH -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_march.jpeg"
        ChallengeType.Monthly.APRIL -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_april.jpeg"
        ChallengeType.Monthly.MAY -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_may.jpeg"
        ChallengeType.Monthly.JUNE -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_june.jpeg"
        ChallengeType.Monthly.JULY -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_july.jpeg"
        ChallengeType.Monthly.AUGUST -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_august.jpeg"
        ChallengeType.Monthly.SEPTEMBER -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_september.jpeg"
        ChallengeType.Monthly.OCTOBER -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_october.jpeg"
        ChallengeType.Monthly.NOVEMBER -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_november.jpeg"
        ChallengeType.Monthly.DECEMBER -> "https://assets.example/!VIDEO/Walking%20App/Public/image_challenges/monthly_december.jpeg"
    }
}
