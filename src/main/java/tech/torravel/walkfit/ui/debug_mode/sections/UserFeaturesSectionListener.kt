/*
 * Routes a debug-menu value to the view model by index: index 0 takes a Boolean toggle, and any
 * other index takes a string list stored as a set.
 */
package tech.torravel.walkfit.ui.debug_mode.sections

class UserFeaturesSectionListener(
    private val section: UserFeaturesSection,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.index) {
            0 -> section.viewModel.useDebugFeatures(value as Boolean)
            else -> {
                val elements = value as List<String>
                section.viewModel.debugPrefsManager.debugUserFeatures = elements.toSet()
            }
        }
    }
}
