/*
 * Request body holding an optional email, stored in a private field.
 */
package com.daltafen.remote.model.body

class LogoutUserBody(email: String? = null) {
  private var email: String? = email
}
