/*
 * Renders the recent-activities section of the workout plan list. A header row shows a title and,
 * when there are activities, a see-all link; below it comes either a card listing each activity or
 * an empty placeholder. The two private extension getters read walk-specific typography and colors
 * from composition locals, and they fail fast if the enclosing theme did not supply them. Clicks
 * leave through the two callbacks, and the only state held here is a remembered divider flag.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.components

import com.google.android.gms.maps.model.LatLng
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.history.HistoryActivityItem
import tech.torravel.walkfit.components_compose.history.HistoryNavigationData
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.workout_plan.ui.list.model.RecentActivities

// Walk-specific typography provided through the extended material theme
private val Typography.walkExtra: WalkExtraTypography
    /**
     * The getter must be composable because reading LocalExtraTypography.current needs a
     * composition. The safe cast means a theme that provides some other typography type throws
     * instead of falling back.
     */
    @Composable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

// Walk-specific colors provided through the extended material theme
private val Colors.walkExtra: WalkExtraColors
    /**
     * Colors follow the same pattern: a missing or differently typed LocalExtraColors value raises
     * IllegalStateException on first read, for example when the see-all link asks for its accent
     * color.
     */
    @Composable
    get() = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

@Composable
fun RecentActivitiesItem(
    data: RecentActivities,
    onSeeAllClick: () -> Unit,
    onActivityClick: (RecentActivities.ActivityData) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The title takes weight 1f, so it fills the leftover width and auto-sizes to one line,
        // while the see-all link keeps its natural width at the end of the row.
        Row(modifier = Modifier.fillMaxWidth()) {
            AutoSizeTextString(
                text = stringResource(R.string.workout_plan_list_recent_activity),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                maxLines = 1,
                style = MaterialTheme.typography.walkExtra.titleSmall
            )

            // The see-all link uses the same hasActivities check as the body below, so it appears
            // only when the card list is shown.
            if (data.hasActivities) {
                Text(
                    text = stringResource(R.string.workout_plan_list_recent_see_all),
                    modifier = Modifier
                        .noRippleClickable(onClick = onSeeAllClick)
                        .padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.walkExtra.subtitleLarge,
                    color = MaterialTheme.colors.walkExtra.accent,
                )
            }
        }

        if (data.hasActivities) {
            val activitiesList = data.activities
            // The flag is recomputed only when the list instance changes. With one activity it is
            // false and no divider is drawn; with three, dividers go before items 1 and 2, never
            // above the first.
            val showDividers = remember(activitiesList) { activitiesList.size > 1 }
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .applyShadow(MaterialTheme.shapes.medium)
            ) {
                activitiesList.forEachIndexed { index, activity ->
                    if (showDividers && index > 0) {
                        Surface {
                            Divider()
                        }
                    }
                    // The activity's route is one segment; an activity without points has none.
                    val gpsRoutes = arrayListOf<List<LatLng>>()
                        .apply { activity.activityInfo.gpsRoutes.takeIf { it.isNotEmpty() }?.let(::add) }
                    // gpsRoutes is either empty or holds exactly one route, so fromGpsRoutes
                    // receives zero or one segment.
                    val navigationData = HistoryNavigationData.fromGpsRoutes(gpsRoutes)
                    // Each item is square-edged inside the shared shadowed column. If calories is
                    // fractional, toInt() drops the fraction, so 12.9 becomes 12. Fitness-only
                    // activities are flagged as having an unknown distance.
                    HistoryActivityItem(
                        activityId = activity.activityInfo.id,
                        createdAt = activity.activityInfo.createdAt,
                        activityName = activity.activityInfo.name,
                        durationMillis = activity.activityInfo.time.inWholeMilliseconds,
                        distanceMeters = activity.activityInfo.distanceMeters,
                        units = data.units,
                        stepCount = activity.activityInfo.steps,
                        calorieCount = activity.activityInfo.calories.toInt(),
                        historyNavigationData = navigationData,
                        shape = RectangleShape,
                        isDistanceUnknown = activity.isFitnessOnly,
                        showCaloriesUnit = activity.activityInfo.isEstimated,
                        useAlternativeIcon = activity.activityInfo.workoutData?.isTreadmillEnabled,
                        showSteps = data.isIndoorStepsEnabled,
                        modifier = Modifier.clickable {
                            // The callback receives the whole ActivityData rather than just the
                            // id, so the caller can also see fields such as isFitnessOnly.
                            onActivityClick(activity)
                        },
                    )
                }
            }
        } else {
            // The placeholder gets the same vertical and horizontal padding as the activity
            // column, so the section's spacing matches in the empty and non-empty cases.
            emptyPlaceholder(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )
        }
    }
}
