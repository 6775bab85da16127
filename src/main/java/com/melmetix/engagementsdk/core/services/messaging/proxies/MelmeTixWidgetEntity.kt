package com.melmetix.engagementsdk.core.services.messaging.proxies

/** The widget that a life-cycle event is about: its id, kind and program, and when it was made. */
data class MelmeTixWidgetEntity(
    val id: String?,
    val kind: String?,
    val programId: String?,
    val createdAt: String?,
    val publishedAt: String?
)
