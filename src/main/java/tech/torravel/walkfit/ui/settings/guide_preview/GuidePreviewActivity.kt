/*
 * Shows a guide PDF file, reopening it at the page last stored for that file and saving each page
 * change through the view model. Full-screen mode comes from the view model's saved-state flow.
 * While it is on, the app bar and system bars are hidden on every emission, after the document
 * loads, on resume and when the window regains focus. The toolbar's share item launches a share
 * contract. A local "share_result" broadcast, checked against the activity result, decides whether
 * analytics records the upload click as successful or not.
 */
package tech.torravel.walkfit.ui.settings.guide_preview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.utils.InsetsUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.databinding.ActivityGuidePreviewBinding
import tech.torravel.walkfit.domain.interactor.guides.GetGuideLastSeenPageInteractor

@AndroidEntryPoint
class GuidePreviewActivity : Hilt_GuidePreviewActivity<ActivityGuidePreviewBinding>() {

    internal var canShare: Boolean = true

    @Inject
    lateinit var viewModelFactory: GuidePreviewViewModel.AssistedFactory

    /**
     * AbstractSavedStateViewModelFactory's no-argument constructor takes its SavedStateHandle from
     * the creation extras, so the default extras must be passed. The store producer scopes the
     * view model to this activity.
     */
    internal val viewModel: GuidePreviewViewModel by ViewModelLazy(
        viewModelClass = GuidePreviewViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { ActivityViewModelFactory(this) },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    override val toolbarMenuRes: Int? = null

    override fun inflateBinding(): ActivityGuidePreviewBinding {
        return ActivityGuidePreviewBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    /**
     * Marks the current share as answered, so the launcher callback does not also log a failure
     * for it.
     */
    private val shareLocalReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            shareResultReceived = true
            trackUploadClick(true)
        }
    }

    /**
     * Reset to false on every share launch. If it is still false when the share result returns,
     * the click is tracked with status false.
     */
    internal var shareResultReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and unregistered in onDestroy, so broadcasts are heard for the whole
        // life of the activity, including while the share screen is on top.
        val filter = IntentFilter("share_result")
        LocalBroadcastManager.getInstance(this).registerReceiver(shareLocalReceiver, filter)

        binding.appBar.toolbar.apply {
            setSupportActionBar(this)

            intent.extras?.apply {
                // Runs only when the intent has extras, and then "title_resource" is read as a
                // string resource id.
                supportActionBar?.title = this@GuidePreviewActivity.getString(getInt("title_resource"))
            }

            navigationIcon = getDrawable(R.drawable.ic_arrow_left_24)
            setNavigationOnClickListener(FinishClickListener(this@GuidePreviewActivity))
        }

        InsetsUtils.applyInsets(binding.root) { view, insets ->
            view.updatePadding(bottom = insets.bottom)
        }

        // Collection pauses below STARTED and resumes on return, so window changes happen only
        // while the activity is visible.
        viewModel.fullScreenMode
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Skips touching the window if the collecting coroutine was cancelled in the
                // meantime.
                currentCoroutineContext().ensureActive()
                if (it) {
                    hideSystemBars()
                } else {
                    showSystemBars()
                }
            }.launchIn(lifecycleScope)

        // The last-page lookup runs inside this coroutine, so loading starts only after the stored
        // page is known.
        lifecycleScope.launch {
            binding.pdfView.fromFile(viewModel.file)
                .defaultPage(
                    viewModel.getLastSeenPageInteractor(
                        GetGuideLastSeenPageInteractor.Params(
                            locale = viewModel.folderName,
                            fileName = viewModel.fileName,
                        )
                    )
                )
                .enableAnnotationRendering(true)
                .spacing(16)
                .onPageChange(object : OnPageChangeListener {
                    override fun onPageChanged(page: Int, pageCount: Int) {
                        // The page is saved under the same folder and file keys used by the lookup
                        // above, so reopening this guide lands on it.
                        viewModel.setLastSeenPage(page)
                    }
                })
                .onLoad(object : OnLoadCompleteListener {
                    override fun loadComplete(nbPages: Int) {
                        // Reapplies the current mode once pages are shown, so the bars match the
                        // flag after loading.
                        if (viewModel.fullScreenMode.value) {
                            hideSystemBars()
                        } else {
                            showSystemBars()
                        }
                    }
                }).load()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shareLocalReceiver)
    }

    private fun hideSystemBars() {
        binding.appBar.root.isVisible = false
        // From API 30 the insets controller hides the bars, and a swipe brings them back only
        // temporarily.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            window.insetsController?.apply {
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Older versions combine immersive sticky with stable full-screen layout flags, so
            // content does not shift as the bars come and go.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    private fun showSystemBars() {
        binding.appBar.root.isVisible = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            // Keeps the layout flags so the content does not jump, drops the hide and immersive
            // flags, and requests dark status and navigation icons.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
    }

    internal fun trackUploadClick(status: Boolean) {
        // Called with true from the share broadcast, and with false when a share result returns
        // without that broadcast.
        analyticsTracker.trackEventWithParams("guides__upload__click", "status" to status)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Menu preparation can run many times, and checking for the share item stops the menu from
        // being inflated twice.
        if (menu.findItem(R.id.menuSharePdf) == null) {
            menuInflater.inflate(R.menu.menu_guide_preview, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menuSharePdf) {
            // When canShare is false, the click is still consumed and nothing else handles it.
            if (canShare) {
                // Cleared before launching so that a broadcast from an earlier share cannot mark
                // this one as successful.
                shareResultReceived = false
                sharePdfLauncher.launch(viewModel.file)
                true
            } else {
                true
            }
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Registered as a property initializer, as registerForActivityResult requires before the
     * activity starts. The success path relies on the broadcast arriving before this callback.
     */
    private val sharePdfLauncher = registerForActivityResult(SharePdfContract()) {
        if (!shareResultReceived) {
            trackUploadClick(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // This check and the one in onWindowFocusChanged hide the bars again when full-screen mode
        // is on, so bars shown while the activity was away or unfocused disappear.
        if (viewModel.fullScreenMode.value) {
            hideSystemBars()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (viewModel.fullScreenMode.value && hasFocus) {
            hideSystemBars()
        }
    }
}
