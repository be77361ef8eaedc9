/*
 * Closes the quit-workout sheet after reporting true for mode 0 and false for any other mode.
 */
package tech.torravel.walkfit.ui.workout_tracker

class QuitWorkoutSheetCallback(
    private val dialog: QuitWorkoutSheetDialog,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Both branches send the result before dismissing.
                dialog.sendQuitResult(true)
                dialog.dismiss()
            }
            else -> {
                dialog.sendQuitResult(false)
                dialog.dismiss()
            }
        }
    }
}
