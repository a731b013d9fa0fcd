package ru.gardetra.sbis.videocall.data.contract

/** Реакция звонка на телефонные (GSM) звонки. */
interface OnPhoneCallEventConsumer {

    /** Телефонный звонок начался: звонок приостанавливается. */
    fun pauseSabyVideoCall()

    /** Телефонный звонок закончился: звонок продолжается. */
    fun resumeSabyVideoCall()

    /** Принят телефонный звонок: звонок ставится на удержание. */
    fun holdSabyVideoCall()
}
