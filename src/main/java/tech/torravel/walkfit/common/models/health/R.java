package tech.torravel.walkfit.common.models.health;

public final class R {
}
