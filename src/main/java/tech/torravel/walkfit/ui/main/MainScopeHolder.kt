package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Holds the scope of MainViewModel work that goes on for the whole process, past the view model. */
object MainScopeHolder {
    object Scope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
