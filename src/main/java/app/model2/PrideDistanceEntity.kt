/*
 * Lists success messages, each tied to a step count.
 */
package app.model2

data class PrideDistanceEntity(
    val prideDistanceList:List<DistanceMessage>
){
    data class DistanceMessage(val successMessage:String,val steps:Int)
}
