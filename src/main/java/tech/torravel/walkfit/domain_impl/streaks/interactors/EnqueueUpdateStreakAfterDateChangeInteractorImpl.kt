/*
 * Hilt binding for EnqueueUpdateStreakAfterDateChangeInteractor that holds the application context
 * and declares no members of its own.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueUpdateStreakAfterDateChangeInteractor

@Bound
class EnqueueUpdateStreakAfterDateChangeInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context
) : EnqueueUpdateStreakAfterDateChangeInteractor
