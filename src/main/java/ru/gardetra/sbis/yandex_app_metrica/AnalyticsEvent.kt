package ru.gardetra.sbis.yandex_app_metrica

import ru.obnera.models.analytics.ContentType
import timber.log.Timber

/** Событие раздела [contentType] с параметрами [params]; отчёты AppMetrica в этой сборке не отправляются, событие пишется в журнал. */
fun sendAnalyticsEvent(contentType: ContentType, params: Map<String, Any>) {
    Timber.i("analytics %s %s", contentType, params)
}
