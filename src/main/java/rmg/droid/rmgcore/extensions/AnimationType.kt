/*
 * Animation styles, each of which AnimationUtils maps to an in and an out animator resource.
 */
package rmg.droid.rmgcore.extensions

enum class AnimationType { FLIP, FADE, FLIP_FAST }
