/*
 * Subclasses PlayerWrapper through a protected constructor that passes its context to the base
 * constructor.
 */
package tech.torravel.walkfit.utils

import android.content.Context
import tech.torravel.fitapps_videoplayerwrapper.PlayerWrapper

class LifecycleStyledPlayerWrapper protected constructor(context: Context) : PlayerWrapper(context)
