/*
 * Holds the full detail record for one retail store, covering its text, contact data, images,
 * location, seven hours strings, a nested carousel content entity and sharing fields.
 */
package app.model2

data class RetailStoreDetailsEntity(val businessId: String,
                                    val title: String,
                                    val subtitle: String,
                                    val category: String,
                                    val description: String,
                                    val locationDescription: String,
                                    val logo: String,
                                    val phone: String,
                                    val website: String,
                                    val heroImage: String,
                                    val mapImage: String,
                                    val location: String,
                                    val locationType: String,
                                    val hours_0: String,
                                    val hours_1: String,
                                    val hours_2: String,
                                    val hours_3: String,
                                    val hours_4: String,
                                    val hours_5: String,
                                    val hours_6: String,
                                    val content: CarouselModuleEntity,
                                    val shareUrl: String,
                                    val contentId: String,
                                    val webHomePreviewText: String)
