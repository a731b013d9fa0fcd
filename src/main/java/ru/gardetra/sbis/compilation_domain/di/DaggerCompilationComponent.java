/*
 * Wires the compilation domain graph. build always creates a new CompilationModule, and the
 * component uses it to set up a repository provider and a command wrapper provider that depends on
 * it. Both are memoized through DoubleCheck, so within one component getWrapper returns a single
 * wrapper that was built with the single shared repository. getFilter bypasses any stored provider
 * and asks the module directly on each call.
 */
package ru.gardetra.sbis.compilation_domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.gardetra.sbis.compilation_domain.command.CompilationCommandWrapper;
import ru.gardetra.sbis.compilation_domain.command.CompilationFilter;
import ru.gardetra.sbis.compilation_domain.command.CompilationRepository;

@DaggerGenerated
public final class DaggerCompilationComponent {
    private DaggerCompilationComponent() {
    }

    public static CompilationComponent.Builder builder() {
        return new Builder();
    }

    public static CompilationComponent create() {
        return new Builder().build();
    }

    /**
     * There is no module setter, so callers cannot supply their own CompilationModule; each build
     * call produces separate module, repository and wrapper instances.
     */
    public static final class Builder implements CompilationComponent.Builder {
        private Builder() {
        }

        @Override
        public CompilationComponent build() {
            return new CompilationComponentImpl(new CompilationModule());
        }
    }

    public static final class CompilationComponentImpl implements CompilationComponent {
        private final CompilationComponentImpl compilationComponentImpl = this;

        private Provider<CompilationRepository> provideRepository$compilation_domain_releaseProvider;

        private Provider<CompilationCommandWrapper> provideCommandWrapper$compilation_domain_releaseProvider;

        /**
         * Kept only for getFilter, which calls the module on demand instead of going through a
         * stored provider.
         */
        private final CompilationModule compilationModule;

        private CompilationComponentImpl(CompilationModule compilationModuleParam) {
            this.compilationModule = compilationModuleParam;
            initialize(compilationModuleParam);

        }

        private void initialize(final CompilationModule compilationModuleParam) {
            this.provideRepository$compilation_domain_releaseProvider = DoubleCheck.provider(CompilationModule_ProvideRepository$compilation_domain_releaseFactory.create(compilationModuleParam));
            // Depends on the repository provider assigned just above; the wrapper factory receives
            // that cached provider, so the wrapper and any other user share one repository.
            this.provideCommandWrapper$compilation_domain_releaseProvider = DoubleCheck.provider(CompilationModule_ProvideCommandWrapper$compilation_domain_releaseFactory.create(compilationModuleParam, provideRepository$compilation_domain_releaseProvider));
        }

        @Override
        public CompilationCommandWrapper getWrapper() {
            return provideCommandWrapper$compilation_domain_releaseProvider.get();
        }

        @Override
        public CompilationFilter getFilter() {
            // There is no caching here: every call runs the module's filter method again.
            return CompilationModule_ProvideFilter$compilation_domain_releaseFactory.provideFilter$compilation_domain_release(compilationModule);
        }
    }
}
