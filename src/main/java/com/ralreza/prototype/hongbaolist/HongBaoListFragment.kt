/*
 * Lists the HongBao items of one group as text rows and turns user actions into presenter calls.
 * Creating the view asks for a fresh first page, the footer button asks for the next page, each
 * resume asks for newer items, and a row tap asks for a grab. The presenter answers through the
 * View callbacks, which edit hongBaos and then rebuild every row from it, so row i always shows
 * hongBaos[i].
 */
package com.ralreza.prototype.hongbaolist

import android.os.Bundle
import android.support.v4.app.ListFragment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import com.ralreza.prototype.App
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.RouteProto
import java.io.Serializable

class HongBaoListFragment : ListFragment(), HongBaoListContract.View {

    companion object {
        const val ARG_HONGBAO_GROUP = "arg_hongbao_group"

        /** The group comes as HongBaoGroup bytes. */
        fun create(route: RouteProto.Route?, group: Serializable?): HongBaoListFragment {
            val fragment = HongBaoListFragment()
            fragment.arguments = Bundle().apply {
                putByteArray("arg_base_route", route?.toByteArray())
                putSerializable(ARG_HONGBAO_GROUP, group)
            }
            return fragment
        }
    }

    private lateinit var presenter: HongBaoListContract.Presenter
    private lateinit var group: HongBaoProto.HongBaoGroup
    private val hongBaos = ArrayList<HongBaoProto.HongBao>()
    private lateinit var adapter: ArrayAdapter<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The group argument must be HongBaoGroup bytes stored as a Serializable; a missing value
        // fails the ByteArray cast.
        group = HongBaoProto.HongBaoGroup.parseFrom(arguments!!.getSerializable(ARG_HONGBAO_GROUP) as ByteArray)
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1)
        listView.addFooterView(Button(requireContext()).apply {
            text = "more"
            setOnClickListener { presenter.getList(group.id, false) }
        })
        listAdapter = adapter
        presenter = (requireActivity().application as App).component.hongBaoListPresenter()
        presenter.attach(this)
        presenter.getList(group.id, true)
    }

    override fun onResume() {
        super.onResume()
        if (hongBaos.isNotEmpty()) {
            // Index 0 holds the newest item, so only items newer than it are asked for; with no
            // rows yet, nothing is sent.
            presenter.getLeast(group.id, hongBaos[0].id)
        }
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        presenter.qiang(hongBaos[position].id)
    }

    override fun onGetList(append: Boolean, hongBaoList: List<HongBaoProto.HongBao>?, exception: Exception?) {
        // A refresh that fails still clears the rows, because the list is then null and the
        // exception only shows a toast.
        if (!append) hongBaos.clear()
        hongBaos.addAll(hongBaoList.orEmpty())
        exception?.let { toast(it.message) }
        showRows()
    }

    override fun onGetLeastHongBao(hongbao: HongBaoProto.HongBao?, exception: Exception?) {
        if (hongbao != null) {
            // A null item leaves the rows unchanged, whether no newer item exists or the request
            // failed.
            hongBaos.add(0, hongbao)
            showRows()
        }
    }

    override fun onQiangResult(response: HongBaoProto.QiangHongBaoResponse?, exception: Exception?) {
        // A reply without an exception always carries a parsed response here, hence the !!; an
        // amount of 100 shows as "+100".
        toast(exception?.message ?: "+${response!!.amount}")
    }

    private fun toast(text: String?) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    private fun showRows() {
        adapter.clear()
        adapter.addAll(hongBaos.map { "${it.title}  ${it.amount}  x${it.count}" })
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }
}
