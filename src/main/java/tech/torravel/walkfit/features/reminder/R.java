package tech.torravel.walkfit.features.reminder;

public final class R {
}
