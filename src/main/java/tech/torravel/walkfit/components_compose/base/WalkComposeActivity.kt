package tech.torravel.walkfit.components_compose.base

import tech.torravel.fitapps_compose_core.base.ComposeActivity

/**
 * The app's compose activities: a ComposeActivity that Hilt injects (see its MembersInjector).
 */
abstract class WalkComposeActivity : ComposeActivity()
