/*
 * Implements MapRequestRepresentationFactory by forwarding create(binding) to the wrapped
 * factory's get, which adds its four provided values. The static create puts one Impl inside an
 * InstanceFactory, so the returned Provider yields that single Impl on each get.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class MapRequestRepresentation_Factory_Impl implements MapRequestRepresentation.MapRequestRepresentationFactory {
  public final MapRequestRepresentation_Factory delegateFactory;

  public MapRequestRepresentation_Factory_Impl(MapRequestRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapRequestRepresentation create(ProvisionBinding binding) {
    // The binding is forwarded unchanged, and every call builds a new representation.
    return delegateFactory.get(binding);
  }

  public static Provider<MapRequestRepresentation.MapRequestRepresentationFactory> create(
      MapRequestRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new MapRequestRepresentation_Factory_Impl(delegateFactory));
  }
}
