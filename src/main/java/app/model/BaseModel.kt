package app.model

/**
 * No members. Subclasses inherit identity equality from Any unless they override it.
 */
abstract class BaseModel
