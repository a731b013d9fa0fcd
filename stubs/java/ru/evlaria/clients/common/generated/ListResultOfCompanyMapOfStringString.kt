// Stand-in for the native core's ListResultOfCompanyMapOfStringString record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.ArrayList
import java.util.HashMap

/** Страница списка компаний: [result], есть ли ещё ([haveMore]) и метаданные выборки. */
class ListResultOfCompanyMapOfStringString(
    var result: ArrayList<Company>,
    var haveMore: Boolean,
    var metadata: HashMap<String, String>
) {
    constructor() : this(ArrayList(), false, HashMap())
}
