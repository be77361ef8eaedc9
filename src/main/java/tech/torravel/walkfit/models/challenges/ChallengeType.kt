package tech.torravel.walkfit.models.challenges

import androidx.annotation.StringRes
import tech.torravel.walkfit.R

/**
 * The when has no else branch, so every new ChallengeType must be given a title here to compile.
 */
@get:StringRes
val ChallengeType.titleResId get() = when (this) {
    ChallengeType.Special.NewYear -> R.string.midnightSantaChallengeTitle
    ChallengeType.Intro -> R.string.introChallengeTitle
    // TwentyEightDay uses challengeType3Title, not a name-matched string.
    ChallengeType.TwentyEightDay -> R.string.challengeType3Title
    // Monthly challenge
    ChallengeType.Monthly.DECEMBER -> R.string.monthlyDecemberChallengeTitle
    ChallengeType.Monthly.JANUARY -> R.string.monthlyJanuaryChallengeTitle
    ChallengeType.Monthly.FEBRUARY -> R.string.monthlyFebruaryChallengeTitle
    ChallengeType.Monthly.MARCH -> R.string.monthlyMarchChallengeTitle
    ChallengeType.Monthly.APRIL -> R.string.monthlyAprilChallengeTitle
    ChallengeType.Monthly.MAY -> R.string.monthlyMayChallengeTitle
    ChallengeType.Monthly.JUNE -> R.string.monthlyJuneChallengeTitle
    ChallengeType.Monthly.JULY -> R.string.monthlyJulyChallengeTitle
    ChallengeType.Monthly.AUGUST -> R.string.monthlyAugustChallengeTitle
    ChallengeType.Monthly.SEPTEMBER -> R.string.monthlySeptemberChallengeTitle
    ChallengeType.Monthly.OCTOBER -> R.string.monthlyOctoberChallengeTitle
    ChallengeType.Monthly.NOVEMBER -> R.string.monthlyNovemberChallengeTitle
    // Weekly
    ChallengeType.Weekly.Outdoor -> R.string.walkingWeeklyChallengeStartScreenTitle
    ChallengeType.Weekly.Indoor -> R.string.fitnessWeeklyChallengeStartScreenTitle
}
