package tech.torravel.fitapps_arch.mvi

/** The base type of the events that screens hand to [MviViewModel.handleEvent]. */
typealias Event = MviEvent
