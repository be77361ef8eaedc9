/*
 * Converts nullable network product configs for two unlock payment screens into domain
 * ScreenConfig product configs. Each mapper turns each string key into an enum value by a linear
 * search over values(), comparing against each constant's key. The C34 mapper repeats the C33
 * badge and period lookups and adds an animation lookup.
 */
package tech.torravel.walkfit.domain_impl.testania.mapping

import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel

// Keys that match no enum value fall back to the first value of that enum.
fun mapC33ProductConfig(
    model: ScreenConfigApiModel.Payment.Unlock.C33.ProductConfigApiModel?,
): ScreenConfig.Payment.Unlock.C33.ProductConfig {
    // A null model yields the no-argument ProductConfig, so its values come from that class's
    // defaults rather than from the enum lookups below.
    if (model == null) return ScreenConfig.Payment.Unlock.C33.ProductConfig()

    // A null key becomes an empty string, so it goes through the same search as any other key.
    val badgeKey = model.badgeType ?: ""
    // firstOrNull stops at the first constant whose key matches, so if two constants shared a key,
    // the one declared earlier wins.
    val badgeType = ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.values()
        .firstOrNull { it.key == badgeKey }
        ?: ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.values()[0]

    val periodKey = model.periodType ?: ""
    val periodType = ScreenConfig.Payment.Unlock.C33.ProductConfig.PeriodType.values()
        .firstOrNull { it.key == periodKey }
        ?: ScreenConfig.Payment.Unlock.C33.ProductConfig.PeriodType.values()[0]

    return ScreenConfig.Payment.Unlock.C33.ProductConfig(badgeType, periodType)
}

// Keys that match no enum value fall back to the first value of that enum.
fun mapC34ProductConfig(
    model: ScreenConfigApiModel.Payment.Unlock.C34.ProductConfigApiModel?,
): ScreenConfig.Payment.Unlock.C34.ProductConfig {
    if (model == null) return ScreenConfig.Payment.Unlock.C34.ProductConfig()

    val badgeKey = model.badgeType ?: ""
    // Badge and period keys are matched against the C33 enums, so changes to those enums also
    // change this mapping.
    val badgeType = ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.values()
        .firstOrNull { it.key == badgeKey }
        ?: ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.values()[0]

    val periodKey = model.periodType ?: ""
    val periodType = ScreenConfig.Payment.Unlock.C33.ProductConfig.PeriodType.values()
        .firstOrNull { it.key == periodKey }
        ?: ScreenConfig.Payment.Unlock.C33.ProductConfig.PeriodType.values()[0]

    val animationKey = model.animationType ?: ""
    // Animation uses the only C34-specific enum here, with the same first-match search.
    val animationType = ScreenConfig.Payment.Unlock.C34.ProductConfig.AnimationType.values()
        .firstOrNull { it.key == animationKey }
        ?: ScreenConfig.Payment.Unlock.C34.ProductConfig.AnimationType.values()[0]

    return ScreenConfig.Payment.Unlock.C34.ProductConfig(badgeType, periodType, animationType)
}
