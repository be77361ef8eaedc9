package tech.torravel.walkfit.common.models.user;

public final class R {
}
