package tech.torravel.fitapps_arch.mvi

/** The state of a part of a screen, [Initial] until its data is known. */
interface UiState {
    object Initial : UiState
}
