/*
 * Empty request body with no fields; Gson writes it as {}.
 */
package com.daltafen.remote.model.body

class AddRemoveEventBody
