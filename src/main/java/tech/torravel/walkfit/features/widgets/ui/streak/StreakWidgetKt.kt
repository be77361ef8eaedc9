/*
 * Renders the streak home-screen widget with Glance. StreakContent builds a rounded, clickable
 * background row and picks one of three bodies from the data and the current widget width. Null
 * data gives an empty placeholder. A wide widget gets CalendarStreak: a title, the day count and a
 * StreakCalendar strip. A narrower one gets StreakDuration, a compact column with an icon, the day
 * count and the title. Nothing is stored here; each composition reads its values from the
 * arguments, LocalSize and LocalContext.
 */
package tech.torravel.walkfit.features.widgets.ui.streak

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.action.clickable
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.layout.width
import androidx.glance.ColorFilter
import tech.torravel.walkfit.R
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData
import tech.torravel.walkfit.features.widgets.ui.components.EmptyItem
import tech.torravel.walkfit.features.widgets.ui.components.GlanceText
import tech.torravel.walkfit.features.widgets.ui.components.StreakCalendar
import tech.torravel.walkfit.features.widgets.utils.WidgetConstant

@Composable
fun StreakContent(
    streakWidgetData: StreakWidgetData?,
    clickAction: Action,
    rowModifier: GlanceModifier = GlanceModifier,
) {
    // The height is fixed to the large widget height whatever the width. Because the whole row is
    // clickable, a tap anywhere runs clickAction. rowModifier is chained after these defaults, so
    // callers add to them rather than replace them.
    val defaultModifier = GlanceModifier
        .height(WidgetConstant.largeSize.height)
        .background(ImageProvider(R.drawable.bg_widget_common))
        .cornerRadius(22.dp)
        .clickable(clickAction)
        .then(rowModifier)

    Row(
        modifier = defaultModifier,
        horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
        verticalAlignment = Alignment.Vertical.CenterVertically,
    ) {

        // LocalSize gives the size the host assigns to the widget, and this width drives the
        // choice below. The test uses >=, so a width exactly equal to largeSize.width already
        // counts as wide.
        val width = LocalSize.current.width
        // Wide widgets show the weekly calendar, narrow ones only the streak length
        when {
            // The placeholder cell is 32 dp narrower than the widget, so a 180 dp wide widget
            // gives a 148 dp cell.
            streakWidgetData == null -> EmptyItem(
                modifier = GlanceModifier.fillMaxSize(),
                cellWidth = width - 32.dp,
            )

            // The width is passed as a plain Float, and CalendarStreak converts it back to dp for
            // the calendar.
            width >= WidgetConstant.largeSize.width -> CalendarStreak(
                data = streakWidgetData,
                width = width.value,
                modifier = GlanceModifier.fillMaxSize(),
            )

            else -> StreakDuration(
                data = streakWidgetData,
                modifier = GlanceModifier
                    .width(WidgetConstant.squareSize.width)
                    .fillMaxHeight(),
            )
        }
    }
}

@Composable
fun CalendarStreak(
    data: StreakWidgetData,
    width: Float,
    modifier: GlanceModifier = GlanceModifier,
) {

    // Both values become dp sizes for StreakCalendar: 40 sets the strip height and 32 the height
    // of each element.
    val completeIconWidth = 40f
    val completeIconHeight = 32f
    val context = LocalContext.current
    // The drawable lookup may return null; the safe call then skips toBitmap and passes a null
    // icon on to the calendar.
    val completeIcon = AppCompatResources.getDrawable(context, R.drawable.ico_widget_streak_destination)?.toBitmap()
    val nonCompleteIcon = AppCompatResources.getDrawable(context, R.drawable.ico_widget_streak_destination_filled)?.toBitmap()
    Column(
        modifier = modifier
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Vertical.CenterVertically,
    ) {
        GlanceText(
            text = context.getString(R.string.stats_current_streak),
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            ),
            modifier = GlanceModifier.padding(start = 6.dp),
        )

        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.Vertical.CenterVertically,
        ) {
            Image(
                provider = ImageProvider(R.drawable.ic_streak),
                contentDescription = null,
                modifier = GlanceModifier.size(34.dp),
                colorFilter = ColorFilter.tint(ColorProvider(Color.White)),
            )
            // currentStreakDuration is passed twice: first to pick the plural form, then as the
            // format argument that fills in the number. This lets a count of 1 and a count of 5
            // use different wordings.
            GlanceText(
                text = context.resources.getQuantityString(
                    R.plurals.stats_days_plural,
                    data.currentStreakDuration,
                    data.currentStreakDuration,
                ),
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold,
                ),
                modifier = GlanceModifier.padding(start = 8.dp, top = 4.dp),
            )
        }

        // The calendar receives the full widget width converted back to dp. The plain drawable
        // goes in as restDayIcon and the filled one as beltBadgeIcon.
        StreakCalendar(
            data = data,
            width = width.dp,
            height = completeIconWidth.dp,
            elementHeight = completeIconHeight.dp,
            restDayIcon = completeIcon,
            beltBadgeIcon = nonCompleteIcon,
            modifier = GlanceModifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
        )
    }
}

/**
 * Stacks a 54 dp white-tinted streak icon, the day count in 28 sp bold, and the title below it.
 * The column is padded 16 dp on every side inside the square width that StreakContent sets.
 */
@Composable
fun StreakDuration(
    data: StreakWidgetData,
    modifier: GlanceModifier = GlanceModifier,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.Vertical.CenterVertically,
    ) {
        Image(
            provider = ImageProvider(R.drawable.ic_streak),
            contentDescription = null,
            modifier = GlanceModifier.size(54.dp),
            colorFilter = ColorFilter.tint(ColorProvider(Color.White)),
        )
        GlanceText(
            text = context.resources.getQuantityString(
                R.plurals.stats_days_plural,
                data.currentStreakDuration,
                data.currentStreakDuration,
            ),
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            ),
            modifier = GlanceModifier.padding(top = 12.dp),
        )
        GlanceText(
            text = context.getString(R.string.stats_current_streak),
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            ),
        )
    }
}
