/*
 * Gson type token that names Unit as the target type.
 */
package com.melmetix.engagementsdk.reaction.repository

import com.google.gson.reflect.TypeToken

internal class DeleteUserReactionTypeToken : TypeToken<Unit>()
