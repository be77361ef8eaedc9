/*
 * Defines four weight-loss groups, each pairing a name string, a description string and an emoji
 * drawable with two color getters. The colors are stored as composable functions rather than Color
 * values because colorResource can only run inside composition. Callers invoke groupNameColor() or
 * backgroundColor() from a composable to resolve the color resource at that point. The string and
 * drawable fields hold resource ids that callers must resolve themselves.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import tech.torravel.walkfit.R

/**
 * Marks instances as never changing after construction, so Compose can skip recomposition when the
 * same entry is passed again.
 */
@Immutable
internal enum class WeightLossGroupInfo(
  @StringRes
  public val groupNameRes: Int,
  public val groupNameColor: @Composable() () -> Color,
  @StringRes
  public val descriptionRes: Int,
  public val backgroundColor: @Composable() () -> Color,
  @DrawableRes
  public val emojiRes: Int
) {
  /**
   * Declaration order fixes the ordinals and the order of entries: EASY_WIN is 0, REALISTIC_TARGET
   * is 1, HEALTH_BENEFITS is 2 and CHALLENGING_GOAL is 3. Reordering the entries changes any
   * ordinal-based lookup.
   */
  EASY_WIN(
    groupNameRes = R.string.ob_target_weight_group_easy_win,
    groupNameColor = @Composable() fun (): Color {
      return colorResource(id = R.color.easy_win_green)
    },
    descriptionRes = R.string.ob_target_weight_group_easy_win_description,
    backgroundColor = @Composable() fun (): Color {
      return colorResource(id = R.color.emerald_sqz_15)
    },
    emojiRes = R.drawable.img_emoji_easy_win
  ),

  /**
   * Each entry points to its own name color and background color resources, so changing a group's
   * look means editing the ids in that entry.
   */
  REALISTIC_TARGET(
    groupNameRes = R.string.ob_target_weight_group_realistic_target,
    groupNameColor = @Composable() fun (): Color {
      return colorResource(id = R.color.orange)
    },
    descriptionRes = R.string.ob_target_weight_group_realistic_target_description,
    backgroundColor = @Composable() fun (): Color {
      return colorResource(id = R.color.ice_spice_sqz_20)
    },
    emojiRes = R.drawable.img_emoji_team
  ),

  HEALTH_BENEFITS(
    groupNameRes = R.string.ob_target_weight_group_health_benefits,
    groupNameColor = @Composable() fun (): Color {
      return colorResource(id = R.color.green)
    },
    descriptionRes = R.string.ob_target_weight_group_health_benefits_description,
    backgroundColor = @Composable() fun (): Color {
      return colorResource(id = R.color.spray_sqz_15)
    },
    emojiRes = R.drawable.img_emoji_love
  ),

  CHALLENGING_GOAL(
    groupNameRes = R.string.ob_target_weight_group_challenging_goal,
    groupNameColor = @Composable() fun (): Color {
      return colorResource(id = R.color.calendar_banner_text)
    },
    descriptionRes = R.string.ob_target_weight_group_challenging_goal_description,
    backgroundColor = @Composable() fun (): Color {
      return colorResource(id = R.color.fuzzy_wuzzy_red_sqz_10)
    },
    emojiRes = R.drawable.img_emoji_goal
  );

  /**
   * An empty companion gives callers a target for companion extension functions; it declares no
   * members of its own.
   */
  companion object
}
