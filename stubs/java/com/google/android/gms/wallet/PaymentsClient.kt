// Stand-in for Google Pay's PaymentsClient (com.google.android.gms:play-services-wallet, which no registry
// here serves): no client is ever handed out, so Google Pay is never offered and never pays.
package com.google.android.gms.wallet

/** Клиент Google Pay. */
class PaymentsClient private constructor()
