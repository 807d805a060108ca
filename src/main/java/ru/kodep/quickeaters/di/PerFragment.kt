/*
 * Marks a custom javax.inject scope, kept at runtime for reflection.
 */
package ru.kodep.quickeaters.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
