/*
 * Builds a shareable workout image and hands it to the system share flow. When showMap is set,
 * ShareCompleteImage first composes PrepareImageWithMapToShare. That composable shows the map,
 * asks the map state for a snapshot and, on the first non-null bitmap, paints a branded card view
 * over a copy of it. The result is stored in remembered state, so the next composition takes the
 * branch that calls ShareUtils.shareImage and then onShareComplete. When a callback is given, a
 * local broadcast receiver for "share_result" stays registered while the composable is in
 * composition.
 */
package tech.torravel.walkfit.features.workout.ui.components

import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.flow.filterNotNull
import tech.torravel.fitapps_core_android.receiver.ShareReceiver
import tech.torravel.fitapps_core_android.utils.ShareUtils
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.history.activities.HistoryActivity

/**
 * Expects state to be a CompleteMapStateImpl, because both casts below throw ClassCastException
 * for any other CompleteMapState.
 */
@Composable
fun PrepareImageWithMapToShare(
    activity: HistoryActivity,
    units: Units,
    state: CompleteMapState,
    onImageReady: (Bitmap) -> Unit,
    compact: Boolean,
    modifier: Modifier = Modifier,
) {
    // The posted drawing block may run after recompositions, so it reads the latest onImageReady
    // through this State instead of the lambda captured when collection started.
    val currentOnImageReady = rememberUpdatedState(newValue = onImageReady)

    CompleteMap(state, true, 32.dp, 64.dp)

    // Requests the snapshot here; the bitmap arrives later through snapshotEvents, which the
    // update block collects.
    SideKeyEffect(Unit) {
        (state as CompleteMapStateImpl).captureMapSnapshot()
    }

    // Tied to this composable, so a collection launched from update is cancelled when the
    // composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            ComposeView(context).apply {
                // The card lives in a separate ComposeView inside an AndroidView, so it exists as
                // a classic View whose draw method can paint it onto a Bitmap Canvas.
                setContent {
                    WhiteTheme {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            // Takes all the height left after the result properties and has no
                            // background of its own, leaving the map layer visible beneath the
                            // branding row.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(weight = 1f),
                            ) {

                                Row(
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        top = 140.dp,
                                        end = 16.dp,
                                    ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Loaded once and kept for this ComposeView's composition,
                                    // then passed to Coil as the image model.
                                    val remember = remember {
                                        context.packageManager.getApplicationIcon(context.applicationInfo)
                                    }
                                    Image(
                                        painter = rememberAsyncImagePainter(model = remember),
                                        modifier = Modifier.size(size = 48.dp),
                                        contentDescription = null,
                                    )
                                    // Fails with IllegalStateException when the surrounding theme
                                    // does not provide WalkExtraTypography, since titleMedium is
                                    // read from it.
                                    val typography = LocalExtraTypography.current as? WalkExtraTypography
                                        ?: error(
                                            "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                                                "Check your ExtendedMaterialTheme declaration"
                                        )
                                    Text(
                                        text = stringResource(id = R.string.app_name),
                                        style = typography.titleMedium,
                                        modifier = Modifier.padding(
                                            start = 12.dp,
                                        ),
                                    )
                                }
                            }

                            // Goes from fully transparent surface at the top to opaque surface at
                            // 30% of the properties block's height and stays opaque below. The
                            // image above fades into the text area.
                            val brush: Brush = Brush.verticalGradient(
                                0.0f to MaterialTheme.colors.surface.copy(alpha = 0.0f),
                                0.3f to MaterialTheme.colors.surface,
                                1.0f to MaterialTheme.colors.surface,
                            )
                            CompleteResultProperties(
                                activity,
                                units,
                                compact,
                                Modifier
                                    .fillMaxWidth()
                                    .background(brush = brush)
                                    .padding(
                                        top = 34.dp,
                                        bottom = 68.dp,
                                    ),
                            )
                        }
                    }
                }
            }
        },
        update = { view ->
            val resultFlow = (state as CompleteMapStateImpl).snapshotEvents.filterNotNull()
            coroutineScope.launch {
                // Only the first non-null snapshot is used; take(1) ends the collection after it.
                resultFlow.take(1).collect { bitmap ->
                    currentCoroutineContext().ensureActive()
                    // Draws the rendered share card on top of a copy of the map snapshot
                    view.post {
                        // Copies the snapshot, keeping its config or falling back to ARGB_8888
                        // when config is null, then draws the card view on top of the copy. The
                        // original snapshot bitmap is left untouched.
                        val finalBitmap = bitmap
                            .copy(bitmap.config ?: Bitmap.Config.ARGB_8888, bitmap.isMutable)
                            .also { finalBitmap ->
                                Canvas(finalBitmap).apply {
                                    view.draw(this)
                                }
                            }
                        // Hands the composed image back through whatever lambda is current at this
                        // moment.
                        currentOnImageReady.value(finalBitmap)
                    }
                }
            }
        }
    )
}

/**
 * A null callback skips receiver registration entirely; a non-null one receives the chosen share
 * target's package name.
 */
@Composable
fun ShareCompleteImage(
    callback: ((String) -> Unit)?,
    showMap: Boolean,
    onShareComplete: () -> Unit,
    activity: HistoryActivity,
    units: Units,
    mapState: CompleteMapState,
    compact: Boolean,
) {
    val context = LocalContext.current
    val currentCallback = rememberUpdatedState(newValue = callback)

    if (callback != null) {
        // Keyed on Unit, so the receiver is registered once on entering this branch. Later
        // callback changes reach it through currentCallback without re-registering, and leaving
        // composition unregisters it.
        DisposableEffect(Unit) {
            val receiver = ShareResultReceiver(currentCallback)
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            // Only local broadcasts with the action "share_result" reach this receiver;
            // system-wide broadcasts do not.
            localBroadcastManager.registerReceiver(receiver, IntentFilter("share_result"))
            onDispose {
                localBroadcastManager.unregisterReceiver(receiver)
            }
        }
    }

    if (showMap) {
        // Stays null until the composed image is ready. Setting it recomposes into the sharing
        // branch, which removes PrepareImageWithMapToShare from composition.
        val itemState = remember { mutableStateOf<Bitmap?>(value = null) }
        val finalImage = itemState.value
        if (finalImage == null) {
            // Remembered so the same lambda instance is passed on every recomposition.
            val onImageReady: (Bitmap) -> Unit = remember {
                { bitmap: Bitmap -> itemState.value = bitmap }
            }
            PrepareImageWithMapToShare(
                activity = activity,
                units = units,
                state = mapState,
                onImageReady = onImageReady,
                compact = compact,
            )
        } else {
            // itemState keeps the bitmap after sharing, so later recompositions stay in this
            // branch instead of preparing a new image.
            SideKeyEffect(Unit) {
                itemState.value?.let { bitmap -> ShareUtils.shareImage(context, bitmap, Intent(context, ShareReceiver::class.java)) }
                onShareComplete()
            }
        }
    }
}
