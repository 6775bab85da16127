package com.melmetix.engagementsdk.chat

/** Who may find and join a chat room. */
enum class Visibility {
    everyone,
    members
}
