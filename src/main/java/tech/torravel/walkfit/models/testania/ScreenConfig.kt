/*
 * Models the typed settings of Testania screens, grouped per screen under sealed interfaces, with
 * one data class per screen version. Each setting is an enum that carries the string key it is
 * matched by. Payment adds a SkipPosition shared by its default and unlock configs, and C34 reuses
 * C33's badge and period enums. Being @Immutable and Parcelable, a config can travel in screen
 * arguments and lets Compose skip unchanged content.
 */
package tech.torravel.walkfit.models.testania

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.common.models.user.enums.UserTag

/**
 * The typed config of one Testania screen, mapped from [network.ScreenConfigApiModel]. Each enum
 * is looked up by its key; a missing or unknown key takes the first entry.
 */
@Immutable
sealed interface ScreenConfig : Parcelable {

    /**
     * Grouping the versions under one sealed interface per screen lets a when over it cover every
     * version exhaustively.
     */
    sealed interface Plan : ScreenConfig {
        @Parcelize
        data class G(val button: Button) : Plan {
            /**
             * By the first-entry rule, a missing or unknown key gives WITH_BUTTON.
             */
            enum class Button(val key: String) { WITH_BUTTON("with_button"), WITHOUT_BUTTON("without_button") }
        }
    }

    sealed interface Creating : ScreenConfig {
        @Parcelize
        data class C_2(val variant: TitleAnimation) : Creating {
            /**
             * A missing key gives WITH_1, the first entry.
             */
            enum class TitleAnimation(val key: String) { WITH_1("with_1"), WITH_16("with_16") }
        }
    }

    sealed interface Intensity : ScreenConfig {
        /** speedPeriod stays null when the key matches no period. */
        @Parcelize
        data class C_2(val speedPeriod: WeightLossSpeedPeriod?) : Intensity {
            /**
             * The only nullable enum field in these configs: "week" gives WEEK, "month" gives
             * MONTH, and any other key gives null.
             */
            enum class WeightLossSpeedPeriod(val key: String) { WEEK("week"), MONTH("month") }
        }
    }

    sealed interface BadHabitsConfig : ScreenConfig {
        @Parcelize
        data class A_2(val subtitle: Subtitle, val badHabits: Set<BadHabits>) : BadHabitsConfig {
            /**
             * badHabits is a Set, so a habit listed twice is held once.
             */
            enum class Subtitle(val key: String) { ACTIVE("active"), INACTIVE("inactive") }
        }
    }

    sealed interface Tags : ScreenConfig {
        @Parcelize
        data class NoVersion(val title: Title, val subtitle: Subtitle, val tags: Set<UserTag>) : Tags {
            /**
             * Title falls back to FOCUS and Subtitle to ACTIVE when the key is unknown.
             */
            enum class Title(val key: String) { FOCUS("focus"), GOAL("goal") }

            enum class Subtitle(val key: String) { ACTIVE("active"), INACTIVE("inactive") }
        }
    }

    sealed interface BodyTypeFeedback : ScreenConfig {
        @Parcelize
        data class NoVersion(val itemsVariant: ItemsVariant) : BodyTypeFeedback {
            /**
             * An unknown key gives VAR1.
             */
            enum class ItemsVariant(val key: String) { VAR1("var1"), VAR2("var2") }
        }
    }

    sealed interface Occasion : ScreenConfig {
        @Parcelize
        data class NoVersion(val subtitle: Subtitle, val graph: Graph) : Occasion {
            /**
             * Subtitle and Graph each have only DEFAULT, so every key, known or not, resolves to
             * DEFAULT.
             */
            enum class Subtitle(val key: String) { DEFAULT("default") }

            enum class Graph(val key: String) { DEFAULT("default") }
        }
    }

    sealed interface Payment : ScreenConfig {
        /**
         * Shared by Default and every Unlock config; an unknown key gives RIGHT.
         */
        enum class SkipPosition(val key: String) { RIGHT("right"), LEFT("left") }

        @Parcelize
        data class Default(val skipPosition: SkipPosition) : Payment

        /**
         * Each unlock version carries the male and female video links, either of which may be
         * null, and a skip position.
         */
        sealed interface Unlock : Payment {
            @Parcelize
            data class Default(
                val videoLinkMale: String?,
                val videoLinkFemale: String?,
                val skipPosition: SkipPosition,
            ) : Unlock

            /** products holds the first, second and third product slots in that order. */
            @Parcelize
            data class C33(
                val videoLinkMale: String?,
                val videoLinkFemale: String?,
                val skipPosition: SkipPosition,
                val products: List<ProductConfig>,
            ) : Unlock {
                /**
                 * Both fields default to DEFAULT, so a slot built without arguments has the
                 * default badge and period.
                 */
                @Parcelize
                data class ProductConfig(
                    val badgeType: BadgeType = BadgeType.DEFAULT,
                    val periodType: PeriodType = PeriodType.DEFAULT,
                ) : Parcelable {
                    enum class BadgeType(val key: String) {
                        DEFAULT("default"), POPULAR("popular"), SAVE("save"), TRIAL("trial")
                    }

                    enum class PeriodType(val key: String) { DEFAULT("default"), PER("per") }
                }
            }

            /**
             * Adds a subtitle and a button title to C33's fields, and holds its own ProductConfig
             * type in products.
             */
            @Parcelize
            data class C34(
                val videoLinkMale: String?,
                val videoLinkFemale: String?,
                val skipPosition: SkipPosition,
                val products: List<ProductConfig>,
                val subtitle: Subtitle,
                val buttonTitle: ButtonTitle,
            ) : Unlock {
                /**
                 * Typed with C33's BadgeType and PeriodType, so keys added there apply here as
                 * well; AnimationType exists only in C34.
                 */
                @Parcelize
                data class ProductConfig(
                    val badgeType: C33.ProductConfig.BadgeType = C33.ProductConfig.BadgeType.DEFAULT,
                    val periodType: C33.ProductConfig.PeriodType = C33.ProductConfig.PeriodType.DEFAULT,
                    val animationType: AnimationType = AnimationType.DEFAULT,
                ) : Parcelable {
                    enum class AnimationType(val key: String) {
                        DEFAULT("default"), NO_ANIMATION("no_animation"), PULSAR("pulsar"), LIGHT("light")
                    }
                }

                /**
                 * DEFAULT comes first, so an unknown key such as "xyz" gives DEFAULT; the same
                 * holds for ButtonTitle below.
                 */
                enum class Subtitle(val key: String) {
                    DEFAULT("default"),
                    YOUR_TARGET_WEIGHT_IS("your_target_weight_is"),
                    YOUR_PERSONAL_WALKING_PLAN("your_personal_walking_plan"),
                    USERS_CHOOSE_THE_YEARLY_PLAN_TODAY("users_choose_the_yearly_plan_today"),
                }

                enum class ButtonTitle(val key: String) {
                    DEFAULT("default"),
                    CONTINUE("continue"),
                    START_NOW("start_now"),
                    START_LOSING_WEIGHT("start_losing_weight"),
                    IMPROVE_YOUR_HEALTH("improve_your_health"),
                }
            }
        }
    }
}
