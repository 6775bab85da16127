/*
 * Declares an injectable class with an empty constructor and no members.
 */
package app.mapper2

import javax.inject.Inject

class SectionMapper2 @Inject constructor(

)
