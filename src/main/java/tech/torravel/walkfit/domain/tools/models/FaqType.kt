/*
 * Lists the three FAQ categories that GetFaqLinkFlowInteractor takes as input.
 */
package tech.torravel.walkfit.domain.tools.models

enum class FaqType {
    Main,
    StepsStreaks,
    DataTracking,
}
