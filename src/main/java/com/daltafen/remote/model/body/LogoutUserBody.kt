package com.daltafen.remote.model.body

class LogoutUserBody {
  /**
   * Gson reads fields directly, so this private field is serialized without a getter.
   */
  private var email: String? = null
}
