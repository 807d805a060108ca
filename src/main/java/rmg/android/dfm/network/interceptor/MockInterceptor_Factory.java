/*
 * Dagger factory that builds a MockInterceptor from an AssetManager supplied by a provider. Each
 * get() resolves the provider and constructs a new interceptor through newInstance.
 */
package rmg.android.dfm.network.interceptor;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockInterceptor_Factory implements Factory<MockInterceptor> {
  private final Provider<AssetManager> assetsProvider;

  public MockInterceptor_Factory(Provider<AssetManager> assetsProvider) {
    this.assetsProvider = assetsProvider;
  }

  @Override
  public MockInterceptor get() {
    return newInstance(assetsProvider.get());
  }

  public static MockInterceptor_Factory create(Provider<AssetManager> assetsProvider) {
    return new MockInterceptor_Factory(assetsProvider);
  }

  /**
   * Being static, this can be called without a factory instance.
   */
  public static MockInterceptor newInstance(AssetManager assets) {
    return new MockInterceptor(assets);
  }
}
