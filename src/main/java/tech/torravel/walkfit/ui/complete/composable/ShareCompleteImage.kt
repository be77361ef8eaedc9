/*
 * Renders a post-workout share image and hands it to the system share sheet.
 * PrepareImageWithMapToShare composes the app header and result properties inside an embedded
 * Android view. When the shared CompleteMapState emits its first bitmap, it draws that view on top
 * of a copy of the bitmap and returns the result through onBitmap. ShareCompleteImage stores that
 * result, shares it once with ShareUtils, and then calls onShareComplete. If onResult is set, it
 * also listens for a local "share_result" broadcast and reports the package name of the chosen
 * app.
 */
package tech.torravel.walkfit.ui.complete.composable

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Parcelable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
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
import tech.torravel.fitapps_compose_core.utils.createComposeView
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.receiver.ShareReceiver
import tech.torravel.fitapps_core_android.utils.ShareUtils
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * The caller gets the finished bitmap only through onBitmap; nothing is returned. No bitmap
 * arrives until state.events emits.
 */
@Composable
fun PrepareImageWithMapToShare(
    activity: HistoryActivity,
    units: Units,
    state: CompleteMapState,
    onBitmap: (Bitmap) -> Unit,
    compact:Boolean,
    modifier: Modifier = Modifier,
) {
    // The posted drawing code runs later, so it reads this state to reach the newest onBitmap
    // rather than the one captured when update ran.
    val currentOnBitmap by rememberUpdatedState(newValue = onBitmap)

    // Uses the same state that the update block waits on for its bitmap.
    CompleteMap(
        mapState = state,
        isSharing = true,
        pathHeight = 32f,
        mapHeight = 64f
    )
    SideKeyEffect(Unit) {
        state.clear()
    }

    val scope = rememberCoroutineScope()

    // The factory builds the overlay once, and the update block starts the capture. The coroutine
    // belongs to this composable's scope, so it is cancelled when the composable leaves
    // composition.
    AndroidView(
        modifier = modifier
            .fillMaxSize(),
        factory = { context ->
            createComposeView(context) {
                WhiteTheme {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // With weight(1f) the header box takes all leftover height, which pushes
                        // the properties section to the bottom of the image.
                        Box(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 140.dp,
                                        end = 16.dp
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Remembered so the package manager is queried only once, not on
                                // every recomposition of this row.
                                val icon = remember {
                                    context.packageManager.getApplicationIcon(context.applicationInfo)
                                }

                                Image(
                                    painter = rememberAsyncImagePainter(model = icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(48.dp)
                                )

                                val appName = stringResource(id = R.string.app_name)

                                // Fails fast with an exception when the surrounding theme does not
                                // provide a WalkExtraTypography, since its title style is needed
                                // below.
                                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                    )

                                Text(
                                    modifier = Modifier.padding(start = 12.dp),
                                    text = appName,
                                    style = extraTypography.title,
                                )
                            }
                        }

                        // The gradient runs from transparent surface at the top to opaque surface
                        // at 30% of the height, so the stats fade in over the map.
                        completeResultPropertiesSection(
                            activity = activity,
                            units = units,
                            compact = compact,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    brush = Brush.verticalGradient(
                                        0f to MaterialTheme.colors.surface.copy(alpha = 0f),
                                        0.3f to MaterialTheme.colors.surface,
                                        1f to MaterialTheme.colors.surface
                                    )
                                )
                                .padding(
                                    top = 34.dp,
                                    bottom = 68.dp
                                ),
                        )

                    }
                }
            }
        },
        update = { view ->
            scope.launch {
                // take(1) ends collection after the first bitmap, so each launched collector
                // captures at most one image.
                state.events
                    .take(1)
                    .collect { bitmap ->
                        currentCoroutineContext().ensureActive()
                        // Drawing is posted to the view's thread and runs after pending layout.
                        // The ensureActive check just above skips this if the scope was already
                        // cancelled.
                        view.post {
                            // Copying leaves the emitted bitmap untouched. The view then paints
                            // its overlay onto the copy, on top of the bitmap's existing pixels.
                            val localBitMap = bitmap.copy(bitmap.config, bitmap.isMutable)
                            view.draw(Canvas(localBitMap))

                            currentOnBitmap(localBitMap)
                        }
                    }
            }
        }
    )
}

@Composable
fun ShareCompleteImage(
    onResult: ((String) -> Unit)?,
    showShare: Boolean,
    onShareComplete: () -> Unit,
    activity: HistoryActivity,
    units: Units,
    state: CompleteMapState,
    compact: Boolean,
    ) {
    val context = LocalContext.current
    val currentOnResult by rememberUpdatedState(newValue = onResult)
    if (currentOnResult != null) {
        // Keyed on Unit, so the receiver is registered once. It reads onResult through
        // rememberUpdatedState, so later callbacks are still used. If onResult becomes null, this
        // branch leaves composition and the receiver is unregistered.
        DisposableEffect(Unit) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val bundle = intent.extras
                    val chosenComponent = if (bundle == null) {
                        null
                    } else {
                        // On API 33 and above, the typed getParcelable overload is used. Older
                        // versions use the untyped call with a safe cast, which yields null if the
                        // extra is not a ComponentName.
                        if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getParcelable(
                                "android.intent.extra.CHOSEN_COMPONENT",
                                ComponentName::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<Parcelable>("android.intent.extra.CHOSEN_COMPONENT") as? ComponentName
                        }
                    }
                    // An empty string is reported when there are no extras or no chosen component.
                    currentOnResult?.invoke(chosenComponent?.packageName.orEmpty())
                }
            }
            // Only broadcasts with action "share_result" sent through LocalBroadcastManager reach
            // this receiver.
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, IntentFilter("share_result"))
            onDispose {
                LocalBroadcastManager.getInstance(context)
                    .unregisterReceiver(receiver)
            }
        }
    }

    if (showShare) {
        // Remembered inside the showShare branch. When showShare turns false the stored bitmap is
        // dropped, so the next share renders a fresh image.
        val imageState = remember { mutableStateOf<Bitmap?>(null) }
        // While no bitmap exists, the offscreen renderer stays composed. Once onBitmap stores one,
        // this branch switches and the renderer is removed.
        if (imageState.value == null) {
            PrepareImageWithMapToShare(
                activity = activity,
                units = units,
                state = state,
                onBitmap = { bitmap -> imageState.value = bitmap },
                compact = compact
            )
        } else {
            // ShareUtils receives an intent aimed at ShareReceiver along with the stored bitmap.
            // That bitmap is non-null here because the check above chose this branch.
            SideKeyEffect(Unit) {
                ShareUtils.shareImage(
                    context = context,
                    srcBitmap = imageState.value!!,
                    receiverIntent = with(context) { Intent(this, ShareReceiver::class.java) }
                )
                // Called right after the share is started, without waiting for the chooser result,
                // so the caller can reset showShare.
                onShareComplete()
            }
        }
    }
}
