/*
 * Shows the guide list from the view model's state and turns its one-off effects into navigation,
 * error display or an activity start. GuidesScreen connects the view model. GuidesScreenContent
 * and GuideItem only draw what they are given, and they send taps back as GuidesUiEvent values
 * through handleAction, which is the view model's handleEvent. Opens and downloads both travel
 * that path, and the view model answers with new state or an effect.
 */
package tech.torravel.walkfit.ui.settings.guides

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ScaffoldWhite
import tech.torravel.walkfit.core_android.extensions.showError
import tech.torravel.walkfit.ui.settings.guide_preview.GuidePreviewActivity
import tech.torravel.walkfit.ui.settings.guides.model.GuidesUiEffect
import tech.torravel.walkfit.ui.settings.guides.model.GuidesUiEvent
import tech.torravel.walkfit.ui.settings.guides.model.GuidesUiState

/**
 * The guides library: the screen load and back are reported through [GuidesEventCallback], a
 * guide opens in [GuidePreviewActivity] once its file is on disk.
 */
@Composable
internal fun GuidesScreen(
    modifier: Modifier = Modifier,
    viewModel: GuidesViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val navController = LocalNavController.current

    SideKeyEffect(Unit) { GuidesEventCallback(viewModel, 0).invoke() }
    // While this screen is composed, the handler takes the system back press, so back is routed
    // through the view model.
    BackHandler { GuidesEventCallback(viewModel, 1).invoke() }

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        // Each effect is handled as it arrives. The preview extras are put under the keys
        // file_path and title_resource, and the receiving activity can only read them under those
        // same strings.
        viewModel.effects.collect { effect ->
            when (effect) {
                // Leaving the screen happens only here, through the nav controller taken from
                // LocalNavController.
                GuidesUiEffect.OnBackClick -> navController.navigateUp()
                is GuidesUiEffect.ShowError -> effect.error.showError(context)
                is GuidesUiEffect.OpenPreview -> context.startActivity(
                    Intent(context, GuidePreviewActivity::class.java)
                        .putExtra("file_path", effect.item.filePath)
                        .putExtra("title_resource", effect.item.titleRes)
                )
            }
        }
    }

    // Recomposes the content each time the state flow emits, starting from its current value.
    val state by viewModel.state.collectAsState()
    // Passing viewModel::handleEvent keeps the content free of the view model, so it can be shown
    // with any state and handler.
    GuidesScreenContent(
        state = state,
        handleAction = viewModel::handleEvent,
        modifier = modifier,
    )
}

/**
 * Draws from the given state alone; every user action leaves through handleAction.
 */
@Composable
internal fun GuidesScreenContent(
    state: GuidesUiState,
    handleAction: (GuidesUiEvent) -> Unit,
    modifier: Modifier,
) {
    // The scaffold's padding is applied in both branches below.
    ScaffoldWhite(
        modifier = modifier.fillMaxSize(),
        topBar = ComposableSingletons.GuidesFragmentKt.topAppBarLambda,
    ) { padding ->
        when (state) {
            // While loading, no list is shown, only a centered spinner filling the padded area.
            GuidesUiState.Loading -> Box(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // This spinner is indeterminate, unlike the per-item download ring.
                CircularProgressIndicator()
            }

            is GuidesUiState.Data -> LazyColumn(
                modifier = Modifier.padding(padding),
                contentPadding = PaddingValues(vertical = 12.dp),
            ) {
                // The url is the item key, so each url must be unique in the list, since
                // LazyColumn throws on duplicate keys. The key also lets an item keep its state
                // when the list changes order or size.
                items(items = state.items, key = { it.url }) { item ->
                    GuideItem(
                        item = item,
                        onItemClick = { handleAction(GuidesUiEvent.Open(it)) },
                        onDownloadClick = { handleAction(GuidesUiEvent.Download(it)) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/** One guide: its cover and title; a guide not on disk yet offers its download, then its progress. */
@Composable
internal fun GuideItem(
    item: GuideItemData,
    onItemClick: (GuideItemData) -> Unit,
    onDownloadClick: (GuideItemData) -> Unit,
    modifier: Modifier,
) {
    // The whole row takes the item tap, including while the guide is still downloading; what
    // happens then is up to the handler of the Open event.
    Row(
        modifier = modifier
            .clickable(onClick = GuideItemAction(onItemClick, item, 0))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description leaves the cover out of accessibility, so the title is what gets
        // read.
        Image(
            painter = painterResource(item.previewRes),
            contentDescription = null,
            modifier = Modifier.size(width = 80.dp, height = 60.dp),
        )
        // Weight 1 gives the title all width left after the fixed 80dp cover, so the trailing
        // button or ring stays at the row's end.
        Text(
            text = stringResource(item.titleRes),
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
        )
        // The trailing slot depends only on loadState: a download button, a 24dp progress ring, or
        // nothing.
        when (val loadState = item.loadState) {
            // Tapping the arrow sends Download, not Open. The button consumes the tap, so the
            // row's click does not fire as well.
            GuideItemData.LoadState.NotDownloaded -> IconButton(onClick = GuideItemAction(onDownloadClick, item, 1)) {
                Icon(painter = painterResource(R.drawable.ic_arrow_down), contentDescription = null)
            }

            is GuideItemData.LoadState.Downloading -> CircularProgressIndicator(
                progress = loadState.percent.value,
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.dp,
            )

            // A downloaded guide shows nothing here and is opened by tapping the row.
            GuideItemData.LoadState.Downloaded -> Unit
        }
    }
}
