/*
 * Builds a component that only stores the DependencyProvider for EventManagerService given to its
 * builder and hands it back on request. This provider is what the event manager component reads
 * through getEventManagerService when it creates its subscriber factory. The stored provider is
 * final, so one built component always returns the same provider.
 */
package ru.gardetra.sbis.platform_event_manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.platform.generated.EventManagerService;

@DaggerGenerated
public final class DaggerEventManagerServiceComponent {
    private DaggerEventManagerServiceComponent() {
    }

    public static EventManagerServiceComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements EventManagerServiceComponent.Builder {
        private DependencyProvider<EventManagerService> withEventManagerService;

        private Builder() {

        }

        @Override
        public Builder withEventManagerService(
                DependencyProvider<EventManagerService> withEventManagerService) {
            // A null provider is rejected with NullPointerException.
            this.withEventManagerService = Preconditions.checkNotNull(withEventManagerService);
            return this;
        }

        @Override
        public EventManagerServiceComponent build() {
            // Building without first calling withEventManagerService throws IllegalStateException,
            // and the message names DependencyProvider.
            Preconditions.checkBuilderRequirement(withEventManagerService, DependencyProvider.class);
            return new EventManagerServiceComponentImpl(withEventManagerService);
        }
    }

    public static final class EventManagerServiceComponentImpl implements EventManagerServiceComponent {
        private final EventManagerServiceComponentImpl eventManagerServiceComponentImpl = this;

        private final DependencyProvider<EventManagerService> withEventManagerService;

        private EventManagerServiceComponentImpl(
                DependencyProvider<EventManagerService> withEventManagerService) {

            this.withEventManagerService = withEventManagerService;

        }

        @Override
        public DependencyProvider<EventManagerService> getEventManagerService(
        ) {
            // Returns the provider object that was stored, not a wrapper or a new instance.
            return withEventManagerService;
        }
    }
}
