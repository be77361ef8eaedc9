/*
 * Defines the app's navigation destinations as route classes, grouped by feature under nested
 * interfaces. Each class exposes one companion `route` instance built from its path string.
 * Destinations without arguments extend NavRoute.Simple. Destinations with arguments extend
 * NavRouteArgs<T> and implement three members that must agree on keys and types: getArguments
 * declares each key with its NavType, toPairs flattens a T into key/value pairs, and fromBundle
 * rebuilds a T from the Bundle. Lists and maps travel as JSON strings and dates as ISO-8601 text,
 * so changing a key or an encoding in one member without the other two breaks the round trip.
 */
package tech.torravel.walkfit.common.navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import androidx.navigation.navArgument
import java.time.LocalDate
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import tech.torravel.fitapps_compose_core.navigation.NavRoute
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.serialization.appJson

/**
 * The nested interfaces act as namespaces. The route classes inside them extend NavRoute.Simple or
 * NavRouteArgs, not the interface that encloses them.
 */
sealed interface AppNavRoute {

    /**
     * Has no members here. It lets extensions be declared on AppNavRoute.Companion.
     */
    companion object

    interface Auth : AppNavRoute {

        /**
         * A route with no arguments. Callers navigate with the single companion `route` instance,
         * not with new instances.
         */
        class Login(route: String) : NavRoute.Simple(route) {
            companion object {
                val route = Login("auth/login")
            }
        }

        /**
         * Both email and screen name are required, and each is stored under its own string key.
         */
        class CheckTempPasswordMail(route: String) :
            NavRouteArgs<CheckTempPasswordMail.Args>(route) {

            companion object {
                val route = CheckTempPasswordMail("auth/check_temp_password_mail")
            }

            /**
             * Neither argument is nullable or has a default, so both must be supplied when
             * navigating here.
             */
            override fun getArguments() = listOf(
                navArgument(Args.EMAIL_KEY) { type = NavType.StringType },
                navArgument(Args.SCREEN_NAME_KEY) { type = NavType.StringType },
            )

            /**
             * Each value is read with getString, which gives null for a missing key, and then
             * passed through requireNotNullValue. The keys must match the ones toPairs writes.
             */
            override fun Bundle.fromBundle() = Args(
                getString(Args.EMAIL_KEY).requireNotNullValue(),
                getString(Args.SCREEN_NAME_KEY).requireNotNullValue(),
            )

            override fun Args.toPairs(): Array<Pair<String, Any?>> {
                return arrayOf(
                    Args.EMAIL_KEY to email,
                    Args.SCREEN_NAME_KEY to screenName,
                )
            }

            data class Args(
                val email: String,
                val screenName: String,
            ) {
                companion object {
                    const val EMAIL_KEY = "email"
                    const val SCREEN_NAME_KEY = "screen_name"
                }
            }
        }

        /**
         * The argument type is the bare email String, not a wrapper class, and the key is private,
         * so only this class writes or reads it.
         */
        class ResetPassword(route: String) : NavRouteArgs<String>(route) {

            companion object {
                val route = ResetPassword("auth/reset")

                private const val EMAIL_KEY = "email"
            }

            override fun getArguments() = listOf(
                navArgument(EMAIL_KEY) { type = NavType.StringType },
            )

            /**
             * Returns the email itself as the argument value.
             */
            override fun Bundle.fromBundle() =
                getString(EMAIL_KEY).requireNotNullValue()

            /**
             * The String receiver is the email, and it is placed under the private key.
             */
            override fun String.toPairs(): Array<Pair<String, Any?>> {
                return arrayOf(EMAIL_KEY to this)
            }
        }
    }

    interface Settings : AppNavRoute {

        interface PersonalDetails : Settings {

            class Details(route: String) : NavRoute.Simple(route) {
                companion object {
                    val route = Details("settings/personal_details/details")
                }
            }

            class DeleteUserData(route: String) : NavRoute.Simple(route) {
                companion object {
                    val route = DeleteUserData("settings/personal_details/delete_user_data")
                }
            }

            class DeleteDataWarning(route: String) : NavRoute.Simple(route) {
                companion object {
                    val route =
                        DeleteDataWarning("settings/personal_details/delete_data_warning")
                }
            }

            /**
             * Optional argument: the list of selected goal keys, stored as a JSON array string.
             */
            class PersonalGoals(route: String) :
                NavRouteArgs<PersonalGoals.Args>(route) {

                companion object {
                    val route = PersonalGoals("settings/personal_details/personal_goals")
                }

                /**
                 * The argument is nullable with a null default, so this screen can be opened with
                 * no goals at all.
                 */
                override fun getArguments() = listOf(
                    navArgument(Args.SELECTED_GOALS_KEY) {
                        type = NavType.StringType
                        nullable = true
                        defaultValue = null
                    },
                )

                /**
                 * A missing or null string skips decoding, and orEmpty gives Args(emptyList()).
                 * The string `["steps","distance"]` decodes to listOf("steps", "distance"). This
                 * uses the default Json instance, not appJson, so toPairs must keep using the same
                 * one.
                 */
                override fun Bundle.fromBundle() = getString(Args.SELECTED_GOALS_KEY)
                    ?.let { Json.decodeFromString<List<String>>(it) }
                    .orEmpty()
                    .let { Args(it) }

                /**
                 * A string is always written, even for an empty list: "[]" decodes back to an
                 * empty list, so the null path in fromBundle is reached only when the key is
                 * absent.
                 */
                override fun Args.toPairs(): Array<Pair<String, Any?>> = arrayOf(
                    Args.SELECTED_GOALS_KEY to Json.encodeToString(selectedGoals),
                )

                data class Args(
                    val selectedGoals: List<String>,
                ) {
                    companion object {
                        const val SELECTED_GOALS_KEY = "selected_goals"
                    }
                }
            }
        }

        interface Account : Settings {

            class Create(route: String) : NavRoute.Simple(route) {
                companion object {
                    val route = Create("settings/account/create")
                }
            }

            class Edit(route: String) : NavRoute.Simple(route) {
                companion object {
                    val route = Edit("settings/account/edit")
                }
            }

            class ChangePassword(route: String) : NavRoute.Simple(route) {
                companion object {
                    val route = ChangePassword("settings/account/change_password")
                }
            }
        }

        /**
         * Inside this interface the name List refers to the nested route class. Code added here
         * that needs a collection list must write kotlin.collections.List.
         */
        interface Integrations : AppNavRoute {

            class List(route: String) : NavRoute.Simple(route) {
                companion object {
                    val route = List("settings/integrations/list")
                }
            }

            class Wear(route: String) : NavRoute.Simple(route) {
                companion object {
                    val route = Wear("settings/integrations/wear")
                }
            }

            class GoogleFit(route: String) : NavRoute.Simple(route) {
                companion object {
                    val route = GoogleFit("settings/integrations/google_fit/connect")
                }
            }

            class Fitbit(route: String) : NavRoute.Simple(route) {
                companion object {
                    val route = Fitbit("settings/integrations/fitbit/connect")
                }
            }
        }
    }

    interface Achievements : AppNavRoute {

        class AwardsDetails(route: String) : NavRoute.Simple(route) {
            companion object {
                val route = AwardsDetails("achievements/details/awards")
            }
        }

        class StreaksDetails(route: String) : NavRoute.Simple(route) {
            companion object {
                val route = StreaksDetails("achievements/details/streaks")
            }
        }

        interface Award : Achievements {

            /**
             * Shows a single unlocked award. The award is identified by its type key plus its
             * category, and it also carries a source, a date and a confetti flag.
             */
            class Unlocked(route: String) : NavRouteArgs<Unlocked.Args>(route) {
                companion object {
                    val route = Unlocked("achievements/award/unlocked")
                }

                /**
                 * The category is the only enum-typed argument. Date and source are plain strings,
                 * and the confetti flag is a boolean.
                 */
                override fun getArguments() = listOf(
                    navArgument(Args.TYPE_KEY) { type = NavType.StringType },
                    navArgument(Args.CATEGORY_KEY) { type = NavType.EnumType(AwardCategory::class.java) },
                    navArgument(Args.SOURCE_KEY) { type = NavType.StringType },
                    navArgument(Args.DATE_KEY) { type = NavType.StringType },
                    navArgument(Args.SHOW_CONFETTI_KEY) { type = NavType.BoolType },
                )

                /**
                 * The type is rebuilt by resolving the type key within the category read back by
                 * BundleCompat.getSerializable, and the resolved AwardType also goes through
                 * requireNotNullValue. The date is parsed with LocalDate.parse from ISO text.
                 * getBoolean yields false when the confetti key is absent.
                 */
                override fun Bundle.fromBundle() = Args(
                    type = AwardType.fromKeyInCategory(
                        key = getString(Args.TYPE_KEY).requireNotNullValue(),
                        category = BundleCompat.getSerializable(
                            this, Args.CATEGORY_KEY, AwardCategory::class.java
                        ).requireNotNullValue()
                    ).requireNotNullValue(),
                    source = getString(Args.SOURCE_KEY).requireNotNullValue(),
                    date = getString(Args.DATE_KEY).requireNotNullValue().let { LocalDate.parse(it) },
                    showConfetti = getBoolean(Args.SHOW_CONFETTI_KEY)
                )

                /**
                 * The category goes into the Bundle as the AwardCategory object itself, not its
                 * key, to match NavType.EnumType in getArguments. Entries are matched by
                 * key, so their order here need not follow getArguments.
                 */
                override fun Args.toPairs(): Array<Pair<String, Any?>> {
                    // date.toString() produces the ISO-8601 form that LocalDate.parse in
                    // fromBundle reads back.
                    return arrayOf(
                        Args.TYPE_KEY to type.key,
                        Args.CATEGORY_KEY to type.category,
                        Args.SOURCE_KEY to source,
                        Args.SHOW_CONFETTI_KEY to showConfetti,
                        Args.DATE_KEY to date.toString(),
                    )
                }

                /**
                 * The category is not a field of its own: it comes from type.category when writing
                 * and is only used to resolve the type when reading.
                 */
                data class Args(
                    val type: AwardType,
                    val source: String,
                    val date: LocalDate,
                    val showConfetti: Boolean,
                ) {
                    companion object {
                        /**
                         * Locked and Share.Award declare their own constants with the same
                         * "award_type" and "award_category" strings. These are separate constants,
                         * so renaming one does not change the others.
                         */
                        const val TYPE_KEY = "award_type"
                        const val SOURCE_KEY = "source"
                        const val DATE_KEY = "date"
                        const val SHOW_CONFETTI_KEY = "show_confetti"
                        const val CATEGORY_KEY = "award_category"
                    }
                }
            }

            // Award types travel as JSON: category key to the keys of its types.
            class UnlockedMultiple(route: String) :
                NavRouteArgs<UnlockedMultiple.Args>(route) {

                companion object {
                    val route = UnlockedMultiple("achievements/award/unlocked_multiple")
                }

                override fun getArguments() = listOf(
                    navArgument(Args.SOURCE_KEY) { type = NavType.StringType },
                    navArgument(Args.TYPES_KEY) { type = NavType.StringType },
                )

                /**
                 * Source and the JSON string are both required. The types are rebuilt from the
                 * category-keyed map.
                 */
                override fun Bundle.fromBundle(): Args {
                    val source = getString(Args.SOURCE_KEY).requireNotNullValue()
                    val typesJson = getString(Args.TYPES_KEY)
                        .requireNotNullValue()

                    // Each category entry expands to its resolved types, and mapNotNull drops any
                    // key that fromKeyAndCategoryKey cannot resolve, without an error. For
                    // example, {"a":["A1","X"],"b":["B1"]} gives [A1, B1] if X is unknown. An
                    // empty map "{}" gives an empty list.
                    val types = appJson.decodeFromString<Map<String, List<String>>>(typesJson).flatMapTo(ArrayList()) {
                        val category = it.key
                        val typeKeys = it.value
                        typeKeys.mapNotNull { typeKey ->
                            AwardType.fromKeyAndCategoryKey(typeKey, category)
                        }
                    }

                    return Args(
                        types = types,
                        source = source,
                    )
                }

                /**
                 * groupBy keeps categories in the order they first appear and keeps each
                 * category's types in order, so [A1(a), B1(b), A2(a)] encodes as
                 * {"a":["A1","A2"],"b":["B1"]}. After decoding the list is [A1, A2, B1], so the
                 * original interleaving is lost but duplicates are kept.
                 */
                override fun Args.toPairs(): Array<Pair<String, Any?>> {
                    return arrayOf(
                        Args.SOURCE_KEY to source,
                        Args.TYPES_KEY to types.groupBy({ it.category.key }, { it.key })
                            .let { appJson.encodeToString(it) },
                    )
                }

                /**
                 * types is an ArrayList because fromBundle builds it with flatMapTo(ArrayList()).
                 */
                data class Args(
                    val types: ArrayList<AwardType>,
                    val source: String,
                ) {
                    companion object {
                        const val SOURCE_KEY = "source"
                        const val TYPES_KEY = "types"
                    }
                }
            }

            /**
             * Same encoding of type and category as Unlocked, but with only a source and no date
             * or confetti flag.
             */
            class Locked(route: String) : NavRouteArgs<Locked.Args>(route) {
                companion object {
                    val route = Locked("achievements/award/locked")
                }

                override fun getArguments() = listOf(
                    navArgument(Args.TYPE_KEY) { type = NavType.StringType },
                    navArgument(Args.CATEGORY_KEY) { type = NavType.EnumType(AwardCategory::class.java) },
                    navArgument(Args.SOURCE_KEY) { type = NavType.StringType }
                )

                /**
                 * Reads the same keys as Unlocked.fromBundle, minus date and confetti. The type
                 * key is again resolved within its category.
                 */
                override fun Bundle.fromBundle() = Args(
                    type = AwardType.fromKeyInCategory(
                        key = getString(Args.TYPE_KEY).requireNotNullValue(),
                        category = BundleCompat.getSerializable(
                            this, Args.CATEGORY_KEY, AwardCategory::class.java
                        ).requireNotNullValue()
                    ).requireNotNullValue(),
                    source = getString(Args.SOURCE_KEY).requireNotNullValue()
                )

                override fun Args.toPairs(): Array<Pair<String, Any?>> {
                    return arrayOf(
                        Args.TYPE_KEY to type.key,
                        Args.CATEGORY_KEY to type.category,
                        Args.SOURCE_KEY to source
                    )
                }

                data class Args(
                    val type: AwardType,
                    val source: String
                ) {
                    companion object {
                        const val TYPE_KEY = "award_type"
                        const val CATEGORY_KEY = "award_category"
                        const val SOURCE_KEY = "source"
                    }
                }
            }
        }

        interface Share : Achievements {

            /**
             * Shares one award. The award is encoded like Unlocked, and the achieved date is sent
             * as ISO text.
             */
            class Award(route: String) : NavRouteArgs<Award.Args>(route) {
                companion object {
                    val route = Award("achievements/share/award")
                }

                override fun getArguments() = listOf(
                    navArgument(Args.TYPE_KEY) { type = NavType.StringType },
                    navArgument(Args.CATEGORY_KEY) { type = NavType.EnumType(AwardCategory::class.java) },
                    navArgument(Args.ACHIEVED_DATE_KEY) { type = NavType.StringType },
                    navArgument(Args.SOURCE_KEY) { type = NavType.StringType },
                )

                /**
                 * LocalDate.parse runs only when the string is present. requireNotNullValue then
                 * checks the parsed result, so a missing date reaches it as null.
                 */
                override fun Bundle.fromBundle() = Args(
                    type = AwardType.fromKeyInCategory(
                        key = getString(Args.TYPE_KEY).requireNotNullValue(),
                        category = BundleCompat.getSerializable(
                            this, Args.CATEGORY_KEY, AwardCategory::class.java
                        ).requireNotNullValue()
                    ).requireNotNullValue(),
                    achievedDate = getString(Args.ACHIEVED_DATE_KEY)
                        ?.let { LocalDate.parse(it) }
                        .requireNotNullValue(),
                    source = getString(Args.SOURCE_KEY).requireNotNullValue()
                )

                override fun Args.toPairs(): Array<Pair<String, Any?>> {
                    return arrayOf(
                        Args.TYPE_KEY to type.key,
                        Args.CATEGORY_KEY to type.category,
                        Args.ACHIEVED_DATE_KEY to achievedDate.toString(),
                        Args.SOURCE_KEY to source,
                    )
                }

                data class Args(
                    val type: AwardType,
                    val achievedDate: LocalDate,
                    val source: String,
                ) {
                    companion object {
                        const val TYPE_KEY = "award_type"
                        const val CATEGORY_KEY = "award_category"
                        const val ACHIEVED_DATE_KEY = "achieved_date"
                        const val SOURCE_KEY = "source"
                    }
                }
            }

            class CurrentStreak(route: String) :
                NavRouteArgs<CurrentStreak.Args>(route) {

                companion object {
                    val route = CurrentStreak("achievements/share/current_streak")
                }

                /**
                 * The streak length travels as an Int argument and the date as ISO text.
                 */
                override fun getArguments() = listOf(
                    navArgument(Args.DURATION_KEY) { type = NavType.IntType },
                    navArgument(Args.ACHIEVED_DATE_KEY) { type = NavType.StringType },
                )

                /**
                 * getInt returns 0 when the key is absent, so the duration has no null check,
                 * unlike the date.
                 */
                override fun Bundle.fromBundle() = Args(
                    streakDuration = getInt(Args.DURATION_KEY),
                    achievedDate = getString(Args.ACHIEVED_DATE_KEY)
                        ?.let { LocalDate.parse(it) }
                        .requireNotNullValue(),
                )

                /**
                 * The Int goes in unchanged. The date uses toString() so that LocalDate.parse in
                 * fromBundle can read it.
                 */
                override fun Args.toPairs(): Array<Pair<String, Any?>> {
                    return arrayOf(
                        Args.DURATION_KEY to streakDuration,
                        Args.ACHIEVED_DATE_KEY to achievedDate.toString(),
                    )
                }

                data class Args(
                    val streakDuration: Int,
                    val achievedDate: LocalDate,
                ) {
                    companion object {
                        const val DURATION_KEY = "duration"
                        const val ACHIEVED_DATE_KEY = "achieved_date"
                    }
                }
            }
        }
    }

    /**
     * The top-level start destination. It takes no arguments and sits outside the feature groups.
     */
    class Start(route: String) : NavRoute.Simple(route) {
        companion object {
            val route = Start("start")
        }
    }
}
