package tech.torravel.walkfit.ui.main

/** Events MainViewModel sends to MainActivity. */
sealed interface MainEvent {
    /** The app theme changed: the activity is recreated to apply it. */
    data object ChangeAppTheme : MainEvent
}
