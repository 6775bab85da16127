/*
 * Sets the primary button's text; throws if the fragment's binding is null.
 */
package com.torsano.pager

public class TitleTextUpdater(private val fragment: StoryFragment) : suspend (String) -> Unit {
  public override suspend fun invoke(text: String) {
    fragment.binding!!.primaryButton.text = text
  }
}
