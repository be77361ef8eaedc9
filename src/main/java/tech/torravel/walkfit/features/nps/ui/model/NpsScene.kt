package tech.torravel.walkfit.features.nps.ui.model

/**
 * The four NPS screens; each matches one NpsState variant by name.
 */
enum class NpsScene {
    RATE, FEEDBACK, EMAIL, GRATITUDE
}
