/*
 * Lists the music apps from the MusicApp table that resolve on the device in a grid and opens the
 * one tapped. onViewCreated turns each enum package name into an ApplicationInfo, passes that list
 * to MusicAppsAdapter with onItemClick as the callback, and sets the grid spacing decoration. A
 * tap goes from the view holder to onItemClick, which records an analytics event, tries to launch
 * the app and then dismisses the dialog.
 */
package tech.torravel.walkfit.ui.music_apps

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.utils.PackageUtils
import tech.torravel.fitapps_recyclerview.item_decoration.GridSpaceItemDecoration
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.databinding.FragmentMusicAppsBinding
import tech.torravel.walkfit.ui.music_apps.adapter.MusicAppsAdapter

@Deprecated("")
@AndroidEntryPoint
class MusicAppsBottomSheetDialog : Hilt_MusicAppsBottomSheetDialog<FragmentMusicAppsBinding>() {

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    override fun createBinding(parent: ViewGroup?): FragmentMusicAppsBinding =
        FragmentMusicAppsBinding.inflate(layoutInflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Entries whose lookup returns null are dropped, so the list keeps enum order, holds only
        // packages that resolve, and may be empty.
        val applicationInfoList = MusicApp.entries.mapNotNull { app ->
            PackageUtils.getApplicationInfoOrNull(
                context = requireContext(),
                packageName = app.packageName
            )
        }

        val recyclerViewLayoutManager =
            GridLayoutManager(context, GridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = recyclerViewLayoutManager
        binding.recyclerView.setHasFixedSize(true)

        // The list is copied into a new ArrayList because the adapter takes that type.
        binding.recyclerView.adapter = MusicAppsAdapter(
            items = ArrayList(applicationInfoList),
            clickListener = ::onItemClick
        )

        binding.apply {
            recyclerView.apply {
                // Drop grid spacing left from an earlier setup before adding a new one
                var index = 0
                while (index < itemDecorationCount) {
                    val decoration = getItemDecorationAt(index++)
                    if (decoration is GridSpaceItemDecoration) {
                        removeItemDecoration(decoration)
                    }
                }

                val decorationPadding =
                    recyclerView.context.resources.getDimensionPixelSize(R.dimen.margin_standard)
                // The spacing in pixels comes from margin_standard, so it follows the device
                // density.
                addItemDecoration(GridSpaceItemDecoration(decorationPadding))
            }
        }
    }

    /**
     * The argument is always one of the items given to the adapter, so it comes from the filtered
     * MusicApp list.
     */
    private fun onItemClick(applicationInfo: ApplicationInfo) {
        // The key is found by package name, so it is null only for a package that has no MusicApp
        // entry.
        val musicAppKey = MusicApp.entries.find { it.packageName == applicationInfo.packageName }?.key

        analyticsTracker.trackEventWithParams(
            "tracker__music_app__click",
            "music_app" to musicAppKey
        )

        // If the launch intent lookup or startActivity throws, the exception is logged instead of
        // passed on, and the dialog is still dismissed below.
        try {
            val packageName = applicationInfo.packageName
            val intent = requireContext().packageManager.getLaunchIntentForPackage(packageName)
            intent.requireNotNullValue()
            startActivity(intent.requireNotNullValue())
        } catch (exception: Exception) {
            GlobalExceptionLogger.log(exception)
        }

        dismiss()
    }

    companion object {}

    /**
     * Each entry pairs the key sent as the analytics parameter with the package name used to find
     * and launch the app; the order of entries sets the order in the grid.
     */
    enum class MusicApp(
        val key: String,
        val packageName: String
    ) {
        SPOTIFY("spotify", "com.spotify.music"),
        YOUTUBE_MUSIC("youtube_music", "com.google.android.apps.youtube.music"),
        SOUND_CLOUD("soundcloud", "com.soundcloud.android"),
        PANDORA("pandora", "com.pandora.android"),
        APPLE_MUSIC("apple_music", "com.apple.android.music"),
        AMAZON_MUSIC("amazon_music", "com.amazon.mp3"),
        SHAZAM("shazam", "com.shazam.android");
    }
}
