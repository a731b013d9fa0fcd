/*
 * Assembles a ChipsMenuComponent from four externally supplied objects: the common singleton
 * component, the chips menu dependency, a container id and a domain command provider. builder()
 * returns a fresh mutable builder whose setters each reject null. build() checks that all four
 * were set and hands them to ChipsMenuComponentImpl. The implementation returns the stored
 * dependency, container id and command provider as they are, but asks the common singleton
 * component for the ResourceProvider on every call instead of keeping it. Setters may be called in
 * any order, but every one must run before build().
 */
package ru.obnera.chips_menu.chips_menu.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.obnera.chips_menu.chips_menu.contract.ChipsMenuDependency;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;

@DaggerGenerated
public final class DaggerChipsMenuComponent {
    /**
     * Each call creates a new builder, so two callers never share partly filled state.
     */
    public static ChipsMenuComponent.Builder builder() {
        return new ChipsMenuComponentBuilder();
    }

    public static final class ChipsMenuComponentImpl implements ChipsMenuComponent {
        public final CommonSingletonComponent commonSingletonComponent;
        public final ChipsMenuDependency dependency;
        /**
         * Kept boxed because the builder stores it boxed. getContainerId unboxes it, which cannot
         * fail for an instance made by build(), since build() rejects a missing id.
         */
        public final Integer containerId;
        public final DomainCommandProvider domainProvider;
        public final ChipsMenuComponentImpl self = this;
        public ChipsMenuComponentImpl(CommonSingletonComponent commonSingletonComponent, ChipsMenuDependency dependency, Integer containerId, DomainCommandProvider domainProvider) {
            this.dependency = dependency;
            this.containerId = containerId;
            this.domainProvider = domainProvider;
            this.commonSingletonComponent = commonSingletonComponent;
        }
        @Override
        public int getContainerId() {
            return containerId;
        }

        @Override
        public ChipsMenuDependency getDependency() {
            return dependency;
        }

        @Override
        public DomainCommandProvider getDomainCommandProvider() {
            return domainProvider;
        }

        @Override
        public ResourceProvider getResourceProvider() {
            // Delegates on every call, so whatever the common component returns at that moment is
            // used. checkNotNullFromComponent throws NullPointerException if that result is null.
            return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
        }

    }

    public static final class ChipsMenuComponentBuilder implements ChipsMenuComponent.Builder {
        public ChipsMenuDependency dependency;
        public Integer containerId;
        public DomainCommandProvider domainProvider;
        public CommonSingletonComponent commonSingletonComponent;
        public ChipsMenuComponentBuilder() {
        }
        @Override
        public ChipsMenuComponentBuilder dependency(ChipsMenuDependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        @Override
        public ChipsMenuComponentBuilder containerId(int containerId) {
            // The int is boxed only so it can be stored in the nullable field. A primitive can
            // never be null, so this check always passes. The field stays null until this setter
            // has been called.
            this.containerId = Preconditions.checkNotNull((Integer)containerId);
            return this;
        }

        @Override
        public ChipsMenuComponentBuilder domainProvider(DomainCommandProvider domainProvider) {
            this.domainProvider = Preconditions.checkNotNull(domainProvider);
            return this;
        }

        @Override
        public ChipsMenuComponentBuilder commonSingletonComponent(CommonSingletonComponent commonSingletonComponent) {
            this.commonSingletonComponent = Preconditions.checkNotNull(commonSingletonComponent);
            return this;
        }

        @Override
        public ChipsMenuComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when
            // its setter was never called. The four checks run in this order, so the first unset
            // value in this sequence is the one reported.
            Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);

            Preconditions.checkBuilderRequirement(dependency, ChipsMenuDependency.class);
            Preconditions.checkBuilderRequirement(containerId, Integer.class);
            Preconditions.checkBuilderRequirement(domainProvider, DomainCommandProvider.class);
            // Calling build() again returns a separate implementation that holds the same four
            // objects.
            return new ChipsMenuComponentImpl(commonSingletonComponent, dependency, containerId, domainProvider);
        }

    }
}
