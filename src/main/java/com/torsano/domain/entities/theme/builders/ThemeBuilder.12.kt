package com.torsano.domain.entities.theme.builders

import kotlinx.serialization.Serializable

@Serializable
class ThemeBuilder {
    
    private val colors: ColorsBuilder? = null
    private val search: SearchBuilder? = null
    private val lists: ListsBuilder? = null
    private val tiles: TilesBuilder? = null
    private val instructions: InstructionsBuilder? = null
    private val engagementUnits: EngagementUnitsBuilder? = null
    
    @Serializable
    abstract class StorytellerResource {
        
        @Serializable
        sealed class StorytellerFont private constructor() {
            
            /**
             * Weights use the standard CSS numeric scale, from 400 for regular up to 900 for
             * black, so nothing lighter than regular can be expressed.
             */
            enum class StorytellerFontWeight(val weight: Int) {
                REGULAR(400),
                MEDIUM(500),
                SEMI_BOLD(600),
                BOLD(700),
                HEAVY(800),
                BLACK(900)
            }
            
            @Serializable
            data class FontFile(val path: String,
                                val fonts: Map<StorytellerFontWeight, String?>): StorytellerFont()
            
            @Serializable
            data class FontResource(val resource: Int): StorytellerFont()
        }
        
    }
    
}
