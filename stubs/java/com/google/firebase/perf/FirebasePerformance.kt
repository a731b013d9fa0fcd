// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf): the served AAR needs an initialised FirebaseApp with project options and sends to Google, so here it only records the collection switch.
package com.google.firebase.perf

/** Сбор метрик производительности: хранит только признак включения. */
class FirebasePerformance private constructor() {

    var isPerformanceCollectionEnabled: Boolean = true

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
