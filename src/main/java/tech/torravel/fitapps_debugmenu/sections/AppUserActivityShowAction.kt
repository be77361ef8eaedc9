/*
 * Wraps the host's actions as a no-argument function that calls onShowActivity on each invoke.
 */
package tech.torravel.fitapps_debugmenu.sections

private class AppUserActivityShowAction internal constructor(
    private val actions: AppUserActivitySection.AppUserActivityActions,
) : Function0<Unit> {
    override fun invoke() {
        actions.onShowActivity()
    }
}
