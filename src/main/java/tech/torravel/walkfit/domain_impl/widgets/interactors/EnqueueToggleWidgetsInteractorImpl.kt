/*
 * Through @Bound, this class is the implementation injected for EnqueueToggleWidgetsInteractor. It
 * holds the application context and declares no members.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.EnqueueToggleWidgetsInteractor

@Bound
internal class EnqueueToggleWidgetsInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : EnqueueToggleWidgetsInteractor
