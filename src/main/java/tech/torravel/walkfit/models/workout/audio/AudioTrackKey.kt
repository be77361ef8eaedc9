/*
 * Marker type that lets enums such as Status.Track act as typed track keys.
 */
package tech.torravel.walkfit.models.workout.audio

import tech.torravel.fitapps_core.enums.EnumWithKey

interface AudioTrackKey : EnumWithKey
