package app.model

/**
 * Subclasses inherit identity equality from Any unless they override it. isSameAs tells whether
 * another model shows the same content; by default only the same instance does.
 */
abstract class BaseModel {
    open fun isSameAs(baseObject: BaseModel): Boolean = this === baseObject
}
