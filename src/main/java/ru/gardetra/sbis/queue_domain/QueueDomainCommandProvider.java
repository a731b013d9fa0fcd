package ru.gardetra.sbis.queue_domain;

import ru.gardetra.sbis.plugin_struct.feature.Feature;
import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapper;
import ru.gardetra.sbis.queue_domain.command.QueuesListFilter;

/**
 * Фича домена очередей: фильтр списка очередей и обёртка команд.
 */
public interface QueueDomainCommandProvider extends Feature {

    /** Новый фильтр списка очередей. */
    QueuesListFilter getFilter();

    /** Обёртка команд домена очередей. */
    QueueDomainCommandWrapper getWrapper();
}
