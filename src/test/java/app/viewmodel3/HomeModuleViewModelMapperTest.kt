/*
 * Maps a contact, a bare string and two carousels that differ only in type, then checks the kinds
 * and order of the view models returned and that the first two wrap the original objects.
 */
package app.viewmodel3

import app.media.ArticleViewModel
import app.media.CarouselItemViewModel
import app.model.CarouselObject
import app.model.ContactInfo
import app.ui.AppConfigState
import app.viewmodel.ContentItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home feed turns each module the backend sends into the view model that shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeModuleViewModelMapperTest {

    private fun carousel(type: String) = CarouselObject("", type, "Highlights", "", "", "", "", emptyList(), "")

    @Test
    fun modulesKeepTheirOrderAndUnknownOnesAreDropped() {
        val contact = ContactInfo("phone", "Guest Services", "555", "", "", "")
        val small = carousel("small")
        val large = carousel("large")

        val modules = HomeModuleViewModelMapper(AppConfigState()).toViewModels(listOf(contact, "unknown", small, large))

        // Four inputs give three models: the string is dropped, the small carousel becomes an
        // ArticleViewModel and the large one a CarouselItemViewModel.
        assertEquals(
            listOf(ContentItemViewModel::class, ArticleViewModel::class, CarouselItemViewModel::class),
            modules.map { it::class }
        )
        // assertSame shows the module is wrapped, not copied.
        assertSame(contact, (modules[0] as ContentItemViewModel).data)
        assertSame(small, (modules[1] as ArticleViewModel).data)
    }
}
