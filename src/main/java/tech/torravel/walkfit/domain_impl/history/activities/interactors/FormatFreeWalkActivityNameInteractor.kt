package tech.torravel.walkfit.domain_impl.history.activities.interactors

import android.content.Context

/**
 * Holds only a Context and declares no members of its own.
 */
public class FormatFreeWalkActivityNameInteractor(
    public val context: Context,
)
