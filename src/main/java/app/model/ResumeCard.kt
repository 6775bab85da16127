package app.model

/**
 * A null order id or purchase date becomes an empty string, and the third argument is always true.
 */
class ResumeCard(val numberOfItems: Int, val resume: PurchaseOrder) : Event(resume.order.orderId ?: "", resume.order.dateOfPurchase ?: "", true)
