package ru.evlaria.clients.common.generated

/**
* Колбэк, зарегистрировав который, можно получать уведомления о том, что изменилось состояние полей DetailsData.
*/
abstract class DetailsDataRefreshedCallback(val name: String = "") {

    /**
     * Returns the name given to the constructor, or an empty string when none was given.
     */
    fun name(): String {
        return name
    }


    /**
    * Обработчик события.
    */
    abstract fun onEvent(result: CallbackResultOfCompanyCompanyErrorCode)
}
