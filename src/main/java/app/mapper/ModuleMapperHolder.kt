/*
 * An injectable class that holds a private ModuleMapper and defines no members.
 */
package app.mapper

import com.daltafen.remote.mapper.ModuleMapper
import javax.inject.Inject

class ModuleMapperHolder @Inject constructor(
    private val moduleMapper: ModuleMapper
)
