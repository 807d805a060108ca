/*
 * Empty Dagger module that declares no bindings and includes no other modules.
 */
package rmg.android.dfm.di.modules

import dagger.Module

@Module
class PresentersModule
