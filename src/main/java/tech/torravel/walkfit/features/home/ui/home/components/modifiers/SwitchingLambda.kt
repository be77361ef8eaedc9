/*
 * One callable class stands in for many small lambdas across several features, and its integer
 * mode picks the branch and the receiver type. Modes 0 and 1 paint gradient fills on a DrawScope,
 * 2 sets up a WebView and 3 reads the feature config. Mode 24 maps a list item to its id, 25 and
 * 26 set navigation argument types, 27 sets a semantics flag and 28 registers reminder
 * destinations. Any other mode sets single-top launch. Modes 4 to 23 only cast their argument and
 * return Unit. The mode is fixed at construction, so each caller must pass the receiver type its
 * mode expects.
 */
package tech.torravel.walkfit.features.home.ui.home.components.modifiers

import android.webkit.WebView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import java.time.DayOfWeek
import java.time.LocalTime
import tech.torravel.walkfit.features.reminder.list.model.RemindersListItem
import tech.torravel.walkfit.features.reminder.list.model.RemindersUIEvent
import tech.torravel.walkfit.features.reminder.navigation.`ComposableSingletons$RemindersDestinationsProviderKt`
import tech.torravel.walkfit.features.reminder.navigation.RemindersDestination
import tech.torravel.walkfit.features.reminder.navigation.RemindersDestinationsProvider
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs

/**
 * Small single-argument lambdas of several screens, selected by [mode].
 */
class SwitchingLambda(private val mode: Int) : (Any?) -> Any? {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: Any?): Any? {
        // A receiver of the wrong type throws ClassCastException, even in the branches that do
        // nothing but cast.
        return when (mode) {
            0 -> {
                val scope = receiver as DrawScope
                val start = Offset(0f, 0f)
                // The gradient runs diagonally from the top-left corner to the bottom-right corner
                // of the draw area, between two fixed colors.
                val end = Offset(scope.size.width, scope.size.height)
                val colors = listOf(Color(4293943127L), Color(4294956656L))
                scope.drawRect(Brush.linearGradient(colors, start, end))
                Unit
            }
            1 -> {
                val scope = receiver as DrawScope
                // The first color sits at the start, the second at 0.71 of the way and the third
                // at the end.
                val colorStops = arrayOf(
                    0f to Color(4282745289L),
                    0.71f to Color(4291549393L),
                    1f to Color(4294561447L)
                )
                val start = Offset(scope.size.width * 0.5f, 0f)
                // The gradient starts at the top centre and ends a little inside the right edge,
                // just below the bottom. On a 900x1000 px area the end point is about (860,
                // 1019.6), so the gradient runs mostly downward with a slight lean to the right.
                val endX = scope.size.width - scope.size.width * 0.044444446f
                val height = scope.size.height
                // TileMode.Clamp carries the end colors on past the start and end points.
                scope.drawRect(
                    Brush.linearGradient(
                        *colorStops,
                        start = start,
                        end = Offset(endX, scope.size.height * 0.019646365f + height),
                        tileMode = TileMode.Clamp
                    )
                )
                Unit
            }
            2 -> {
                val view = receiver as WebView
                // Runs as a WebView setup callback and changes nothing else on the view.
                view.settings.javaScriptEnabled = true
                Unit
            }
            3 -> {
                val configs = receiver as RemoteConfigs
                // Returns the feature config instead of Unit, so the caller receives a value from
                // this mode.
                configs.featureConfig
            }
            4 -> {
                // Modes 4 to 23 only check the argument's type and return Unit, which makes them
                // empty callbacks for string, boolean, int, day, time, reminder and event values.
                receiver as String
                Unit
            }
            5 -> {
                receiver as String
                Unit
            }
            6 -> {
                receiver as String
                Unit
            }
            7 -> {
                receiver as Boolean
                Unit
            }
            8 -> {
                receiver as String
                Unit
            }
            9 -> {
                receiver as Boolean
                Unit
            }
            10 -> {
                receiver as Int
                Unit
            }
            11 -> {
                receiver as Int
                Unit
            }
            12 -> {
                receiver as DayOfWeek
                Unit
            }
            13 -> {
                receiver as String
                Unit
            }
            14 -> {
                receiver as DayOfWeek
                Unit
            }
            15 -> {
                receiver as String
                Unit
            }
            16 -> {
                receiver as DayOfWeek
                Unit
            }
            17 -> {
                receiver as String
                Unit
            }
            18 -> {
                receiver as LocalTime
                Unit
            }
            19 -> {
                receiver as LocalTime
                Unit
            }
            20 -> {
                receiver as DayOfWeek
                Unit
            }
            21 -> {
                receiver as String
                Unit
            }
            22 -> {
                receiver as Reminder
                Unit
            }
            23 -> {
                receiver as RemindersUIEvent
                Unit
            }
            24 -> {
                val item = receiver as RemindersListItem
                // Returns the item's id instead of Unit.
                item.id
            }
            25 -> {
                val builder = receiver as NavArgumentBuilder
                // Declares a Long navigation argument, while mode 26 declares a String one.
                builder.type = NavType.LongType
                Unit
            }
            26 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
            27 -> {
                val semanticsReceiver = receiver as SemanticsPropertyReceiver
                // Exposes test tags as resource ids, so UI automation tools can find nodes by id.
                semanticsReceiver.testTagsAsResourceId = true
                Unit
            }
            28 -> {
                val builder = receiver as NavGraphBuilder
                // Registers RemindersList, CreateReminder and EditReminder as composable
                // destinations. Only EditReminder passes its declared arguments.
                RemindersDestinationsProvider.addComposable(
                    builder,
                    RemindersDestination.RemindersList,
                    content = `ComposableSingletons$RemindersDestinationsProviderKt`.a
                )
                RemindersDestinationsProvider.addComposable(
                    builder,
                    RemindersDestination.CreateReminder,
                    content = `ComposableSingletons$RemindersDestinationsProviderKt`.b
                )
                RemindersDestinationsProvider.addComposable(
                    builder,
                    RemindersDestination.EditReminder,
                    RemindersDestination.EditReminder.arguments,
                    `ComposableSingletons$RemindersDestinationsProviderKt`.c
                )
                // ReminderTimePicker, UnSaveChangesDialog and DeleteReminderDialog are added as
                // dialog destinations. Only ReminderTimePicker passes arguments, and the other two
                // leave that parameter at its default.
                RemindersDestinationsProvider.addDialog(
                    builder,
                    RemindersDestination.ReminderTimePicker,
                    RemindersDestination.ReminderTimePicker.arguments,
                    `ComposableSingletons$RemindersDestinationsProviderKt`.d_3
                )
                RemindersDestinationsProvider.addDialog(
                    builder,
                    RemindersDestination.UnSaveChangesDialog,
                    content = `ComposableSingletons$RemindersDestinationsProviderKt`.e
                )
                RemindersDestinationsProvider.addDialog(
                    builder,
                    RemindersDestination.DeleteReminderDialog,
                    content = `ComposableSingletons$RemindersDestinationsProviderKt`.f
                )
                Unit
            }
            else -> {
                // Any mode above 28 or below 0 lands here and sets single-top launching, so
                // navigating to the destination already on top does not stack a second copy.
                val builder = receiver as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
        }
    }
}
