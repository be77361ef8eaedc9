package tech.torravel.fitapps_nps.ui

/**
 * The steps of the NPS dialog, in order.
 */
enum class Scene {
    RATE,
    FEEDBACK,
    EMAIL,
}
