/*
 * Switches the header between the title and the search container, then colors the title from the
 * banner theme of the fragment's endpoint. A dark theme gives the palette's primary color, and any
 * other theme gives its secondary color.
 */
package com.torsano.categorydetails

import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import app.flow.factory.Endpoint
import com.torsano.ui.pager.clips.categorydetails.CategoryDetailsFragment
import databinding.CategoryDetailsBinding

internal fun CategoryDetailsBinding.updateTextColor(visible: Boolean, fragment: CategoryDetailsFragment) {
   // The title and the search container always get opposite states, with 0 as Android's
   // View.VISIBLE and 8 as View.GONE, so only one of them shows.
   titleView.setVisibility(if (visible) 0 else 8);
   searchContainer.setVisibility(if (visible) 8 else 0);
   val textColor: Int;
   // Each branch repeats the same lookup chain. scopeLazy must hold an Endpoint and the component
   // must be an EndpointComponent, or the casts throw ClassCastException.
   if (
      ((ComponentHolder2.storytellerComponent() as AppComponent)
         .preferences
         .componentFor(fragment.scopeLazy.value as Endpoint) as EndpointComponent)
         .banner
         .themeFor(fragment.requireContext())
         .isDark()
   ) {
      textColor = ((ComponentHolder2.storytellerComponent() as AppComponent)
         .preferences
         .componentFor(fragment.scopeLazy.value as Endpoint) as EndpointComponent)
         .banner
         .themeFor(fragment.requireContext())
         .palette()
         .primary()
         .toColorInt();
   } else {
      textColor = ((ComponentHolder2.storytellerComponent() as AppComponent)
         .preferences
         .componentFor(fragment.scopeLazy.value as Endpoint) as EndpointComponent)
         .banner
         .themeFor(fragment.requireContext())
         .palette()
         .secondary()
         .toColorInt();
   }

   titleText.setTextColor(textColor);
}
