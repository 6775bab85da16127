/*
 * Turns a list of restaurants and a list of carousel entries into a model that also exposes
 * combined arena and category name lists. Each Restaurant builds its own name lists when it is
 * constructed, by splitting its comma-separated location descriptions and its category string. The
 * outer init then appends those lists in restaurant order, after removing duplicates and sorting
 * each restaurant's names. Location2 and RestaurantCarousel only hold values. Each class here
 * defines equality and hashing over its constructor parameters, so the derived lists and flags
 * never affect comparison.
 */
package app.model

class RestaurantsObject(val restaurants: List<Restaurant>, private val carousalRestaurant: List<RestaurantCarousel>) {

    /**
     * Filled once in init and still mutable afterwards. Only each restaurant's own names are
     * de-duplicated and sorted, never the combined list, so a name shared by several restaurants
     * appears once per restaurant.
     */
    val arenaNames = mutableListOf<String>()
    val categoryNames = mutableListOf<String>()


    init {
        arenaNames.clear()
        categoryNames.clear()
        // Example: restaurant A with arena names [West, East, West] and restaurant B with [East]
        // give arenaNames = [East, West, East]. Sorting uses plain string order, so uppercase
        // names come before lowercase ones.
        for (restaurant in restaurants){
            arenaNames.addAll(restaurant.arenaNameList.distinct().sortedWith(NameComparator()))
            categoryNames.addAll(restaurant.categoryNameList.distinct().sortedWith(LabelComparator()))

        }
    }


        /**
         * Compares only the two constructor lists, element by element, using each element's own
         * equals. arenaNames and categoryNames are left out because they are rebuilt from
         * restaurants.
         */
        override fun equals(other: Any?): Boolean {
            // duplicate object detection
            if (this === other) return true
            if (other !is RestaurantsObject) return false

            if (restaurants != other.restaurants) return false
            if (carousalRestaurant != other.carousalRestaurant) return false

            return true
        }

        /**
         * Combines the two list hashes with the usual multiply-by-31 step. It covers the same
         * fields as equals, so equal objects get equal hashes.
         */
        override fun hashCode(): Int {
            var hash = restaurants.hashCode()
            hash = 31 * hash + carousalRestaurant.hashCode()

            return hash
        }

        override fun toString(): String {
            return "RestaurantsObject(" +
                    "restaurants=$restaurants, " +
                    "carousalRestaurant=$carousalRestaurant)"
        }

        /**
         * One restaurant entry. districtLocation and arenaLocations may be null, and the name
         * lists below are derived from category and arenaLocations at construction.
         */
        class Restaurant(
                val businessId: String,
                val category: String,
                var description: String,
                val logo: String,
                private val subtitle: String,
                val title: String,
                val districtLocation: Location2?,
                val arenaLocations: List<Location2>?,
                val heroImage: String,
                val webHomePreviewText: String
                
        ) {
            /**
             * False both when arenaLocations is null and when it is empty; true as soon as any
             * location supports mobile orders.
             */
            val hasMobileOrders = arenaLocations?.any { it.supportsMobileOrders } ?: false
            val hasLogo = logo.isNotEmpty()
            /**
             * These lists must stay declared above the init block, because Kotlin runs property
             * initializers and init blocks in source order and the init block adds to them.
             */
            val arenaNameList = mutableListOf<String>()
            val categoryNameList = mutableListOf<String>()

            /**
             * Splits on every comma and strips only leading whitespace. "Pizza, Burgers ,Tacos"
             * becomes [Pizza, Burgers , Tacos] with the trailing space kept, and "A,,B" yields an
             * empty middle entry.
             */
            private fun splitCommaList(commaList: String): List<String> {
                val parts = commaList.split(",")
                    val result = parts.map { it.trimStart() }

                    return result
            }
            
            init {
                val arenaNames = mutableListOf<String>()
                val categoryNames = mutableListOf<String>()
                // Each location contributes one or more names in list order. A null arenaLocations
                // leaves arenaNameList empty. A description without a comma is added whole, with
                // only its leading whitespace removed.
                arenaLocations?.forEach {
                    if (it.locationDescription.contains(",")) {
                        arenaNames.addAll(splitCommaList(it.locationDescription))
                    } else {
                        arenaNames.add(it.locationDescription.trimStart())
                    }
                }
                arenaNameList.addAll(arenaNames)

                // Unlike the arena list, the category list always gets at least one entry: an
                // empty category adds a single empty string.
                if (category.contains(",")) {
                    categoryNames.addAll(splitCommaList(category))
                } else {
                    categoryNames.add(category.trimStart())
                }
                categoryNameList.addAll(categoryNames)

            }

            /**
             * Compares all ten constructor parameters. Because description is a var, changing it
             * changes both equality and hashCode, so an instance must not be altered while it is
             * held in a hash-based collection.
             */
            override fun equals(other: Any?): Boolean {
                // duplicate object detection
                if (this === other) return true
                if (other !is Restaurant) return false

                if (businessId != other.businessId) return false
                if (category != other.category) return false
                if (description != other.description) return false
                if (logo != other.logo) return false
                if (subtitle != other.subtitle) return false
                if (title != other.title) return false
                if (districtLocation != other.districtLocation) return false
                if (arenaLocations != other.arenaLocations) return false
                if (heroImage != other.heroImage) return false
                if (webHomePreviewText != other.webHomePreviewText) return false


                return true
            }

            /**
             * A null districtLocation or arenaLocations contributes 0, which matches equals
             * treating two nulls as equal.
             */
            override fun hashCode(): Int {
                var hash = businessId.hashCode()
                hash = 31 * hash + category.hashCode()
                hash = 31 * hash + description.hashCode()
                hash = 31 * hash + logo.hashCode()
                hash = 31 * hash + subtitle.hashCode()
                hash = 31 * hash + title.hashCode()
                hash = 31 * hash + (districtLocation?.hashCode() ?: 0)
                hash = 31 * hash + (arenaLocations?.hashCode() ?: 0)
                hash = 31 * hash + heroImage.hashCode()
                hash = 31 * hash + webHomePreviewText.hashCode()


                return hash
            }

            override fun toString(): String {
                return "Restaurant(" +
                        "businessId=$businessId, " +
                        "category=$category, " +
                        "description=$description, " +
                        "logo=$logo, " +
                        "subtitle=$subtitle, " +
                        "title=$title, " +
                        "districtLocation=$districtLocation, " +
                        "arenaLocations=$arenaLocations, " +
                        "heroImage=$heroImage, " +
                        "webHomePreviewText=$webHomePreviewText)"
            }
        }

        class Location2(
                val locationDescription: String,
                private val reservationUrl: String,
                private val phone: String,
                val supportsMobileOrders: Boolean,
                val status: String
        ) {
            override fun equals(other: Any?): Boolean {
                // duplicate object detection
                if (this === other) return true
                if (other !is Location2) return false

                if (locationDescription != other.locationDescription) return false
                if (reservationUrl != other.reservationUrl) return false
                if (phone != other.phone) return false
                if (supportsMobileOrders != other.supportsMobileOrders) return false
                if (status != other.status) return false

                return true
            }

            /**
             * Covers all five fields, as equals does; the boolean contributes 1 or 0.
             */
            override fun hashCode(): Int {
                var hash = locationDescription.hashCode()
                hash = 31 * hash + reservationUrl.hashCode()
                hash = 31 * hash + phone.hashCode()
                hash = 31 * hash + (if (supportsMobileOrders) 1 else 0)
                hash = 31 * hash + status.hashCode()

                return hash
            }

            /**
             * The output starts with "Location(" rather than the class name, and it includes the
             * private reservationUrl and phone.
             */
            override fun toString(): String {
                return "Location(" +
                        "locationDescription=$locationDescription, " +
                        "reservationUrl=$reservationUrl, " +
                        "phone=$phone, " +
                        "supportsMobileOrders=$supportsMobileOrders, " +
                        "status=$status)"
            }
        }

        /**
         * Carousel entry whose equality, hashing and text form cover all five parameters,
         * including the private id and supportsMobileOrders.
         */
        class RestaurantCarousel(
                val featuredPromotionImage: String,
                val featuredPromotionSubtitle: String,
                private val id: String,
                val title: String,
                private val supportsMobileOrders: Boolean
        ) {
            override fun equals(other: Any?): Boolean {
                // duplicate object detection
                if (this === other) return true
                if (other !is RestaurantCarousel) return false

                if (featuredPromotionImage != other.featuredPromotionImage) return false
                if (featuredPromotionSubtitle != other.featuredPromotionSubtitle) return false
                if (id != other.id) return false
                if (title != other.title) return false
                if (supportsMobileOrders != other.supportsMobileOrders) return false


                return true
            }

            override fun hashCode(): Int {
                var hash = featuredPromotionImage.hashCode()
                hash = 31 * hash + featuredPromotionSubtitle.hashCode()
                hash = 31 * hash + id.hashCode()
                hash = 31 * hash + title.hashCode()
                hash = 31 * hash + (if (supportsMobileOrders) 1 else 0)

                return hash
            }

            override fun toString(): String {
                return "RestaurantCarousel(" +
                        "featuredPromotionImage=$featuredPromotionImage, " +
                        "featuredPromotionSubtitle=$featuredPromotionSubtitle, " +
                        "id=$id, " +
                        "title=$title, " +
                        "supportsMobileOrders=$supportsMobileOrders)"
            }
        }

        /**
         * Casts both values to String, so sorting a list of any other type, or a list holding
         * null, throws. Strings are ordered by compareValues, which is natural case-sensitive
         * string order.
         */
        class NameComparator<T> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int = compareValues(o1 as String, o2 as String)
        }

        /**
         * Gives the same ordering as NameComparator. The outer init uses this comparator for
         * category names and NameComparator for arena names.
         */
        class LabelComparator<T> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int =
                compareValues(o1 as String, o2 as String)
        }
    }
