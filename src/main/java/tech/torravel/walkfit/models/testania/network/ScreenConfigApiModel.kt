/*
 * Describes the per-screen configuration objects that arrive in network responses, grouped by
 * screen under one sealed hierarchy. Each screen interface holds one data class per variant, and
 * code can branch on the variant with an exhaustive `when`. Every field is nullable, so an
 * explicit JSON null decodes without error. @SerialName bridges JSON keys that differ from the
 * Kotlin property names.
 */
package tech.torravel.walkfit.models.testania.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so direct subtypes must share this module and package, and a `when` over it needs no
 * else branch.
 */
sealed interface ScreenConfigApiModel {

    sealed interface Plan : ScreenConfigApiModel {

        @Serializable
        data class G(
            val button: String?,
        ) : Plan
    }

    sealed interface Creating : ScreenConfigApiModel {

        @Serializable
        data class C_2(
            val items: String?,
        ) : Creating
    }

    sealed interface Intensity : ScreenConfigApiModel {

        @Serializable
        data class C_2(
            @SerialName("weight_loss_speed")
            val weightLossSpeed: String?,
        ) : Intensity
    }

    sealed interface BadHabits : ScreenConfigApiModel {

        /**
         * Declared as a Set, so repeated strings in the JSON array collapse into one entry.
         */
        @Serializable
        data class A_2(
            val subtitle: String?,
            @SerialName("bad_habits")
            val badHabits: Set<String>?,
        ) : BadHabits
    }

    sealed interface Tags : ScreenConfigApiModel {

        /**
         * Tags are a Set as well, so duplicates are dropped and their order should not be relied
         * on.
         */
        @Serializable
        data class NoVersion(
            val subtitle: String?,
            val title: String?,
            val tags: Set<String>?,
        ) : Tags
    }

    sealed interface BodyTypeFeedback : ScreenConfigApiModel {

        @Serializable
        data class NoVersion(
            val items: String?,
        ) : BodyTypeFeedback
    }

    sealed interface Occasion : ScreenConfigApiModel {

        @Serializable
        data class NoVersion(
            val subtitle: String?,
            val graph: String?,
        ) : Occasion
    }

    sealed interface Payment : ScreenConfigApiModel {

        @Serializable
        data class Default(
            val skipPosition: String?,
        ) : Payment

        /**
         * Nested under Payment, so every Unlock variant is also a Payment. A `when` on Payment
         * must cover Default and Unlock or each Unlock subtype.
         */
        sealed interface Unlock : Payment {

            /**
             * The JSON keys use Man and Woman, renamed here to Male and Female.
             */
            @Serializable
            data class Default(
                @SerialName("videoLinkMan")
                val videoLinkMale: String?,
                @SerialName("videoLinkWoman")
                val videoLinkFemale: String?,
                val skipPosition: String?,
            ) : Unlock

            /**
             * Adds three optional product slots to the fields of Unlock.Default.
             */
            @Serializable
            data class C33(
                @SerialName("videoLinkMan")
                val videoLinkMale: String?,
                @SerialName("videoLinkWoman")
                val videoLinkFemale: String?,
                val skipPosition: String?,
                @SerialName("firstProduct")
                val firstProductConfig: ProductConfigApiModel?,
                @SerialName("secondProduct")
                val secondProductConfig: ProductConfigApiModel?,
                @SerialName("thirdProduct")
                val thirdProductConfig: ProductConfigApiModel?,
            ) : Unlock {
                /**
                 * Distinct from C34's ProductConfigApiModel despite the same name, so values
                 * cannot be passed between the two without conversion.
                 */
                @Serializable
                data class ProductConfigApiModel(
                    @SerialName("badge_type")
                    val badgeType: String?,
                    @SerialName("period_type")
                    val periodType: String?,
                )
            }

            /**
             * Extends C33's fields with subtitle and button_title, and its product type also
             * carries animation_type.
             */
            @Serializable
            data class C34(
                @SerialName("videoLinkMan")
                val videoLinkMale: String?,
                @SerialName("videoLinkWoman")
                val videoLinkFemale: String?,
                val skipPosition: String?,
                @SerialName("firstProduct")
                val firstProductConfig: ProductConfigApiModel?,
                @SerialName("secondProduct")
                val secondProductConfig: ProductConfigApiModel?,
                @SerialName("thirdProduct")
                val thirdProductConfig: ProductConfigApiModel?,
                val subtitle: String?,
                @SerialName("button_title")
                val buttonTitle: String?,
            ) : Unlock {
                @Serializable
                data class ProductConfigApiModel(
                    @SerialName("badge_type")
                    val badgeType: String?,
                    @SerialName("period_type")
                    val periodType: String?,
                    @SerialName("animation_type")
                    val animationType: String?,
                )
            }
        }
    }
}
