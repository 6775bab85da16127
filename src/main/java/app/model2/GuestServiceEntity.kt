/*
 * Models a guest-service page: title, body, content items and contact entries, each pairing a
 * dataType string with a data record.
 */
package app.model2

data class GuestServiceEntity(
    val title :String,
    val body:String,
    val content :List<Content>,
    val contactInformation:List<ContactInformation>
){
    data class Content(val dataType:String,val data:DataInfo)
    data class ContactInformation(val dataType:String,val data:DataContactInfo)

    data class DataInfo(
        val cmsTitle:String,
        val title:String,
        val subTitle:String,
        val body:String,
        val itemName:String,
        val iconUrl:String
    )

    /**
     * Contact channels are nullable, so an entry may lack any of them.
     */
    data class DataContactInfo(
        val cmsTitle:String,
        val title:String,
        val phone:String?,
        val textMessage:String?,
        val email:String?,
        val subjectLine:String?
    )
}
