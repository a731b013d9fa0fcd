/*
 * Provides MyCompanyDocsState through a stateless factory. create() returns one shared factory
 * held in InstanceHolder, while get() and newInstance() build a new state object on every call.
 */
package ru.gardetra.sbis.disk.diskmain.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class MyCompanyDocsState_Factory implements Factory<MyCompanyDocsState> {
  @Override
  public MyCompanyDocsState get() {
    return newInstance();
  }

  public static MyCompanyDocsState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyCompanyDocsState newInstance() {
    return new MyCompanyDocsState();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it, relying
   * on JVM class initialization.
   */
  public static final class InstanceHolder {
    private static final MyCompanyDocsState_Factory INSTANCE = new MyCompanyDocsState_Factory();

    private InstanceHolder() {
    }
  }
}
