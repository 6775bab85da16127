/*
 * Shows a searchable list of visitor-guide entries backed by a VisitorInfoViewModel shared through
 * the parent fragment. onCreate starts the view model and refreshes the adapter each time
 * viewModelsLiveData reports success. onCreateView builds the list, the adapter and the search
 * box. Search text goes to applyFilter on every change and on submit, and closing the search calls
 * reset. Tapping an entry clears visitorInfoLiveData and then opens that entry's HTML content
 * through the activity's navigator.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.adapter.VisitorInfoAdapter
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.databinding.SearchBarBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.inject.ListItemPresenter
import app.viewmodel.VisitorInfoViewModel

class VisitorInfoFragment : BaseTopBarFragment(), ListItemPresenter {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var homeModuleCallBacker: HomeModuleCallBacker
    @Inject lateinit var viewModelFactory: ViewModelFactory
    private var recyclerView: RecyclerView? = null
    /**
     * Created in onCreateView; the observer registered in onCreate calls notifyDataSetChanged on
     * it, so it must be set before a successful result is delivered.
     */
    lateinit var adapter: VisitorInfoAdapter

    private val visitorInfoViewModel: VisitorInfoViewModel by lazy {
        // Keyed to the parent fragment, so other children of the same parent share this instance
        // and its state. requireParentFragment throws if this fragment is not nested.
        ViewModelProvider(requireParentFragment(), viewModelFactory)[VisitorInfoViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // gswActivity can be null here, and then no trail entry is added.
        gswActivity?.appendClassTrail(VisitorInfoFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        visitorInfoViewModel.run {
            start()
            viewModelsLiveData.observe(this@VisitorInfoFragment) {
                // Only successful results refresh the list; failed results leave the adapter
                // unchanged.
                if (it.isSuccess) adapter.notifyDataSetChanged()
            }
        }
    }

    /* Inflation */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: SearchBarBinding? = DataBindingUtil.inflate(inflater, R.layout.fragment_visitor_info, container, false)
        binding?.let {
            it.lifecycleOwner = this@VisitorInfoFragment
            it.state = visitorInfoViewModel
            setupTopBarWithTitleOnly(getString(R.string.visitor_title), it.root)
            setRetryListener(visitorInfoViewModel, it.root)
            setCloseButtonIcon(R.drawable.ic_back_arrow,it.root)
            it.listItem = this@VisitorInfoFragment

            recyclerView = it.recyclerView
            val layoutManager = LinearLayoutManager(requireContext())
            it.recyclerView.layoutManager = layoutManager
            // Marks the RecyclerView's own size as unaffected by adapter changes, so content
            // updates do not force the parent to lay out again.
            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.itemAnimator = DefaultItemAnimator()
            adapter = VisitorInfoAdapter {
                // Inside this lambda, it is the tapped adapter item, not the binding.
                // postValue(null) clears the selection asynchronously, and then the item's value
                // and key are passed, in that order, to openHtmlContent.
                visitorInfoViewModel.visitorInfoLiveData.postValue(null)
                gswActivity?.gswNavigator?.openHtmlContent(it.value, it.key)
            }
            it.recyclerView.adapter = adapter

            setupSearchView(it.searchView)
        }
        return binding?.root
    }

    /* Cleanup */
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view's RecyclerView while the fragment instance may live on; the
        // next onCreateView assigns a new one.
        recyclerView = null
    }
    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this screen is recorded as a new view.
        analytics.trackScreenView(this, "Visitor Guide")
    }

    /**
     *  Search
     */
    private fun setupSearchView(searchView: SearchView) {
        val searchIcon = searchView.findViewById(androidx.biometric.R.id.search_button) as ImageView
        searchIcon.setColorFilter(ContextCompat.getColor(searchView.context, R.color.lightGray5))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                visitorInfoViewModel.applyFilter(query)
                return true
            }
            // Filtering on each change makes the list follow typing as it happens, and cleared
            // text is passed through to applyFilter too.
            override fun onQueryTextChange(newText: String): Boolean {
                visitorInfoViewModel.applyFilter(newText)
                return true
            }
        })

        searchView.setOnCloseListener {
            visitorInfoViewModel.reset()
            // Returning false lets SearchView carry out its default close handling after the
            // filter has been reset.
            return@setOnCloseListener false
        }
    }
}
