/*
 * Renders a title above a scrollable list of body-type options. Each entry of the given
 * PersistentMap becomes an OnBoardingBodyTypeItem, which is checked when its key equals the
 * selected bodyType. Clicks are routed through a state holder from rememberActionState. The sample
 * below uses male actual body types with REGULAR preselected.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.g

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentMap
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.enums.body_type.BodyType
import tech.torravel.walkfit.models.user.enums.body_type.MaleActualBodyType
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.body_type.g.actual.createActualBodyTypeItems
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.BodyTypeItemData
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingBodyTypeItem

@Composable
internal fun ObBodyTypeGScreenContent(
    title: String,
    bodyTypes: PersistentMap<BodyType, BodyTypeItemData>,
    bodyType: BodyType?,
    onBodyTypeClick: (BodyType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each item's onClick reads this holder's value at click time and does not capture
    // onBodyTypeClick directly, so the click runs whatever action the holder contains at that
    // moment.
    val onBodyTypeClickState = rememberActionState(onBodyTypeClick)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OnBoardingTitle(
            text = title,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        )

        // Only this inner column scrolls, so the title stays above it. Because of spacedBy with
        // CenterVertically, items keep 12 dp gaps and sit centred when they fit the height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 24.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Items appear in the map's iteration order. Keys are unique, so at most one item is
            // checked, for example only the REGULAR entry when REGULAR is selected. When bodyType
            // is null, no item is checked.
            bodyTypes.forEach { (type, item) ->
                OnBoardingBodyTypeItem(
                    item = item,
                    checked = type == bodyType,
                    onClick = { onBodyTypeClickState.value(type) },
                )
            }
        }
    }
}

// Sample content with a preselected body type.
internal val ObBodyTypeGScreenContentSample: @Composable () -> Unit = {
    ObBodyTypeGScreenContent(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(R.string.ob_body_type_title),
        bodyTypes = BodyTypeItemData.createActualBodyTypeItems(isMale = true),
        onBodyTypeClick = {},
        bodyType = MaleActualBodyType.REGULAR,
    )
}
