/*
 * Turns one screen's API model into ScreenData. The screen is found by its id, and its variant
 * config is decoded with that screen's own serializer through screenConfigJson. Each API config
 * variant is then mapped to its domain config by matching string keys against enum keys. The
 * common config is decoded on its own from the same raw JSON. Payment screens also get their
 * product list checked against the expected count. The two private helpers map product configs for
 * the Unlock C33 and C34 variants, and C34 passes its badge and period through the C33 helper.
 */
package tech.torravel.walkfit.domain_impl.testania.mapping

import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import tech.torravel.fitapps_testania.data.model.ScreenDataApiModel
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.common.models.user.enums.UserTag
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.network.CommonScreenConfigApiModel
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.CommonScreenConfig
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.base.PaymentTestaniaFlowScreen
import tech.torravel.walkfit.serialization.appJson

/** Configs may leave keys out (the default flow has none): a missing nullable field reads as null. */
private val screenConfigJson = Json(appJson) { explicitNulls = false }

/**
 * Throws on an unknown screen id or a screen config that can't be decoded. A common config that
 * can't be decoded only yields a null commonScreenConfig.
 */
internal fun ScreenDataApiModel.toScreenData(): ScreenData {
    // An id that TestaniaFlowScreen doesn't know fails here with IllegalStateException, before any
    // config is read.
    val screen =
        checkNotNull(TestaniaFlowScreen.findById(id)) { "invalidate screen identifier" }
    // A null serializer means the screen has no variant config, and any received config is then
    // ignored for screenConfig.
    val configSerializer = screen.configSerializer
    // The decoded model goes through the when below, which maps each API variant to its domain
    // counterpart.
    val model = if (configSerializer != null) {
        // The cast sits inside the try, so a serializer that yields a non-ScreenConfigApiModel is
        // wrapped like a parse error.
        try {
            // A null config is decoded as an empty object. A screen with a serializer but no
            // config still gets a model, with every field absent.
            screenConfigJson.decodeFromString(
                deserializer = configSerializer,
                string = config?.toString() ?: "{}",
            ) as ScreenConfigApiModel
        } catch (e: Exception) {
            // The original exception is kept as the cause. Since toTestaniaFlow maps every screen,
            // one bad config fails the whole flow.
            throw RuntimeException("invalidate testania screen config", e)
        }
    } else {
        // screenConfig stays null for screens without a config serializer.
        null
    }

    // Each enum lookup compares the API string, passed through orEmpty(), with the entries' keys.
    // An unmatched key falls back to entries[0], except for Intensity C_2, whose speedPeriod stays
    // null. For tags and badHabits, unknown keys are dropped and duplicates collapse in the
    // persistent set. For example, tags listed as a, a and an unknown key give a one-element set
    // if a matches.
    return ScreenData(
        screen = screen,
        version = version,
        isSkippable = isSkippable,
        products = products,
        screenConfig = model?.let { api ->
            when (api) {
                is ScreenConfigApiModel.Intensity.C_2 -> ScreenConfig.Intensity.C_2(
                    speedPeriod = ScreenConfig.Intensity.C_2.WeightLossSpeedPeriod.entries
                        .firstOrNull { it.key == api.weightLossSpeed.orEmpty() }
                )

                is ScreenConfigApiModel.Tags.NoVersion -> ScreenConfig.Tags.NoVersion(
                    title = ScreenConfig.Tags.NoVersion.Title.entries
                        .firstOrNull { it.key == api.title.orEmpty() }
                        ?: ScreenConfig.Tags.NoVersion.Title.entries[0],
                    subtitle = ScreenConfig.Tags.NoVersion.Subtitle.entries
                        .firstOrNull { it.key == api.subtitle.orEmpty() }
                        ?: ScreenConfig.Tags.NoVersion.Subtitle.entries[0],
                    tags = api.tags
                        ?.mapNotNull { tag -> UserTag.entries.firstOrNull { it.key == tag } }
                        .orEmpty()
                        .toPersistentSet(),
                )

                is ScreenConfigApiModel.BadHabits.A_2 -> ScreenConfig.BadHabitsConfig.A_2(
                    subtitle = ScreenConfig.BadHabitsConfig.A_2.Subtitle.entries
                        .firstOrNull { it.key == api.subtitle.orEmpty() }
                        ?: ScreenConfig.BadHabitsConfig.A_2.Subtitle.entries[0],
                    badHabits = api.badHabits
                        ?.mapNotNull { habit -> BadHabits.entries.firstOrNull { it.key == habit } }
                        .orEmpty()
                        .toPersistentSet()
                )

                is ScreenConfigApiModel.BodyTypeFeedback.NoVersion -> ScreenConfig.BodyTypeFeedback.NoVersion(
                    itemsVariant = ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant.entries
                        .firstOrNull { it.key == api.items.orEmpty() }
                        ?: ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant.entries[0]
                )

                is ScreenConfigApiModel.Creating.C_2 -> ScreenConfig.Creating.C_2(
                    variant = ScreenConfig.Creating.C_2.TitleAnimation.entries
                        .firstOrNull { it.key == api.items.orEmpty() }
                        ?: ScreenConfig.Creating.C_2.TitleAnimation.entries[0]
                )

                is ScreenConfigApiModel.Plan.G -> ScreenConfig.Plan.G(
                    button = ScreenConfig.Plan.G.Button.entries
                        .firstOrNull { it.key == api.button.orEmpty() }
                        ?: ScreenConfig.Plan.G.Button.entries[0]
                )

                is ScreenConfigApiModel.Occasion.NoVersion -> ScreenConfig.Occasion.NoVersion(
                    subtitle = ScreenConfig.Occasion.NoVersion.Subtitle.entries
                        .firstOrNull { it.key == api.subtitle.orEmpty() }
                        ?: ScreenConfig.Occasion.NoVersion.Subtitle.entries[0],
                    graph = ScreenConfig.Occasion.NoVersion.Graph.entries
                        .firstOrNull { it.key == api.graph.orEmpty() }
                        ?: ScreenConfig.Occasion.NoVersion.Graph.entries[0],
                )

                is ScreenConfigApiModel.Payment.Default -> ScreenConfig.Payment.Default(
                    skipPosition = ScreenConfig.Payment.SkipPosition.entries
                        .firstOrNull { it.key == api.skipPosition.orEmpty() }
                        ?: ScreenConfig.Payment.SkipPosition.entries[0]
                )

                is ScreenConfigApiModel.Payment.Unlock.Default -> ScreenConfig.Payment.Unlock.Default(
                    videoLinkMale = api.videoLinkMale,
                    videoLinkFemale = api.videoLinkFemale,
                    skipPosition = ScreenConfig.Payment.SkipPosition.entries
                        .firstOrNull { it.key == api.skipPosition.orEmpty() }
                        ?: ScreenConfig.Payment.SkipPosition.entries[0]
                )

                is ScreenConfigApiModel.Payment.Unlock.C34 -> {
                    // Exactly three products are always built. A missing first, second or third
                    // config still yields a product with every field at its enum's first entry.
                    ScreenConfig.Payment.Unlock.C34(
                        videoLinkMale = api.videoLinkMale,
                        videoLinkFemale = api.videoLinkFemale,
                        skipPosition = ScreenConfig.Payment.SkipPosition.entries
                            .firstOrNull { it.key == api.skipPosition.orEmpty() }
                            ?: ScreenConfig.Payment.SkipPosition.entries[0],
                        products = listOf(
                            api.firstProductConfig.mapAnimatedProductConfig(),
                            api.secondProductConfig.mapAnimatedProductConfig(),
                            api.thirdProductConfig.mapAnimatedProductConfig(),
                        ).toPersistentList(),
                        subtitle = ScreenConfig.Payment.Unlock.C34.Subtitle.entries
                            .firstOrNull { it.key == api.subtitle.orEmpty() }
                            ?: ScreenConfig.Payment.Unlock.C34.Subtitle.entries[0],
                        buttonTitle = ScreenConfig.Payment.Unlock.C34.ButtonTitle.entries
                            .firstOrNull { it.key == api.buttonTitle.orEmpty() }
                            ?: ScreenConfig.Payment.Unlock.C34.ButtonTitle.entries[0],
                    )
                }

                is ScreenConfigApiModel.Payment.Unlock.C33 -> {
                    // Same three-product shape as C34 but with only badge and period per product.
                    // The C33 helper handles null configs directly.
                    ScreenConfig.Payment.Unlock.C33(
                        videoLinkMale = api.videoLinkMale,
                        videoLinkFemale = api.videoLinkFemale,
                        skipPosition = ScreenConfig.Payment.SkipPosition.entries
                            .firstOrNull { it.key == api.skipPosition.orEmpty() }
                            ?: ScreenConfig.Payment.SkipPosition.entries[0],
                        products = listOf(
                            api.firstProductConfig.mapBadgePeriodProductConfig(),
                            api.secondProductConfig.mapBadgePeriodProductConfig(),
                            api.thirdProductConfig.mapBadgePeriodProductConfig(),
                        ).toPersistentList()
                    )
                }
            }
        },
        commonScreenConfig = config?.let { element ->
            try {
                // This uses appJson rather than screenConfigJson and reads the same raw config as
                // the screen config. A null or false isNotificationPermissionEnabled becomes false
                // below.
                appJson.decodeFromString<CommonScreenConfigApiModel>(element.toString())
            } catch (e: Exception) {
                // A common config that fails to decode is dropped silently instead of failing the
                // screen.
                null
            }
        }?.let { api ->
            CommonScreenConfig(
                isNotificationPermissionEnabled = api.isNotificationPermissionEnabled == true,
            )
        },
    ).let { screenData ->
        // Payment screens fall back to their default products when the received ones don't fit
        if (screen is PaymentTestaniaFlowScreen &&
            products?.size != screen.amountProducts
        ) {
            // Both a count mismatch and null products pick the defaults. With amountProducts of 3,
            // receiving 2 products or none gives defaultProducts.
            screenData.copy(products = screen.defaultProducts)
        } else {
            // Non-payment screens keep the received products unchanged, null included.
            screenData
        }
    }
}

// A missing product config, like a missing or unknown key, gives the first entry of each enum.
private fun ScreenConfigApiModel.Payment.Unlock.C33.ProductConfigApiModel?.mapBadgePeriodProductConfig() =
    ScreenConfig.Payment.Unlock.C33.ProductConfig(
        badgeType = ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.entries
            .firstOrNull { it.key == this?.badgeType.orEmpty() }
            ?: ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.entries[0],
        periodType = ScreenConfig.Payment.Unlock.C33.ProductConfig.PeriodType.entries
            .firstOrNull { it.key == this?.periodType.orEmpty() }
            ?: ScreenConfig.Payment.Unlock.C33.ProductConfig.PeriodType.entries[0],
    )

// C34's product config is C33's badge and period plus an animation type.
private fun ScreenConfigApiModel.Payment.Unlock.C34.ProductConfigApiModel?.mapAnimatedProductConfig(): ScreenConfig.Payment.Unlock.C34.ProductConfig {
    // A null product config stays null, and the C33 helper then returns first entries for badge
    // and period.
    val badgePeriod = this?.let {
        // Only badge and period are copied into a C33 model, so both variants share one key lookup
        // and fallback rule for these fields.
        ScreenConfigApiModel.Payment.Unlock.C33.ProductConfigApiModel(badgeType = it.badgeType, periodType = it.periodType)
    }.mapBadgePeriodProductConfig()
    // The animation type follows the same rule: an unmatched or missing key gives the first
    // AnimationType entry.
    return ScreenConfig.Payment.Unlock.C34.ProductConfig(
        badgeType = badgePeriod.badgeType,
        periodType = badgePeriod.periodType,
        animationType = ScreenConfig.Payment.Unlock.C34.ProductConfig.AnimationType.entries
            .firstOrNull { it.key == this?.animationType.orEmpty() }
            ?: ScreenConfig.Payment.Unlock.C34.ProductConfig.AnimationType.entries[0],
    )
}
