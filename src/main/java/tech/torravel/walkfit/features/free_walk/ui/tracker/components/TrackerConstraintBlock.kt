/*
 * Builds the constraint block for one tracker view in a Compose ConstraintLayout, choosing one of
 * several layouts by an integer case. An instance is itself a (ConstrainScope) -> Unit, so it can
 * be passed wherever a constrain lambda is expected, and calling it applies that case's links,
 * sizes and visibility relative to the given reference.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import tech.torravel.fitapps_compose_core.extensions.linkToEdges

class TrackerConstraintBlock(
   val reference: ConstrainedLayoutReference,
   val caseId: Int
): (ConstrainScope) -> Unit {
   /**
    * Only 0 to 4 are matched; any other caseId, negative included, gets the same countdown layout
    * as 4.
    */
   override operator fun invoke(scope: ConstrainScope) = when(caseId) {
      0 -> scope.buildSportiveCase(reference)
      1 -> scope.buildNormalCase(reference)
      2 -> scope.buildPetsCase(reference)
      3 -> scope.buildPetsCaseWithSkeletonAtTheBottom(reference)
      4 -> scope.buildNormalCaseDuringCountdown(reference)
      else -> scope.buildNormalCaseDuringCountdown(reference)
   }
}

// The bottom edge reaches past the reference's top by the map screen's overlap.
private fun ConstrainScope.buildSportiveCase(reference: ConstrainedLayoutReference) {
   top.linkTo(parent.top)
   start.linkTo(parent.start)
   end.linkTo(parent.end)
   bottom.linkTo(reference.top, margin = -mapBottomOverlap)
   // Filling to constraints on both axes stretches the view between its four links, so its height
   // follows wherever the reference's top sits.
   width = Dimension.fillToConstraints
   height = Dimension.fillToConstraints
}

/**
 * Only the bottom is anchored, so the wrapped height grows upward from the reference; Gone takes
 * the view out of layout altogether.
 */
private fun ConstrainScope.buildNormalCase(reference: ConstrainedLayoutReference) {
   bottom.linkTo(reference.top, margin = -mapBottomOverlap)
   start.linkTo(parent.start)
   end.linkTo(parent.end)
   width = Dimension.fillToConstraints
   height = Dimension.wrapContent
   visibility = Visibility.Gone
}

private fun ConstrainScope.buildPetsCase(reference: ConstrainedLayoutReference) {
   top.linkTo(parent.top)
   start.linkTo(parent.start)
   end.linkTo(parent.end)
   bottom.linkTo(reference.top, margin = -mapBottomOverlap)
   width = Dimension.fillToConstraints
   height = Dimension.fillToConstraints
}

/**
 * Same links as the normal case, but Invisible keeps the view's measured space in layout while it
 * is not drawn.
 */
private fun ConstrainScope.buildPetsCaseWithSkeletonAtTheBottom(reference: ConstrainedLayoutReference) {
   start.linkTo(parent.start)
   end.linkTo(parent.end)
   bottom.linkTo(reference.top, margin = -mapBottomOverlap)
   width = Dimension.fillToConstraints
   height = Dimension.wrapContent
   visibility = Visibility.Invisible
}

private fun ConstrainScope.buildNormalCaseDuringCountdown(reference: ConstrainedLayoutReference) {
   linkToEdges(reference)
   // Set after linkToEdges so that this bottom link, 18dp above the parent's bottom, is the one
   // that applies.
   bottom.linkTo(parent.bottom, margin = 18.dp)
}
