package tech.torravel.walkfit.core_android

/** Builds the intent that opens the main screen (bound to its implementation by Hilt). */
interface MainActivityIntentProvider
