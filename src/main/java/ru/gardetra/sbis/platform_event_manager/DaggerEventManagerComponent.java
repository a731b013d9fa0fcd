/*
 * Builds the component that supplies an EventManagerServiceSubscriberFactory. The builder takes an
 * optional EventManagerModule and a required EventManagerServiceComponent, then passes both to the
 * implementation. On every getter call, the implementation asks the service component for the
 * event manager service provider and hands it, together with the module, to the generated static
 * provide method. No field caches the result between calls.
 */
package ru.gardetra.sbis.platform_event_manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.toolbox_decl.eventmanager.EventManagerServiceSubscriberFactory;

@DaggerGenerated
public final class DaggerEventManagerComponent {
    private DaggerEventManagerComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private EventManagerModule eventManagerModule;

        private EventManagerServiceComponent eventManagerServiceComponent;

        private Builder() {

        }

        public Builder eventManagerModule(EventManagerModule eventManagerModule) {
            // Passing null throws NullPointerException at once, so a bad argument fails here and
            // not later in build.
            this.eventManagerModule = Preconditions.checkNotNull(eventManagerModule);
            return this;
        }

        public Builder eventManagerServiceComponent(
                EventManagerServiceComponent eventManagerServiceComponent) {
            this.eventManagerServiceComponent = Preconditions.checkNotNull(eventManagerServiceComponent);
            return this;
        }

        public EventManagerComponent build() {
            // The module is optional; if it was not set, build creates a default one with the
            // no-argument constructor.
            if (eventManagerModule == null) {
                this.eventManagerModule = new EventManagerModule();
            }
            // The service component is required; if it was never set, Dagger throws
            // IllegalStateException naming EventManagerServiceComponent.
            Preconditions.checkBuilderRequirement(eventManagerServiceComponent, EventManagerServiceComponent.class);
            return new EventManagerComponentImpl(eventManagerModule, eventManagerServiceComponent);
        }
    }

    public static final class EventManagerComponentImpl implements EventManagerComponent {
        private final EventManagerModule eventManagerModule;

        private final EventManagerServiceComponent eventManagerServiceComponent;

        private final EventManagerComponentImpl eventManagerComponentImpl = this;

        private EventManagerComponentImpl(EventManagerModule eventManagerModule,
                EventManagerServiceComponent eventManagerServiceComponent) {


            this.eventManagerModule = eventManagerModule;
            this.eventManagerServiceComponent = eventManagerServiceComponent;
        }

        @Override
        public EventManagerServiceSubscriberFactory getEventManagerServiceSubscriberFactory(
        ) {
            // If the service component returns null for the event manager service, the call fails
            // with NullPointerException before the factory method runs.
            return EventManagerModule_ProvideEventManagerServiceSubscriberFactoryFactory.provideEventManagerServiceSubscriberFactory(eventManagerModule, Preconditions.checkNotNullFromComponent(eventManagerServiceComponent.getEventManagerService()));
        }
    }
}
