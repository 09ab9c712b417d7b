/*
 * Robolectric tests of the reading-task screen. One test serves stubs/api-data.txt from a local
 * server and checks the listed rows. One points the API at an address with no listener and checks
 * for an empty list and its error text. The last checks that the tips dialog passes the tapped
 * button to its callback and then goes away.
 */
package com.ralreza.prototype.readtask

import android.view.View
import android.widget.TextView
import com.ralreza.news.xiuyanniao.R
import com.ralreza.prototype.listScreen
import com.ralreza.prototype.open
import com.ralreza.prototype.rows
import com.ralreza.prototype.setApiUrl
import com.ralreza.prototype.startServer
import com.ralreza.prototype.tapTipsButton
import com.ralreza.prototype.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReadTaskTest {

    private fun open() = open(ReadTaskActivity::class.java) { ReadTaskActivity.start(it, null) }.get()

    @Test
    fun showsTheReadingItemsOfTheServer() {
        val server = startServer(File("stubs/api-data.txt"))
        try {
            val screen = open().listScreen()
            // rows() stays null until the load has finished, so the test polls before it compares.
            waitUntil { screen.rows() != null }
            assertEquals(listOf("今日要闻  +10", "财经早报  +20", "体育快讯  +15"), screen.rows())
        } finally {
            server.stop()
        }
    }

    @Test
    fun showsTheErrorWhenTheServerCannotBeReached() {
        // Nothing normally listens on loopback port 1, so the connection is refused, and the later
        // assertion expects "refused" in the shown error.
        setApiUrl("http://127.0.0.1:1")
        val screen = open().listScreen()
        waitUntil { screen.rows() != null }
        assertEquals(emptyList<String>(), screen.rows())
        val message = (screen.listView.emptyView as TextView).text.toString()
        assertTrue(message, message.contains("refused"))
    }

    @Test
    fun tipsDialogHandsTheTappedButtonToTheListenerAndCloses() {
        // No server runs here, so the screen's own load fails and does not affect the dialog under
        // test.
        setApiUrl("http://127.0.0.1:1")
        val activity = open()
        var tapped: View? = null
        ReadTaskTipsDialog.show(activity.supportFragmentManager) { tapped = it }
        tapTipsButton(activity, R.id.btn2)
        assertEquals(R.id.btn2, tapped!!.id)
        // The tag lookup gives null only once the dialog has removed itself after calling the
        // listener.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ReadTaskTipsDialog"))
    }
}
