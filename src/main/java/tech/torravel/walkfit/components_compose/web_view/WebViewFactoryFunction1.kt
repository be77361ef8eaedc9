/*
 * Serves two unrelated roles chosen by kind. Kind 0 is a factory that builds and configures a
 * WebView for a Context. Kind 1 is a LazyListScope body that adds the personal plan edit rows.
 * Both public constructors store their arguments in the same five slots, and invoke casts them
 * back according to kind.
 */
package tech.torravel.walkfit.components_compose.web_view

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.ui.onboarding.weight.base.WeightPickerCallbacks
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanItems2
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanItems3
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanItems4

// kind 0 creates and registers a WebView; kind 1 fills the personal plan list.
@Suppress("UNCHECKED_CAST")
class WebViewFactoryFunction1 private constructor(
    val kind: Int,
    val factory: Function1<*, *>?,
    val configure: Any?,
    val client: Any?,
    val chromeClient: Any?,
    val state: Any?,
) : Function1<Any?, Any?> {

    /**
     * Kind 0 keeps each argument in the slot of the same name.
     */
    constructor(
        factory: ((Context) -> WebView?)?,
        configure: (WebView) -> Unit,
        client: WalkingWebViewClient,
        chromeClient: WalkingWebChromeClient,
        state: WebViewState,
    ) : this(0, factory, configure, client, chromeClient, state)

    /**
     * Kind 1 layout: onLevelChange goes to factory, items to configure, onInfoClick to client,
     * onProgramClick to chromeClient and fullyVisibleKeys to state.
     */
    constructor(
        items: PersistentList<*>,
        onLevelChange: Function1<*, *>,
        onInfoClick: Function0<*>,
        onProgramClick: Function0<*>,
        fullyVisibleKeys: State<*>,
    ) : this(1, onLevelChange, items, onInfoClick, onProgramClick, fullyVisibleKeys)

    /**
     * Any kind other than 0 runs the list branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // The view is built by the factory if one is given. If the factory is null or returns
        // null, a plain WebView(context) is used instead.
        0 -> {
            val context = arg as Context
            val webViewState = state as WebViewState
            ((factory as ((Context) -> WebView?)?)?.invoke(context) ?: WebView(context))
            .apply {
                (configure as (WebView) -> Unit)(this)
                // The clients are assigned after configure runs, so any client set inside
                // configure is replaced by these two.
                webViewClient = client as WalkingWebViewClient
                // The finished view is stored in webViewState.webView, so code reading the state
                // sees it, and it is then returned.
                webChromeClient = chromeClient as WalkingWebChromeClient
            }.also { webViewState.webView.value = it }
        }
        else -> { val scope = arg as LazyListScope
        val items = configure as PersistentList<*>
        // Adds one row per list element. Keys come from EditPersonalPlanItems2, content types from
        // EditPersonalPlanItems3, and each row's content is EditPersonalPlanItems4, which gets the
        // list, the three callbacks and the visible-keys state.
        scope.items(
        items.size,
        EditPersonalPlanItems2(WeightPickerCallbacks(6), items),
        EditPersonalPlanItems3(items),
        composableLambdaInstance(
        -632812321,
        true,
        EditPersonalPlanItems4(
        items,
        factory as Function1<*, *>,
        client as Function0<*>,
        chromeClient as Function0<*>,
        state as State<*>,
        ),
        ) as @Composable LazyItemScope.(Int) -> Unit,
        ) }
    }
}
