/*
 * Mutable pair of a nullable Company and a nullable CompanyErrorCode; the no-arg constructor sets
 * both null, and toString prints them.
 */
package ru.evlaria.clients.common.generated

@Suppress
class CallbackResultOfCompanyCompanyErrorCode(
    var data: Company?,
    var errorCode: CompanyErrorCode?
) {
    
    constructor() : this(null, null)
    
    override fun toString(): String {
        var out = "CallbackResultOfCompanyCompanyErrorCode{"
        out+="data=${data}"
        out+=",errorCode=${errorCode}"
        out+="}"
        return out
    }
}
