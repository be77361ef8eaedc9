/*
 * Groups the empty nested classes attr, id, layout, navigation and styleable; none of them
 * declares any member.
 */
package tech.torravel.walkfit.features.settings.personal_details;

public final class PersonalDetailsResources {
    public static final class attr {}

    public static final class id {}

    public static final class layout {}

    public static final class navigation {}

    public static final class styleable {}
}
