// Stand-in for the Yandex LoginSDK (com.yandex.android:authsdk; Maven Central serves only 2.1.0,
// which has no YandexAuthOptions.Builder): the token of a Yandex sign-in.
package com.yandex.authsdk

/** Токен Яндекса. */
class YandexAuthToken(val value: String)
