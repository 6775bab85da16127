/*
 * Maps an Int key to Quarters, each holding a list of Event records.
 */
package app.model2

data class PlayByPlayEntity(val quarters:Map<Int, Quarters>) {
    /**
     * The list is mutable and defaults empty, so events can be appended after creation.
     */
    data class Quarters(val events:MutableList<Event> = mutableListOf())
    data class Event(val evt:Int, val cl:String, val de:String,
                     val etype:Int, val hs:Int, val vs:Int, val scoringPlay:Boolean, val teamID:Int)
}
