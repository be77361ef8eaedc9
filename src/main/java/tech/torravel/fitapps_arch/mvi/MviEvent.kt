package tech.torravel.fitapps_arch.mvi

/** Something that happened on a screen or in the data behind it, handled by its [MviViewModel]. */
interface MviEvent
