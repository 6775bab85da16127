/*
 * Request body with no fields, so it serializes as an empty object.
 */
package com.daltafen.remote.model.body

class GameDetailsBody
