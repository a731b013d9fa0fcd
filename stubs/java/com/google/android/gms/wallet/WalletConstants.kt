// Stand-in for Google Pay's WalletConstants (com.google.android.gms:play-services-wallet, which no
// registry here serves).
package com.google.android.gms.wallet

/** Константы кошелька. */
object WalletConstants {
    /** Рабочая среда Google Pay. */
    const val ENVIRONMENT_PRODUCTION = 1
}
