/*
 * Maps the many style names the screens read onto the fifteen styles passed to the constructor.
 * Each added member is a getter with no backing field that returns one of those styles unchanged.
 * Editing a base style therefore changes every role that reads it, and moving a role means
 * pointing its getter at another base style.
 */
package tech.torravel.walkfit.components_compose.theme.base.extra

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import tech.torravel.fitapps_compose_material2.theme.extra.ExtraTypography

/**
 * The app's text styles, provided by WalkTheme through LocalExtraTypography. The constructor takes
 * the base scale (headlines 56 to 20sp, subtitles and bodies 18 to 10sp); the other names the
 * screens read are the same styles under the role they are used for.
 */
@Immutable
class WalkExtraTypography(
    val headline1: TextStyle,
    val headline2: TextStyle,
    val headline3: TextStyle,
    val headline4: TextStyle,
    val headline5: TextStyle,
    val headline6: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val subtitle3: TextStyle,
    val subtitle4: TextStyle,
    val subtitle5: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val body4: TextStyle,
) : ExtraTypography {
    /**
     * displayMedium and display both return headline2, as does valueDisplay further down, so they
     * always look the same.
     */
    val displayLarge: TextStyle get() = headline1
    val displayMedium: TextStyle get() = headline2
    val displaySmall: TextStyle get() = headline3
    val display: TextStyle get() = headline2
    val h1Extra: TextStyle get() = headline1
    val h2: TextStyle get() = headline2
    val h3: TextStyle get() = headline3
    val h6: TextStyle get() = headline6
    /**
     * The getters apply nothing on top, so h6Bold is exactly headline6 and h4SemiBold exactly
     * headline4, and any weight comes from those base styles.
     */
    val h6Bold: TextStyle get() = headline6
    val h4SemiBold: TextStyle get() = headline4
    /**
     * headline and headlineMedium differ: headline reads headline4, while headlineMedium reads
     * headline5, like headlineStyle further down.
     */
    val headline: TextStyle get() = headline4
    val headlineMedium: TextStyle get() = headline5
    val largeTitle: TextStyle get() = headline4
    val titleBig: TextStyle get() = headline4
    val heading: TextStyle get() = headline5
    val titleLarge: TextStyle get() = headline5
    /**
     * title, titleMedium and most screen and header titles share headline6, while titleSmall reads
     * subtitle3 instead.
     */
    val title: TextStyle get() = headline6
    val titleMedium: TextStyle get() = headline6
    val titleSmall: TextStyle get() = subtitle3
    val titleStyle: TextStyle get() = headline6
    val titleText: TextStyle get() = headline6
    val screenTitle: TextStyle get() = headline6
    val headerTitle: TextStyle get() = headline6
    val pageTitle: TextStyle get() = headline5
    val playerTitle: TextStyle get() = headline6
    /**
     * App bar, toolbar, top bar and section titles all read subtitle3, the same style as button
     * and buttonLarge below.
     */
    val appBarTitle: TextStyle get() = subtitle3
    val toolbarTitle: TextStyle get() = subtitle3
    val topBarTitle: TextStyle get() = subtitle3
    val sectionTitle: TextStyle get() = subtitle3
    val sectionTitleStyle: TextStyle get() = subtitle3
    val title3: TextStyle get() = subtitle3
    /**
     * Card, item, period and setting titles share subtitle1 with the subtitle and value roles, so
     * a change there reaches all of them.
     */
    val cardTitle: TextStyle get() = subtitle1
    val itemTitle: TextStyle get() = subtitle1
    val periodTitle: TextStyle get() = subtitle1
    val settingTitle: TextStyle get() = subtitle1
    val awardBadgeTitle: TextStyle get() = subtitle2
    val tagTitle: TextStyle get() = subtitle2
    /**
     * metricTitle and propertyTitle read body2 and weekdayTitle reads body3, so these titles come
     * from the body styles rather than the subtitles.
     */
    val metricTitle: TextStyle get() = body2
    val propertyTitle: TextStyle get() = body2
    val weekdayTitle: TextStyle get() = body3
    /**
     * The subtitle roles split: subtitleLarge reads subtitle3 and subtitleMedium and subtitle read
     * subtitle1, but subtitleText, and subtitleStyle further down, read body1.
     */
    val subtitleLarge: TextStyle get() = subtitle3
    val subtitleMedium: TextStyle get() = subtitle1
    val subtitle: TextStyle get() = subtitle1
    val subtitleText: TextStyle get() = body1
    val pageSubtitle: TextStyle get() = body1
    val onboardingSubtitle: TextStyle get() = body1
    val bodyLarge: TextStyle get() = body1
    val bodyMedium: TextStyle get() = body2
    val bodySmall: TextStyle get() = body3
    val body: TextStyle get() = body1
    val bodyRegular: TextStyle get() = body1
    val bodyRegularMedium: TextStyle get() = body2
    val bodyMDefault: TextStyle get() = body2
    val bodyStyle: TextStyle get() = body1
    /**
     * Description and secondary roles share body2, while messageStyle and quoteText read body1.
     */
    val description: TextStyle get() = body2
    val descriptionStyle: TextStyle get() = body2
    val itemDescription: TextStyle get() = body2
    val settingDescription: TextStyle get() = body2
    val secondaryText: TextStyle get() = body2
    val messageStyle: TextStyle get() = body1
    val quoteText: TextStyle get() = body1
    val restDayInfo: TextStyle get() = body2
    /**
     * helper and errorText read body3 but hintText reads body2, so hints and errors can be styled
     * apart. itemError and error further down also read body3.
     */
    val helper: TextStyle get() = body3
    val hintText: TextStyle get() = body2
    val input: TextStyle get() = body1
    val placeholder: TextStyle get() = body1
    val errorText: TextStyle get() = body3
    val highlightStyle: TextStyle get() = subtitle1
    /**
     * Captions span three base styles: captionLarge reads body2, the plain caption names read
     * body3 and captionSmall reads body4.
     */
    val caption: TextStyle get() = body3
    val captionLarge: TextStyle get() = body2
    val captionMedium: TextStyle get() = body3
    val captionSmall: TextStyle get() = body4
    val captionRegular: TextStyle get() = body3
    val captionStyle: TextStyle get() = body3
    val itemCaption: TextStyle get() = body3
    val cardCaption: TextStyle get() = body3
    val progressCaption: TextStyle get() = body3
    /**
     * footnote and tiny, together with the axis, graph and chart labels below, all read body4,
     * alongside captionSmall and disclaimer.
     */
    val footnote: TextStyle get() = body4
    val footnoteStyle: TextStyle get() = body4
    val tiny: TextStyle get() = body4
    val label: TextStyle get() = body3
    val labelAccent: TextStyle get() = subtitle5
    val axisLabel: TextStyle get() = body4
    val graphLabel: TextStyle get() = body4
    val chartLabel: TextStyle get() = body4
    val paramLabel: TextStyle get() = body3
    val playerLabel: TextStyle get() = body3
    val placeholderLabel: TextStyle get() = body2
    /**
     * Button sizes map onto three subtitles: small to subtitle5, medium to subtitle4, and large
     * and the plain button to subtitle3.
     */
    val button: TextStyle get() = subtitle3
    val buttonSmall: TextStyle get() = subtitle5
    val buttonMedium: TextStyle get() = subtitle4
    val buttonLarge: TextStyle get() = subtitle3
    val streaksButtonText: TextStyle get() = subtitle2
    /**
     * tabSelected reads subtitle2, but tabSelectedText and tab further down read subtitle5, so
     * changing one selected-tab style leaves the other as it is. tabUnselected and tabText both
     * read body2.
     */
    val tabSelected: TextStyle get() = subtitle2
    val tabUnselected: TextStyle get() = body2
    /**
     * valueStyle, metricValue, propertyValue and value share subtitle1, while itemValue reads
     * body1.
     */
    val valueStyle: TextStyle get() = subtitle1
    val metricValue: TextStyle get() = subtitle1
    val propertyValue: TextStyle get() = subtitle1
    /**
     * Summary, statistics and step values read headline6, headline5 and headline4, unlike the
     * value roles above that read subtitle1.
     */
    val summaryValue: TextStyle get() = headline6
    val statisticsValue: TextStyle get() = headline5
    val stepsValue: TextStyle get() = headline4
    val value: TextStyle get() = subtitle1
    val itemValue: TextStyle get() = body1
    val percentText: TextStyle get() = subtitle2
    val progressPercent: TextStyle get() = headline6
    val goalTarget: TextStyle get() = body2
    val trendText: TextStyle get() = body3
    val contentMain15: TextStyle get() = body2
    val calendarDay: TextStyle get() = body2
    val blink: TextStyle get() = subtitle2
    /**
     * All four picker names read headline5, and valuePickerPostfix reads subtitle1.
     */
    val picker: TextStyle get() = headline5
    val pickerText: TextStyle get() = headline5
    val pickerValue: TextStyle get() = headline5
    val valuePicker: TextStyle get() = headline5
    /**
     * style and textStyle are generic names that both return body1.
     */
    val style: TextStyle get() = body1
    val textStyle: TextStyle get() = body1
    val valuePickerPostfix: TextStyle get() = subtitle1
    val priceCaption: TextStyle get() = body3
    val hint: TextStyle get() = body2
    val xl: TextStyle get() = headline3
    val disclaimer: TextStyle get() = body4
    /**
     * The sizes and weights in names such as subtitleRegular18, contentMain15, tsSemibold16 and
     * tsMedium14 are not applied here; each name returns its base style as passed in.
     */
    val subtitleRegular18: TextStyle get() = subtitle3
    val base1: TextStyle get() = body1
    val h4: TextStyle get() = headline4
    val smallBaseBold: TextStyle get() = subtitle5
    val footer1: TextStyle get() = body4
    val labelLarge: TextStyle get() = subtitle2
    val goalTitle: TextStyle get() = body2
    val goalValue: TextStyle get() = headline5
    /**
     * tab and link share subtitle5 with buttonSmall, labelAccent and linkStyle.
     */
    val tab: TextStyle get() = subtitle5
    val link: TextStyle get() = subtitle5
    val quoteAuthor: TextStyle get() = body3
    val titleXSmall: TextStyle get() = subtitle4
    val headlineStyle: TextStyle get() = headline5
    val smallCaptionStyle: TextStyle get() = body4
    val pageDescription: TextStyle get() = body1
    val dialogTitle: TextStyle get() = headline6
    val itemError: TextStyle get() = body3
    val summaryLabel: TextStyle get() = body3
    val progressStyle: TextStyle get() = subtitle5
    val tabSelectedText: TextStyle get() = subtitle5
    val tabText: TextStyle get() = body2
    val duration: TextStyle get() = body3
    val labelStyle: TextStyle get() = body3
    val subheadline: TextStyle get() = subtitle1
    val valueDisplay: TextStyle get() = headline2
    val hintTitle: TextStyle get() = subtitle2
    val hintBody: TextStyle get() = body3
    val labelSelected: TextStyle get() = subtitle5
    val periodText: TextStyle get() = body3
    val subtitleStyle: TextStyle get() = body1
    val linkStyle: TextStyle get() = subtitle5
    val appBarAction: TextStyle get() = subtitle2
    val tsSemibold16: TextStyle get() = subtitle4
    val tsMedium14: TextStyle get() = body2
    val error: TextStyle get() = body3
}
