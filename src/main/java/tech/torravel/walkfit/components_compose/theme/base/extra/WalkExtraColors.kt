/*
 * Holds the app's extra palette as a set of base colours passed to the constructor, where only the
 * last few have defaults, and exposes many role names as getters that each return one of those
 * bases. The getters store nothing, so a base passed in changes every role mapped to it; for
 * example, divider feeds border, stroke, outline, gridLine and more. To recolour one role alone,
 * that role's getter has to point at a different base, because changing the shared base changes
 * all of its roles.
 */
package tech.torravel.walkfit.components_compose.theme.base.extra

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import tech.torravel.fitapps_compose_material2.theme.extra.ExtraColors

/**
 * The app's colours beyond the Material palette, provided by WalkTheme through LocalExtraColors.
 * The theme is light: text and icons are dark on white or grey backgrounds. The role names the
 * screens read map onto these base colours.
 */
@Immutable
class WalkExtraColors(
    val blueTertiary: Color,
    val paleBlue: Color,
    val red: Color,
    val overlay1: Color,
    val overlay2: Color,
    val overlay3: Color,
    val overlay4: Color,
    val overlay5: Color,
    val overlay6: Color,
    val overlay730: Color,
    val backgroundColor: Color,
    val white200: Color,
    val white300: Color,
    val divider: Color,
    val shadow: Color,
    val gradient2: Color,
    val backgroundSecondary: Color,
    val gradient3: Color,
    val gradient4: Color,
    val scrim: Color,
    val appBarMenuIcon: Color,
    val blue: Color = Color(0xFF2A6AF0),
    val black: Color = Color(0xFF14161A),
    val white: Color = Color.White,
    val grey: Color = Color(0xFF6F747D),
    val green: Color = Color(0xFF22A652),
    val orange: Color = Color(0xFFFF8A00),
) : ExtraColors {
    /**
     * Every role from here on is computed on each read and holds no state of its own;
     * divider-based roles always equal the divider passed in.
     */
    val border: Color get() = divider
    /**
     * blue is the source for accent, primary and most progress, link and brand roles, so passing a
     * different blue retints all of them together.
     */
    val accent: Color get() = blue
    val primary: Color get() = blue
    /**
     * white defaults to Color.White and feeds surface, cardBackground, onPrimary, popupBackground
     * and topBarBackground.
     */
    val surface: Color get() = white
    val pickerSelectionBackground: Color get() = paleBlue
    val textPrimary: Color get() = black
    val onSurface: Color get() = black
    val background: Color get() = backgroundColor
    val textSecondary: Color get() = grey
    val iconTint: Color get() = black
    /**
     * red feeds the error roles and the badges, so errors and badges always share one colour.
     */
    val textError: Color get() = red
    val progressBackground: Color get() = paleBlue
    val iconPrimary: Color get() = black
    val cardBackground: Color get() = white
    val pickerHighlight: Color get() = paleBlue
    val stroke: Color get() = divider
    val outline: Color get() = divider
    val buttonUnselectedBackground: Color get() = backgroundSecondary
    val error: Color get() = red
    val progressColor: Color get() = blue
    val contentDisabled: Color get() = grey
    val disabled: Color get() = grey
    val progressIndicator: Color get() = blue
    /**
     * paleBlue feeds highlight, selection, tracks and inactive indicators, so selected backgrounds
     * and empty progress tracks look the same.
     */
    val highlight: Color get() = paleBlue
    val selectedBackground: Color get() = paleBlue
    val progress: Color get() = blue
    val unselectedBorder: Color get() = divider
    val link: Color get() = blue
    val onPrimary: Color get() = white
    val textHint: Color get() = grey
    val iconSecondary: Color get() = grey
    val labelBackground: Color get() = paleBlue
    val placeholder: Color get() = grey
    val metricValue: Color get() = black
    val borderColor: Color get() = divider
    /**
     * scrim feeds playerGradient, blurBackground and playerOverlay.
     */
    val playerGradient: Color get() = scrim
    val buttonDisabled: Color get() = backgroundSecondary
    val selectedTextColor: Color get() = blue
    val outlineVariant: Color get() = divider
    val primaryText: Color get() = black
    val topBarBackground: Color get() = white
    /**
     * overlay1 is read only here; overlay2 feeds sheetHandle and progressOverlay.
     */
    val grayscaleBlack12: Color get() = overlay1
    val calendarDayText: Color get() = black
    val hintText: Color get() = grey
    val sheetHandle: Color get() = overlay2
    val iconAccent: Color get() = blue
    val indicator: Color get() = blue
    val separatorPrimary: Color get() = divider
    val tagBorder: Color get() = divider
    val uiBackgroundAccent: Color get() = paleBlue
    val gridLine: Color get() = divider
    /**
     * green feeds the goal roles: reachedGoalGradientTop, goalLine, todayHit and metricOverGoal.
     */
    val reachedGoalGradientTop: Color get() = green
    val goalLine: Color get() = green
    val todayHit: Color get() = green
    /**
     * todayMissed reads red while todayHit reads green, so the two day states stay apart as long
     * as the two bases differ.
     */
    val todayMissed: Color get() = red
    val graphLines: Color get() = divider
    val tabSeparator: Color get() = divider
    val chart: Color get() = blue
    /**
     * orange feeds the average and maximum lines, the warning background and the streak and award
     * roles.
     */
    val averageLine: Color get() = orange
    val caption: Color get() = grey
    val averageChartLine: Color get() = orange
    val text: Color get() = black
    val popupBackground: Color get() = white
    val brand: Color get() = blue
    /**
     * secondaryBrand is the only role that reads blueTertiary.
     */
    val secondaryBrand: Color get() = blueTertiary
    val inactiveBar: Color get() = paleBlue
    val activeBar: Color get() = blue
    val maxValueLine: Color get() = orange
    val actionArea: Color get() = paleBlue
    val iconActive: Color get() = blue
    val iconInactive: Color get() = grey
    val helper: Color get() = grey
    val statusText: Color get() = grey
    val errorColor: Color get() = red
    val pickerSeparatorBackground: Color get() = divider
    val accentColor: Color get() = blue
    val warningBackground: Color get() = orange
    val pickerBackground: Color get() = backgroundSecondary
    val streaksButtonBackground: Color get() = orange
    val metricOverGoal: Color get() = green
    val streakBackground: Color get() = orange
    val overdue: Color get() = red
    val main: Color get() = blue
    val badgeIndicator: Color get() = red
    val awardBadgeIcon: Color get() = orange
    val badge: Color get() = red
    val onBackground: Color get() = black
    val backLine: Color get() = paleBlue
    val progressTrack: Color get() = paleBlue
    val badgeBackground: Color get() = red
    val progressOverlay: Color get() = overlay2
    val onButton: Color get() = white
    val iconBackground: Color get() = paleBlue
    val progressSpace: Color get() = backgroundSecondary
    /**
     * basicBG and background both return backgroundColor, which is a separate base from
     * backgroundSecondary.
     */
    val basicBG: Color get() = backgroundColor
    val indicatorColor: Color get() = blue
    /**
     * g1Snow is the only role that reads white200.
     */
    val g1Snow: Color get() = white200
    val tabRowBackground: Color get() = backgroundSecondary
    val brandColor500: Color get() = blue
    val textColorTertiary: Color get() = grey
    val shimmerBackground: Color get() = backgroundSecondary
    val indicatorInactive: Color get() = paleBlue
    val buttonPrimaryDisabled: Color get() = paleBlue
    val buttonSecondary: Color get() = paleBlue
    val iconColor: Color get() = black
    val tooltipBackground: Color get() = black
    val blurBackground: Color get() = scrim
    val iconThird: Color get() = grey
    val primaryTint: Color get() = paleBlue
    val iconButtonContent: Color get() = black
    val iconButtonDisabledContent: Color get() = grey
    val controlIcon: Color get() = black
    val secondaryText: Color get() = grey
    val inactiveIcon: Color get() = grey
    val veryLightGray: Color get() = backgroundSecondary
    val tabDivider: Color get() = divider
    val chartColor: Color get() = blue
    /**
     * backgroundSecondary feeds tab, picker, shimmer and disabled-button backgrounds, so these
     * surfaces change together.
     */
    val tabBackground: Color get() = backgroundSecondary
    val disabledButton: Color get() = paleBlue
    val playerOverlay: Color get() = scrim
    val hint: Color get() = grey
    val progressFill: Color get() = blue
    val metricUnit: Color get() = grey
    /**
     * icon, like iconColor, iconPrimary and controlIcon, returns black, so dark icons on the light
     * backgrounds come from one base.
     */
    val icon: Color get() = black
}
