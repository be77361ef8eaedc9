/*
 * Adapts the Dagger assisted factory to ViewModelProvider.Factory. The create method casts the
 * stored entry point to ViewModelFactoryEntryPoint, builds the view model with the held days and
 * date, and casts the result to the requested type regardless of modelClass.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.time.LocalDate

import tech.torravel.walkfit.features.achievements.di.ViewModelFactoryEntryPoint

@Suppress("UNCHECKED_CAST")
internal class CurrentStreakShareViewModelFactory(
    private val entryPoint: Any,
    private val days: Int,
    private val achievedDate: LocalDate,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = (entryPoint as ViewModelFactoryEntryPoint)
            .currentStreakShareViewModelFactory()
            .create(days, achievedDate)
        return viewModel as T
    }

}
