package com.torsano.pager

public class TitleTextUpdater(private val fragment: StoryFragment) {
  public suspend fun update(text: String) {
    // Throws when the fragment's binding is null.
    fragment.binding!!.titleView.text = text
  }
}
