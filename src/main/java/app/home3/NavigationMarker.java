/*
 * Has no fields or methods; callers here hold one and null-check it.
 */
package app.home3;

public final class NavigationMarker {
}
