/*
 * Pairs a music app with the icon drawable and display name used to show it in a list.
 */
package tech.torravel.walkfit.features.workout.ui.music.model

import android.graphics.drawable.Drawable

import javax.annotation.concurrent.Immutable

import tech.torravel.walkfit.models.other.MusicApp

@Immutable
data class MusicAppItem(
    val app: MusicApp,
    val icon: Drawable,
    val name: String,
)
