/*
 * Logs a throwable, which may be null, at warning level through the given Timber forest.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.presenter

import timber.log.Timber

private class LoadCompanyModelErrorLogger(timberForest: Timber.Forest) :
    Function1<Throwable?, Unit> by timberForest::w
