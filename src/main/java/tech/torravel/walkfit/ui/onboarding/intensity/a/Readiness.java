package tech.torravel.walkfit.ui.onboarding.intensity.a;

/** Readiness levels of the intensity A screen (the seek bar's fire icon grows toward EXTREMELY_READY). */
public enum Readiness {
    NOT_VERY_READY,
    READY,
    EXTREMELY_READY
}
