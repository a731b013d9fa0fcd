/*
 * Holds one mutable carousel entry: its identity, texts, links, lecture count, prices, study
 * groups, balance, flags and category. The primary constructor takes all fifteen values and the
 * init block copies them into private properties. The one-argument constructor supplies empty
 * strings, nulls, an empty group list and COURSE for everything but the id. Each value has a
 * getter and setter that hand over the stored reference as is. equals, hashCode and toString all
 * walk the same fifteen fields in declaration order, so two models are equal only when every field
 * matches.
 */
package ru.evlaria.clients.common.generated

import java.util.ArrayList
import java.util.UUID

class PurchaseCarouselModel(id: UUID,
                            title: String,
                            courseDescription: String,
                            idSpp: Int?,
                            sppUuid: UUID?,
                            photoUrl: String,
                            courseUrl: String?,
                            numberOfLectures: Long?,
                            price: Long?,
                            priceMoney: Long?,
                            studyGroups: ArrayList<StudyGroup>,
                            balance: Long?,
                            used: Boolean?,
                            published: Boolean?,
                            category: PurchaseCarouselType) {
    /**
     * UUID кары
     */
    private var id: UUID

    /**
     * Заголовок
     */
    private var title: String

    /**
     * Описание
     */
    private var courseDescription: String

    /**
     * Nullable, like sppUuid below: equals treats two nulls as matching, and hashCode counts null
     * as 0.
     */
    private var idSpp: Int?

    private var sppUuid: UUID?

    /**
     * Ссылка на картинку
     */
    private var photoUrl: String

    /**
     * Ссылка на курс
     */
    private var courseUrl: String?

    /**
     * Кол-во уроков (занятий)
     */
    private var numberOfLectures: Long?

    private var price: Long?

    private var priceMoney: Long?

    private var studyGroups: ArrayList<StudyGroup>

    /**
     * Nullable; a null balance equals only another null and adds 0 to the hash.
     */
    private var balance: Long?

    /**
     * Используется
     */
    private var used: Boolean?

    /**
     * Опубликован
     */
    private var published: Boolean?

    private var category: PurchaseCarouselType
    /**
     * Getters return the stored objects themselves, and setters store the caller's objects, so no
     * value is copied on the way in or out.
     */
    fun getId(): UUID {
        return id
    }

    fun setId(id: UUID) {
        this.id = id
    }

    fun getTitle(): String {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getCourseDescription(): String {
        return courseDescription
    }

    fun setCourseDescription(courseDescription: String) {
        this.courseDescription = courseDescription
    }

    fun getIdSpp(): Int? {
        return idSpp
    }

    fun setIdSpp(idSpp: Int?) {
        this.idSpp = idSpp
    }

    fun getSppUuid(): UUID? {
        return sppUuid
    }

    fun setSppUuid(sppUuid: UUID?) {
        this.sppUuid = sppUuid
    }

    fun getPhotoUrl(): String {
        return photoUrl
    }

    fun setPhotoUrl(photoUrl: String) {
        this.photoUrl = photoUrl
    }

    fun getCourseUrl(): String? {
        return courseUrl
    }

    fun setCourseUrl(courseUrl: String?) {
        this.courseUrl = courseUrl
    }

    fun getNumberOfLectures(): Long? {
        return numberOfLectures
    }

    fun setNumberOfLectures(numberOfLectures: Long?) {
        this.numberOfLectures = numberOfLectures
    }

    fun getPrice(): Long? {
        return price
    }

    fun setPrice(price: Long?) {
        this.price = price
    }

    fun getPriceMoney(): Long? {
        return priceMoney
    }

    fun setPriceMoney(priceMoney: Long?) {
        this.priceMoney = priceMoney
    }

    /**
     * Returns the model's own list, so adding or removing groups through it changes this model's
     * equals and hashCode results.
     */
    fun getStudyGroups(): ArrayList<StudyGroup> {
        return studyGroups
    }

    /**
     * Keeps the caller's list reference; later edits to that list are visible through this model.
     */
    fun setStudyGroups(studyGroups: ArrayList<StudyGroup>) {
        this.studyGroups = studyGroups
    }

    fun getBalance(): Long? {
        return balance
    }

    fun setBalance(balance: Long?) {
        this.balance = balance
    }

    fun getUsed(): Boolean? {
        return used
    }

    fun setUsed(used: Boolean?) {
        this.used = used
    }

    fun getPublished(): Boolean? {
        return published
    }

    fun setPublished(published: Boolean?) {
        this.published = published
    }

    fun getCategory(): PurchaseCarouselType {
        return category
    }

    fun setCategory(category: PurchaseCarouselType) {
        this.category = category
    }

    /**
     * @param id UUID кары
     */
    constructor(id: UUID) : this(id, "", "", null, null, "", null, null, null, null, ArrayList<StudyGroup>(), null, null, null, PurchaseCarouselType.COURSE) {}

    /**
     * Compares all fields with Kotlin ==, which handles nulls on either side and uses
     * ArrayList.equals for studyGroups, so the groups must match element by element in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PurchaseCarouselModel) {
            val o: PurchaseCarouselModel = other
            return id == o.id
                    && title == o.title
                    && courseDescription == o.courseDescription
                    && idSpp == o.idSpp
                    && sppUuid == o.sppUuid
                    && photoUrl == o.photoUrl
                    && courseUrl == o.courseUrl
                    && numberOfLectures == o.numberOfLectures
                    && price == o.price
                    && priceMoney == o.priceMoney
                    && studyGroups == o.studyGroups
                    && balance == o.balance
                    && used == o.used
                    && published == o.published
                    && category == o.category
        }
        // Reached for null or for any object that is not a PurchaseCarouselModel.
        return false
    }

    /**
     * Starts from 17 and, for each field in declaration order, multiplies by 31 and adds that
     * field's hash. After id the value is 31*17 + id.hashCode() = 527 + id.hashCode(). Int
     * overflow simply wraps. Since equal models have equal fields, they get equal hashes.
     */
    override fun hashCode(): Int {
        var __result = 17
        __result = 31 * __result + id.hashCode()
        __result = 31 * __result + title.hashCode()
        __result = 31 * __result + courseDescription.hashCode()
        // A null idSpp adds 0, and so does an idSpp of 0, because Int 0 hashes to 0; the two
        // differ in equals but not at this step.
        __result = 31 * __result + (idSpp?.hashCode() ?: 0)
        __result = 31 * __result + (sppUuid?.hashCode() ?: 0)
        __result = 31 * __result + photoUrl.hashCode()
        __result = 31 * __result + (courseUrl?.hashCode() ?: 0)
        __result = 31 * __result + (numberOfLectures?.hashCode() ?: 0)
        __result = 31 * __result + (price?.hashCode() ?: 0)
        __result = 31 * __result + (priceMoney?.hashCode() ?: 0)
        __result = 31 * __result + studyGroups.hashCode()
        __result = 31 * __result + (balance?.hashCode() ?: 0)
        __result = 31 * __result + (used?.hashCode() ?: 0)
        __result = 31 * __result + (published?.hashCode() ?: 0)
        __result = 31 * __result + category.hashCode()
        return __result
    }

    /**
     * Renders the fields in declaration order, with null values shown as "null" and studyGroups
     * shown through ArrayList.toString, which calls each StudyGroup's toString.
     */
    override fun toString(): String {
        val __sb = StringBuilder()
        __sb.append("PurchaseCarouselModel{")
        __sb.append("id=").append(id)
        __sb.append(",title=").append(title)
        __sb.append(",courseDescription=").append(courseDescription)
        __sb.append(",idSpp=").append(idSpp)
        __sb.append(",sppUuid=").append(sppUuid)
        __sb.append(",photoUrl=").append(photoUrl)
        __sb.append(",courseUrl=").append(courseUrl)
        __sb.append(",numberOfLectures=").append(numberOfLectures)
        __sb.append(",price=").append(price)
        __sb.append(",priceMoney=").append(priceMoney)
        __sb.append(",studyGroups=").append(studyGroups)
        __sb.append(",balance=").append(balance)
        __sb.append(",used=").append(used)
        __sb.append(",published=").append(published)
        __sb.append(",category=").append(category)
        __sb.append("}")
        return __sb.toString()
    }

    /**
     * Assigns every property from the constructor parameter of the same name; the one-argument
     * constructor also passes its defaults through this block.
     */
    init {
        this.id = id
        this.title = title
        this.courseDescription = courseDescription
        this.idSpp = idSpp
        this.sppUuid = sppUuid
        this.photoUrl = photoUrl
        this.courseUrl = courseUrl
        this.numberOfLectures = numberOfLectures
        this.price = price
        this.priceMoney = priceMoney
        this.studyGroups = studyGroups
        this.balance = balance
        this.used = used
        this.published = published
        this.category = category
    }
}
