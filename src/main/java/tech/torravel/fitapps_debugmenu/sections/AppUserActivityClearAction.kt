/*
 * Adapts the clear-activity callback to a one-argument function: the Int it receives is ignored,
 * and onClearActivity is called every time.
 */
package tech.torravel.fitapps_debugmenu.sections

private class AppUserActivityClearAction internal constructor(
    private val actions: AppUserActivitySection.AppUserActivityActions,
) : Function1<Int, Unit> {
    override fun invoke(previous: Int) {
        actions.onClearActivity()
    }
}
