/*
 * Builds the dependency graph for the support consultation list screen. A Builder accepts or
 * defaults a FeatureModule, the component constructor wires its providers once in initialize, and
 * getFeature, getSupportCConsultationMapperFactory and inject then read those providers. The
 * feature factory is memoized through DoubleCheck, so repeated getFeature calls on one component
 * return the same object. The mapper factory provider is built on a mapper provider and gets no
 * caching of its own here.
 */
package ru.gardetra.sbis.communicator_support_consultation_list.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator_support_consultation_list.feature.SupportConsultationListFragmentFactory;
import ru.gardetra.sbis.communicator_support_consultation_list.mapper.SupportConsultationMapperFactory;
import ru.gardetra.sbis.communicator_support_consultation_list.mapper.SupportConsultationMapperFactory_Impl;
import ru.gardetra.sbis.communicator_support_consultation_list.mapper.SupportConsultationMapper_Factory;
import ru.gardetra.sbis.communicator_support_consultation_list.presentation.SupportConsultationListFragment;
import ru.gardetra.sbis.communicator_support_consultation_list.presentation.SupportConsultationListFragment_MembersInjector;

@DaggerGenerated
public final class DaggerSupportRequestsListComponent {
    private DaggerSupportRequestsListComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same as builder().build() with no module set, so a default FeatureModule is used.
     */
    public static SupportRequestsListComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        private FeatureModule featureModule;

        private Builder() {
        }

        public SupportRequestsListComponent build() {
            // An unset module is replaced by a new FeatureModule, so the component constructor
            // never receives null; each build call yields a separate component with its own
            // caches.
            if(featureModule == null) {
                this.featureModule = new FeatureModule();
            }
            return new SupportRequestsListComponentImpl(featureModule);
        }

        public Builder featureModule(FeatureModule featureModule) {
            // Rejects null at once through Preconditions.checkNotNull rather than letting build
            // quietly substitute a default.
            this.featureModule = Preconditions.checkNotNull(featureModule);
            return this;
        }
    }

    public static final class SupportRequestsListComponentImpl implements SupportRequestsListComponent {
        private final SupportRequestsListComponentImpl supportRequestsListComponentImpl = this;

        private Provider<SupportConsultationListFragmentFactory> provideFeatureProvider;

        private Provider<SupportConsultationMapperFactory> supportConsultationMapperFactoryProvider;

        private SupportConsultationMapper_Factory supportConsultationMapperProvider;

        private SupportRequestsListComponentImpl(FeatureModule featureModuleParam) {

            initialize(featureModuleParam);
        }

        private void initialize(final FeatureModule featureModuleParam) {
            // DoubleCheck wraps the module factory so provideFeature runs at most once per
            // component, and later get calls return that first result.
            this.provideFeatureProvider = DoubleCheck.provider(FeatureModule_ProvideFeatureFactory.create(featureModuleParam));
            // Must be assigned before the next line captures it; swapping the two lines would pass
            // null into SupportConsultationMapperFactory_Impl.create.
            this.supportConsultationMapperProvider = SupportConsultationMapper_Factory.create();
            this.supportConsultationMapperFactoryProvider = SupportConsultationMapperFactory_Impl.create(supportConsultationMapperProvider);
        }

        @Override
        public SupportConsultationListFragmentFactory getFeature() {
            return provideFeatureProvider.get();
        }

        @Override
        public SupportConsultationMapperFactory getSupportCConsultationMapperFactory() {
            return supportConsultationMapperFactoryProvider.get();
        }

        @Override
        public void inject(SupportConsultationListFragment supportConsultationListFragment) {
            injectSupportConsultationListFragment(supportConsultationListFragment);
        }

        @CanIgnoreReturnValue
        private SupportConsultationListFragment injectSupportConsultationListFragment(
                SupportConsultationListFragment instance) {
            // Hands the fragment the provider itself rather than a built factory, so the fragment
            // decides when get is called.
            SupportConsultationListFragment_MembersInjector.injectSupportConsultationMapperFactory(instance, supportConsultationMapperFactoryProvider);
            return instance;
        }
    }
}
