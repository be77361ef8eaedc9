package tech.torravel.fitapps_arch.mvi

/** What a screen shows, held by its [MviViewModel]. */
interface MviState
