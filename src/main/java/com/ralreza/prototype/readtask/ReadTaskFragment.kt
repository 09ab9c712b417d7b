/*
 * Shows the read-task items as text rows of title and reward, loading them once when the view is
 * created. The presenter comes from the App component. It is attached before getItems so that its
 * reply finds a view, and it is detached when the view goes.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.ListFragment
import android.view.View
import android.widget.ArrayAdapter
import com.ralreza.prototype.App
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.RouteProto

class ReadTaskFragment : ListFragment(), ReadTaskContract.View {

    companion object {
        @JvmStatic
        fun newInstance(route: RouteProto.Route?): ReadTaskFragment {
            val fragment = ReadTaskFragment()
            // Only the route bytes are stored, under the key BaseActivity reads from its intent; a
            // null route stores null.
            fragment.arguments = Bundle().apply { putByteArray("arg_base_route", route?.toByteArray()) }
            return fragment
        }
    }

    private lateinit var presenter: ReadTaskContract.Presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = (requireActivity().application as App).component.readTaskPresenter()
        presenter.attach(this)
        presenter.getItems()
    }

    override fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?) {
        // On success the exception is null, which clears the empty text; on failure its message
        // shows in place of the empty list.
        setEmptyText(exception?.message)
        listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                items.orEmpty().map { "${it.title}  +${it.reward}" })
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }
}
