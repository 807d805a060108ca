/*
 * Adapts NetworkModule.provideGson to Dagger's Factory. Each get() calls the module again and
 * keeps no instance, so reusing one Gson has to come from NetworkModule or from whatever wraps
 * this factory.
 */
package rmg.android.dfm.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the Gson built by NetworkModule, with its date and time deserializers.
 */
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetworkModule_ProvideGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetworkModule module) {
    // If the module returns null, this throws a NullPointerException instead of handing out a null
    // Gson.
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
