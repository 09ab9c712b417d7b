package com.ralreza.prototype

import com.ralreza.news.xiuyanniao.R
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.hongbaolist.HongBaoListActivity
import com.ralreza.prototype.readtask.ReadTaskActivity
import com.ralreza.prototype.readtask.ReadTaskTipsDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start example: Robolectric hosts the app. Starts the stand-in API server on -Dstub.data, opens both
 * screens for the group -Dgroup and prints their rows, then shows the tips dialog and taps btn1.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {

    @Test
    fun run() {
        val data = File(System.getProperty("stub.data", "stubs/api-data.txt"))
        // The default group is the second field of the first line starting with "hongbao|"; if the
        // file has no such line, first throws before anything starts.
        val firstGroup = data.readLines().first { it.startsWith("hongbao|") }.split("|")[1]
        val group = HongBaoProto.HongBaoGroup.newBuilder().setId(System.getProperty("group", firstGroup).toInt()).build()
        val server = startServer(data)
        println("stand-in API server: ${server.url}")

        // Both activities are opened with a null route, so their fragments store null route bytes.
        val readTask = open(ReadTaskActivity::class.java) { ReadTaskActivity.start(it, null) }.get()
        waitUntil { readTask.listScreen().rows() != null }
        println("ReadTaskActivity:")
        readTask.listScreen().rows()!!.forEach { println("  $it") }

        val hongBaoList = open(HongBaoListActivity::class.java) { HongBaoListActivity.start(it, null, group) }.get()
        waitUntil { hongBaoList.listScreen().rows()!!.isNotEmpty() }
        println("HongBaoListActivity, group ${group.id}:")
        hongBaoList.listScreen().rows()!!.forEach { println("  $it") }

        ReadTaskTipsDialog.show(readTask.supportFragmentManager) {
            println("ReadTaskTipsDialog: the listener got ${readTask.resources.getResourceEntryName(it.id)}")
        }
        // The dialog is opened on the read-task activity, so the tap looks it up there by its tag.
        tapTipsButton(readTask, R.id.btn1)
        server.stop()
    }
}
