/*
 * Lists the page kinds a payload can name. Each label equals its serialized name, so "triviaQuiz"
 * decodes to QUIZ.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PageType(val label: String) {
  @SerialName("image")
  IMAGE("image"),

  @SerialName("video")
  VIDEO("video"),

  @SerialName("poll")
  POLL("poll"),

  @SerialName("triviaQuiz")
  QUIZ("triviaQuiz"),

  @SerialName("empty")
  EMPTY("empty");
}
