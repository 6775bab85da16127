package app.model

/**
 * A null order title or subtitle becomes an empty string, and the third argument is always true.
 */
class ResumeCard(val numberOfItems: Int, val resume: PurchaseOrder) : LocationState(resume.order.title ?: "", resume.order.subtitle ?: "", true)
