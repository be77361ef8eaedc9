package tech.torravel.walkfit.domain_impl.widgets.interactors

import android.content.Context
import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.widgets.interactors.EnqueueToggleWidgetsInteractor

/**
 * Declares no members, so the interface members it inherits must have default bodies.
 */
@Bound
internal class EnqueueToggleWidgetsInteractorImpl(
    val context: Context,
) : EnqueueToggleWidgetsInteractor
