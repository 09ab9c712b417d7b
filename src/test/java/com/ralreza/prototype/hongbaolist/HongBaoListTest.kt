package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.listScreen
import com.ralreza.prototype.open
import com.ralreza.prototype.rows
import com.ralreza.prototype.startServer
import com.ralreza.prototype.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HongBaoListTest {

    private val data = File.createTempFile("api-data", ".txt").apply { writeText(File("stubs/api-data.txt").readText()) }
    private val server = startServer(data)
    private val controller = open(HongBaoListActivity::class.java) {
        HongBaoListActivity.start(it, null, HongBaoProto.HongBaoGroup.newBuilder().setId(1).build())
    }
    private val screen = controller.get().listScreen()

    @After
    fun stop() {
        server.stop()
        data.delete()
    }

    /**
     * Rows read "title  amount  xcount", so the text before the first double space is the title.
     */
    private fun titles() = screen.rows()!!.map { it.substringBefore("  ") }

    @Test
    fun showsTheNewestTenThenMoreThenANewerPacketOnTop() {
        waitUntil { screen.rows()!!.isNotEmpty() }
        assertEquals(listOf("幸运红包  1200  x6", "评论红包  250  x5"), screen.rows()!!.take(2))
        assertEquals(10, screen.rows()!!.size)

        // Position 10 is the footer button after the ten rows, so clicking it asks for the next
        // page; the test expects two more rows.
        screen.listView.adapter.getView(10, null, screen.listView).performClick()
        waitUntil { screen.rows()!!.size == 12 }
        assertEquals(listOf("早安红包", "新人红包"), titles().takeLast(2))

        // After two items are appended, pause and resume make onResume call getLeast with the top
        // row's id; the test expects only 加急红包 to arrive, on top of 13 rows.
        data.appendText("hongbao|1|20|加急红包|100|1\nhongbao|2|21|别组红包|100|1\n")
        controller.pause().resume()
        waitUntil { screen.rows()!!.size == 13 }
        assertEquals("加急红包", titles()[0])
    }

    @Test
    fun grabShowsTheAmountThenTheServersMessageWhenNoShareIsLeft() {
        waitUntil { screen.rows()!!.isNotEmpty() }
        // The test expects 签到红包 to allow a single grab: the first grab toasts its amount, and the
        // second toasts the server's message carried by an ApiException.
        val oneShare = titles().indexOf("签到红包")
        screen.listView.performItemClick(screen.listView.adapter.getView(oneShare, null, screen.listView), oneShare, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("+100", ShadowToast.getTextOfLatestToast())

        screen.listView.performItemClick(screen.listView.adapter.getView(oneShare, null, screen.listView), oneShare, 0)
        // This waits for a toast other than "+100", because the latest toast keeps that text until
        // the second reply arrives.
        waitUntil { ShadowToast.getTextOfLatestToast() != "+100" }
        assertEquals("No share left", ShadowToast.getTextOfLatestToast())
    }
}
