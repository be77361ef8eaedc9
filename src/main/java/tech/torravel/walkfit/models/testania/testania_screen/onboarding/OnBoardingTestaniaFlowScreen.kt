/*
 * Lists the onboarding quiz screens a Testania flow can include, each with its id string and its
 * toolbar, back-press and keyboard flags. Six entries name the serializer of their config; the
 * rest keep the null default and take none.
 */
package tech.torravel.walkfit.models.testania.testania_screen.onboarding

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen

/**
 * The onboarding quiz screens a Testania flow can list, found by id. A screen with a typed config
 * names the serializer of its config.
 */
@Parcelize
enum class OnBoardingTestaniaFlowScreen(
    override val id: String,
    override val withToolbar: Boolean = true,
    private val isBackPressEnabled: Boolean = true,
    override val hideKeyboard: Boolean = true,
    override val configSerializer: @RawValue KSerializer<out ScreenConfigApiModel>? = null,
) : TestaniaFlowScreen, OnBoardingNavigationScreen {
    /**
     * Every entry keeps the default flags, so each one shows the toolbar, allows back and hides
     * the keyboard. Entries differ only by id and, for six of them, by serializer.
     */
    ACTUAL_BODY_TYPE_G_NEW("ob_actual_body_type_g_new"),
    AGE_D_NEW("ob_age_d_new"),
    /**
     * The serializer reads the network-side model, not the typed ScreenConfig, so decoding yields
     * a ScreenConfigApiModel.
     */
    BAD_HABITS_A("ob_bad_habits_a", configSerializer = ScreenConfigApiModel.BadHabits.A_2.serializer()),
    BAD_HABITS_NEW("ob_bad_habits_new"),
    BENEFITS_AUDIO("ob_benefits_audio"),
    BENEFITS_BMI("ob_benefits_bmi"),
    BENEFITS_GPS("ob_benefits_gps"),
    BENEFITS_PROGRESS("ob_benefits_progress"),
    BODY_TYPE_FEEDBACK("ob_body_type_feedback", configSerializer = ScreenConfigApiModel.BodyTypeFeedback.NoVersion.serializer()),
    CREATING_C("ob_creating_c", configSerializer = ScreenConfigApiModel.Creating.C_2.serializer()),
    CREATING_D("ob_creating_d"),
    CREATING_NEW("ob_creating_new"),
    FEEDBACK("ob_feedback"),
    FITNESS_LEVEL_A_Q2_NEW("ob_fitness_level_a_q2_new"),
    FITNESS_LEVEL_A_Q4_NEW("ob_fitness_level_a_q4_new"),
    FITNESS_LEVEL_NEW("ob_fitness_level_new"),
    FORTUNATELY_NEW("ob_fortunately_new"),
    GENDER_A_NEW("ob_gender_a_new"),
    GOALS_A_NEW("ob_goals_a_new"),
    HAPPY_WEIGHT_NEW("ob_happy_weight_new"),
    HEIGHT_D_NEW("ob_height_d_new"),
    MEALS_NEW("ob_meals_new"),
    NAME_A_NEW("ob_name_a_new"),
    OCCASION("ob_occasion", configSerializer = ScreenConfigApiModel.Occasion.NoVersion.serializer()),
    PLAN_G_NEW("ob_plan_g_new", configSerializer = ScreenConfigApiModel.Plan.G.serializer()),
    POLICY_CONSENT("ob_policy_consent"),
    SLEEP_NEW("ob_sleep_new"),
    SOCIAL_PROOF_F("ob_social_proof_f"),
    SOCIAL_PROOF_G("ob_social_proof_g"),
    SOCIAL_PROOF_H("ob_social_proof_h"),
    STEP_GOAL_A_NEW("ob_step_goal_a_new"),
    TAGS("ob_tags", configSerializer = ScreenConfigApiModel.Tags.NoVersion.serializer()),
    TARGET_BODY_G_NEW("ob_target_body_g_new"),
    TARGET_WEIGHT_D_NEW("ob_target_weight_d_new"),
    TARGET_ZONES_G_NEW("ob_target_zones_g_new"),
    UNFORTUNATELY_NEW("ob_unfortunately_new"),
    WATER_NEW("ob_water_new"),
    WEIGHT_D_NEW("ob_weight_d_new"),
    /**
     * The semicolon closes the entry list so that members can follow.
     */
    ;

    /**
     * The constructor flag is private because a visible val named isBackPressEnabled would get a
     * JVM getter of the same name and clash with this function.
     */
    override fun isBackPressEnabled(): Boolean = isBackPressEnabled
}
