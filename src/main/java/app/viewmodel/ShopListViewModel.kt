/*
 * Loads shops through the injected use case and publishes them as list items. start posts an idle
 * resource and then runs the use case with ShopsObserver. ShopsObserver posts either a success
 * holding one ItemViewModel per shop or an error holding the exception.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.menu.ItemViewModel
import app.model.ShopDistrict
import app.usecase2.GetNotifications
import app.util.randomLong
import javax.inject.Inject
import timber.log.Timber
import model.BaseViewModel
import model.ListItem
import io.reactivex.observers.DisposableSingleObserver

class ShopListViewModel @Inject constructor(
    private val shopDistrict: GetNotifications
) : BaseViewModel()  {

    /**
     * Observers see idle, then success or error, each posted from whatever thread delivers it.
     */
    val shopsLiveData = MutableLiveData<Resource<List<ListItem>>>()

    override fun start() {
        shopsLiveData.postValue(Resource.idle())
        // Each call to start begins a new load with a fresh observer.
        shopDistrict.execute(ShopsObserver())
    }

    inner class ShopsObserver() : DisposableSingleObserver<ShopDistrict>() {
        override fun onSuccess(t: ShopDistrict) {
            Timber.tag(tag).d("Shops Result received ${t.shops.size}")
            val items = mutableListOf<ListItem>()
            t.shops.forEach { shop ->
                items.add(ItemViewModel(randomLong(), shop))
            }
            shopsLiveData.postValue(Resource.success(items))
        }

        override fun onError(e: Throwable) {
            // Logs only the localized message, then forwards the full throwable to observers.
            Timber.tag(tag).e(e.localizedMessage)
            shopsLiveData.postValue(Resource.error(e))
        }
    }

    companion object {
        /**
         * The tag is the literal text "javaClass".
         */
        val tag = "javaClass"
    }

}
