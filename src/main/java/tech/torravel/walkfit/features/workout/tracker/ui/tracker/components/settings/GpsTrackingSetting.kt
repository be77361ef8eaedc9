/*
 * Renders the GPS block of the workout tracker settings as a rounded card: a toggle row that turns
 * GPS tracking on or off, and, only while it is on, two drop-downs for location accuracy and
 * update frequency. The composable holds no state of its own. The caller owns the checked flag and
 * both selected values, and must feed each callback's result back in as new parameters, or the
 * controls will not change on screen.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.walkfit.components_compose.Dividers
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.core_compose.extensions.clipToShape
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency
import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
fun GpsTrackingSetting(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    selectedAccuracy: GpsAccuracy,
    onAccuracyChanged: (GpsAccuracy) -> Unit,
    selectedFrequency: GpsUpdateFrequency,
    onFrequencyChanged: (GpsUpdateFrequency) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping the Surface to the theme's medium shape rounds the card's corners and keeps the
    // child content inside that outline.
    Surface(modifier = modifier.clipToShape(MaterialTheme.shapes.medium)) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The enabled flag is passed only to the toggle, so the drop-downs below have no
            // disabled state of their own. They are hidden, not greyed out, while checked is
            // false.
            SettingToggle(
                title = stringResource(id = R.string.workout_settings_gps),
                description = stringResource(id = R.string.workout_settings_gps_description),
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
            )
            // Visibility follows checked alone, so turning the toggle off animates both drop-downs
            // and their dividers away together. Their selected values stay with the caller and
            // come back unchanged when the toggle is turned on again.
            AnimatedVisibility(visible = checked) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Dividers(modifier = Modifier.padding(vertical = 16.dp))
                    // Read once here and captured by both itemLabel lambdas, which resolve their
                    // text through context.getString.
                    val context = LocalContext.current
                    // The option set is listed in the order high, balanced, low. That is
                    // presumably the order the drop-down shows them in.
                    SettingDropDown(
                        title = stringResource(id = R.string.workout_settings_gps_accuracy),
                        description = stringResource(id = R.string.workout_settings_gps_accuracy_description),
                        options = persistentSetOf(
                            GpsAccuracy.HIGH,
                            GpsAccuracy.BALANCED,
                            GpsAccuracy.LOW,
                        ),
                        selected = selectedAccuracy,
                        itemLabel = {
                            when (it) {
                                // There is no else branch, so adding a constant to GpsAccuracy
                                // means adding a branch here too.
                                GpsAccuracy.HIGH -> context.getString(R.string.workout_settings_option_high)
                                GpsAccuracy.BALANCED -> context.getString(R.string.workout_settings_option_balanced)
                                GpsAccuracy.LOW -> context.getString(R.string.workout_settings_option_low)
                            }
                        },
                        onSelected = onAccuracyChanged,
                    )
                    Dividers(modifier = Modifier.padding(vertical = 16.dp))
                    // The frequency drop-down reuses the same three label strings as accuracy.
                    // Only the title, the description and the enum type tell the two apart.
                    SettingDropDown(
                        title = stringResource(id = R.string.workout_settings_gps_frequency),
                        description = stringResource(
                            id = R.string.workout_settings_gps_frequency_description
                        ),
                        options = persistentSetOf(
                            GpsUpdateFrequency.HIGH,
                            GpsUpdateFrequency.BALANCED,
                            GpsUpdateFrequency.LOW,
                        ),
                        selected = selectedFrequency,
                        itemLabel = {
                            when (it) {
                                // Like the accuracy labels above, this when has no else branch and
                                // lists every GpsUpdateFrequency constant.
                                GpsUpdateFrequency.HIGH -> context.getString(R.string.workout_settings_option_high)
                                GpsUpdateFrequency.BALANCED -> context.getString(R.string.workout_settings_option_balanced)
                                GpsUpdateFrequency.LOW -> context.getString(R.string.workout_settings_option_low)
                            }
                        },
                        onSelected = onFrequencyChanged,
                    )
                }
            }
        }
    }
}

/**
 * Renders the card with GPS unchecked and disabled, so only the toggle row appears and the
 * drop-downs stay hidden.
 */
@Composable
private fun GpsTrackingSettingPreview() {
    // ThemedSurface supplies the app theme, which the card needs for MaterialTheme.shapes.medium.
    ThemedSurface(
        content = {
            GpsTrackingSetting(
                checked = false,
                enabled = false,
                onCheckedChange = {},
                selectedAccuracy = GpsAccuracy.HIGH,
                onAccuracyChanged = {},
                selectedFrequency = GpsUpdateFrequency.HIGH,
                onFrequencyChanged = {},
            )
        }
    )
}
