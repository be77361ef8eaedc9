package tech.torravel.walkfit.ui.start

import tech.torravel.walkfit.components_compose.base.WalkComposeActivity

/** The base the start screen's activity names: the app's compose activity. */
typealias BaseComposeActivity = WalkComposeActivity
