/*
 * Carries the Navigator, which startMiddlet assigns after creating the canvas.
 */
package app;

public final class AppHost
{
    Navigator navigator;
}
