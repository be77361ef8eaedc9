/*
 * Builds a view model factory bound to the guide preview activity on each call.
 */
package tech.torravel.walkfit.ui.settings.guide_preview

internal class ViewModelInitializer(
    private val activity: GuidePreviewActivity
) : Function0<ActivityViewModelFactory> {
    override fun invoke(): ActivityViewModelFactory {
        return ActivityViewModelFactory(activity)
    }
}
