package com.melmetix.engagementsdk.core.services.network

/** The HTTP method of a remote call; its name is the method sent. */
enum class RequestType {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE
}
