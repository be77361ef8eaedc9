package tech.torravel.walkfit.ui.onboarding.intensity.a;

/** Readiness levels of the intensity A screen (the seek bar's fire icon grows toward EXTREMELY_READY). */
public enum Readiness {
    NOT_VERY_READY,
    READY,
    EXTREMELY_READY;

    /** The readiness sent in the step's analytics: the name in lower case, e.g. "not_very_ready". */
    public String getKey() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * The band of an intensity from 0 to 1: below 0.33 NOT_VERY_READY, below 0.66 READY, from 0.66
     * (where the seek bar's fire icon starts to grow) EXTREMELY_READY.
     */
    public static Readiness fromIntensity(float intensity) {
        if (intensity < 0.33f) return NOT_VERY_READY;
        if (intensity < 0.66f) return READY;
        return EXTREMELY_READY;
    }
}
