/*
 * Maps award identifiers to remote Lottie animation files. Each constant pairs a string key,
 * exposed through the shared EnumWithKey interface, with the location of the animation to play. A
 * standalone confetti effect comes first, followed by streak, steps, workout and challenge groups.
 */
package tech.torravel.walkfit.models.awards

import tech.torravel.fitapps_core.enums.EnumWithKey

/**
 * Keys are unique across all entries. Renaming a constant leaves its key untouched, but editing a
 * key string changes what any key-based match finds.
 */
enum class AwardAnimation(override val key: String, val url: String) : EnumWithKey {
    /**
     * Confetti sits outside the award groups, so its key carries no day, step or workout figure.
     */
    Confetti(
        key = "confetti",
        url = "https://cdn.example/awards/CONFETTI.lottie",
    ),

    // Streak awards
    Day1(
        key = "day_1",
        url = "https://cdn.example/awards/Day_01_ver_02.lottie",
    ),
    /**
     * Streak keys follow day_N, with N taken from the constant name; the asset names zero-pad
     * single digits while the keys do not, so neither can be derived from the other.
     */
    Day3(
        key = "day_3",
        url = "https://cdn.example/awards/Day_03_ver_02.lottie",
    ),
    Day7(
        key = "day_7",
        url = "https://cdn.example/awards/Day_07_ver_02.lottie",
    ),
    Day10(
        key = "day_10",
        url = "https://cdn.example/awards/Day_10_ver_02.lottie",
    ),
    Day14(
        key = "day_14",
        url = "https://cdn.example/awards/Day_14_ver_02.lottie",
    ),
    Day21(
        key = "day_21",
        url = "https://cdn.example/awards/Day_21_ver_02.lottie",
    ),
    Day28(
        key = "day_28",
        url = "https://cdn.example/awards/Day_28_ver_02.lottie",
    ),
    Day30(
        key = "day_30",
        url = "https://cdn.example/awards/Day_30_ver_02.lottie",
    ),
    Day60(
        key = "day_60",
        url = "https://cdn.example/awards/Day_60_ver_02.lottie",
    ),
    Day100(
        key = "day_100",
        url = "https://cdn.example/awards/Day_100_ver_02.lottie",
    ),
    Day150(
        key = "day_150",
        url = "https://cdn.example/awards/Day_150_ver_02.lottie",
    ),
    Day180(
        key = "day_180",
        url = "https://cdn.example/awards/Day_180_ver_02.lottie",
    ),
    Day300(
        key = "day_300",
        url = "https://cdn.example/awards/Day_300_ver_02.lottie",
    ),
    Day365(
        key = "day_365",
        url = "https://cdn.example/awards/Day_365_ver_02.lottie",
    ),

    // Steps awards
    Steps5K(
        key = "steps_5k",
        url = "https://cdn.example/awards/Steps_05_ver_02.lottie",
    ),
    /**
     * Step keys add a lowercase k, as in steps_10k for Steps10K, while the asset name uses only
     * the bare figure.
     */
    Steps10K(
        key = "steps_10k",
        url = "https://cdn.example/awards/Steps_10_ver_02.lottie",
    ),
    Steps15K(
        key = "steps_15k",
        url = "https://cdn.example/awards/Steps_15_ver_02.lottie",
    ),
    Steps20K(
        key = "steps_20k",
        url = "https://cdn.example/awards/Steps_20_ver_02.lottie",
    ),
    /**
     * The goal keys keep the constant's numeric suffix, as in steps_goal_200, but their asset
     * names use a multiplier form instead.
     */
    StepsGoal200(
        key = "steps_goal_200",
        url = "https://cdn.example/awards/Steps_X2_ver_02.lottie",
    ),
    StepsGoal300(
        key = "steps_goal_300",
        url = "https://cdn.example/awards/Steps_X3_ver_02.lottie",
    ),

    // Workout awards
    Complete1(
        key = "complete_1",
        url = "https://cdn.example/awards/Workout_01_ver_02.lottie",
    ),
    Complete5(
        key = "complete_5",
        url = "https://cdn.example/awards/Workout_05_ver_02.lottie",
    ),
    Complete15(
        key = "complete_15",
        url = "https://cdn.example/awards/Workout_15_ver_02.lottie",
    ),
    Complete30(
        key = "complete_30",
        url = "https://cdn.example/awards/Workout_30_ver_02.lottie",
    ),
    Complete45(
        key = "complete_45",
        url = "https://cdn.example/awards/Workout_45_ver_02.lottie",
    ),
    Complete60(
        key = "complete_60",
        url = "https://cdn.example/awards/Workout_60_ver_02.lottie",
    ),

    // Challenge awards
    NewYearChallenge(
        key = "new_year_challenge",
        url = "https://cdn.example/awards/Diamond_ver_01.lottie",
    ),
    /**
     * Challenge keys are free-form names rather than a numbered pattern, so each one must be
     * matched exactly as written.
     */
    IntroChallenge(
        key = "intro_challenge",
        url = "https://cdn.example/awards/Star_ver_01.lottie",
    ),
    /**
     * The number comes last in this key, challenge_28_day, unlike the streak key day_28, and the
     * asset is separate from Day28's, so the two constants are not interchangeable.
     */
    TwentyEightDayChallenge(
        key = "challenge_28_day",
        url = "https://cdn.example/awards/Day_28_ver_03_optimized.lottie",
    ),
    /**
     * The twelve month challenges run from December to November. Within each three-month block,
     * the step figure in the key climbs 5k, 10k, 15k, and the asset names follow the same block
     * and figure.
     */
    DecemberChallenge(
        key = "december_5k_steps_challenge",
        url = "https://cdn.example/awards/Winter_05_ver_01.lottie",
    ),
    JanuaryChallenge(
        key = "january_10k_steps_challenge",
        url = "https://cdn.example/awards/Winter_10_ver_01.lottie",
    ),
    FebruaryChallenge(
        key = "february_15k_steps_challenge",
        url = "https://cdn.example/awards/Winter_15_ver_01.lottie",
    ),
    MarchChallenge(
        key = "march_5k_steps_challenge",
        url = "https://cdn.example/awards/Spring_05_ver_01.lottie",
    ),
    AprilChallenge(
        key = "april_10k_steps_challenge",
        url = "https://cdn.example/awards/Spring_10_ver_01.lottie",
    ),
    MayChallenge(
        key = "may_15k_steps_challenge",
        url = "https://cdn.example/awards/Spring_15_ver_01.lottie",
    ),
    JuneChallenge(
        key = "june_5k_steps_challenge",
        url = "https://cdn.example/awards/Summer_05_ver_01.lottie",
    ),
    JulyChallenge(
        key = "july_10k_steps_challenge",
        url = "https://cdn.example/awards/Summer_10_ver_01.lottie",
    ),
    AugustChallenge(
        key = "august_15k_steps_challenge",
        url = "https://cdn.example/awards/Summer_15_ver_01.lottie",
    ),
    SeptemberChallenge(
        key = "september_5k_steps_challenge",
        url = "https://cdn.example/awards/Autumn_05_ver_01.lottie",
    ),
    OctoberChallenge(
        key = "october_10k_steps_challenge",
        url = "https://cdn.example/awards/Autumn_10_ver_01.lottie",
    ),
    NovemberChallenge(
        key = "november_15k_steps_challenge",
        url = "https://cdn.example/awards/Autumn_15_ver_01.lottie",
    ),
    /**
     * The two week challenges are the last entries, so appending new constants after them leaves
     * every earlier ordinal unchanged.
     */
    IndoorWeekChallenge(
        key = "indoor_week_challenge",
        url = "https://cdn.example/awards/Man_ver_01.lottie",
    ),
    OutdoorWeekChallenge(
        key = "outdoor_week_challenge",
        url = "https://cdn.example/awards/Foot_ver_01.lottie",
    ),
}
