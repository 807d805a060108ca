/*
 * Shapes an image cover can be displayed with.
 */
package rmg.droid.rmgcore.ui.custom;

public enum CoverTransform {
    none,
    circle,
    roundCorners;
}
