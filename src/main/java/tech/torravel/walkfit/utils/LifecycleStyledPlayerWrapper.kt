/*
 * Subclasses PlayerWrapper through a protected no-argument constructor that passes null to the
 * base constructor.
 */
package tech.torravel.walkfit.utils

import tech.torravel.fitapps_videoplayerwrapper.PlayerWrapper

class LifecycleStyledPlayerWrapper protected constructor() : PlayerWrapper(null)
