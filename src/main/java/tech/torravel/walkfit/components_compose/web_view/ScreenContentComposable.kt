/*
 * Holds the arguments for one of three screen composables in ten generic slots and replays the
 * call when invoked. Each public constructor fixes kind and places its parameters into the slots
 * in its own order; invoke casts the slots back using the same layout for that kind. Only the
 * private constructor sets kind, so a constructor's slot order and its branch in invoke must be
 * edited together.
 */
package tech.torravel.walkfit.components_compose.web_view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.achievements.ui.info.UnlockedAwardScreenContent
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.ui.onboarding.weight.target.d.ObTargetWeightDScreenContent

// Re-runs one of three screen composables with its captured arguments; kind picks which one.
@Suppress("UNCHECKED_CAST")
class ScreenContentComposable private constructor(val kind: Int,
        val primary: Any?, val secondary: Any?, val tertiary: Any?, val extra: Any?, val extraSecond: Any?,
        val enabled: Boolean, val onChange: Any?, val onClick: Any?, val modifier: Modifier) :
    @Composable () -> Unit {

    /**
     * Kind 0 layout: state goes to primary, the third callback to secondary, navigator to
     * tertiary, client to extra and chromeClient to extraSecond.
     */
    constructor(state: WebViewState, modifier: Modifier, enabled: Boolean, onChange: Function1<*, *>,
        onClick: Function1<*, *>, secondary: Function1<*, *>, navigator: WebViewNavigator,
        client: WalkingWebViewClient, chromeClient: WalkingWebChromeClient) :
        this(0, state, secondary, navigator, client, chromeClient, enabled, onChange, onClick, modifier)

    /**
     * Kind 1 layout: the subtitle String is stored in the onChange slot, onShareClick in onClick,
     * onNotNowClick in secondary, content in tertiary, and the two strings in extra and
     * extraSecond.
     */
    constructor(awardType: AwardType, enabled: Boolean, subtitle: String, onShareClick: () -> Unit,
        onNotNowClick: () -> Unit, modifier: Modifier, content: Function<*>, extra: String,
        extraSecond: String) :
        this(1, awardType, onNotNowClick, content, extra, extraSecond, enabled, subtitle, onShareClick, modifier)

    /**
     * Kind 2 layout: units goes to extra, onContinueClick to extraSecond, onUnitsChange to
     * onChange and onTargetWeightChange to onClick. Any of the three weights may be null.
     */
    constructor(primary: Double?, secondary: Double?, tertiary: Double?, units: Units, enabled: Boolean,
        onContinueClick: () -> Unit, onUnitsChange: Function1<*, *>, onTargetWeightChange: Function1<*, *>,
        modifier: Modifier) :
        this(2, primary, secondary, tertiary, units, onContinueClick, enabled, onUnitsChange,
            onTargetWeightChange, modifier)

    /**
     * Casts to function types are erased and only check the Function arity. A callback with the
     * wrong parameter type passes here and fails only when the screen calls it. Any kind other
     * than 0 or 1 is treated as kind 2.
     */
    @Composable override fun invoke() { when (kind) {
        0 -> WebView(primary as WebViewState, modifier, enabled, onChange as (Any?) -> Unit,
        onClick as (Any?) -> Unit, secondary as (Any?) -> Unit, tertiary as WebViewNavigator,
        extra as WalkingWebViewClient, extraSecond as WalkingWebChromeClient)
        1 -> UnlockedAwardScreenContent(primary as AwardType, enabled, onChange as String,
        onClick as () -> Unit, secondary as () -> Unit, modifier,
        tertiary as @Composable (Any?) -> Unit, extra as String, extraSecond as String)
        else -> ObTargetWeightDScreenContent(primary as Double?, secondary as Double?,
        tertiary as Double?, extra as Units, enabled, extraSecond as () -> Unit,
        onChange as (Any?) -> Unit, onClick as (Any?) -> Unit, modifier)
    } }
}
