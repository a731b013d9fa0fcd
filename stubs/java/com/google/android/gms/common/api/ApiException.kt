// Stand-in for Google Play services (com.google.android.gms:play-services-base; the Play services
// sign-in stack is a stand-in here, see GoogleSignIn): a failed Play services call.
package com.google.android.gms.common.api

/** Ошибка вызова Play services с кодом [statusCode]. */
class ApiException(val statusCode: Int) : Exception("Play services: $statusCode")
