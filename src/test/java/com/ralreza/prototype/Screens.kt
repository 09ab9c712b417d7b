package com.ralreza.prototype

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.support.v4.app.FragmentActivity
import android.support.v4.app.ListFragment
import apistub.ApiStubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

fun setApiUrl(url: String) {
    RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.APPLICATION_ID, Context.MODE_PRIVATE)
        .edit().putString("api_url", url).commit()
}

/** Starts the stand-in API server on [data] and points the app's "api_url" setting at it. */
fun startServer(data: File): ApiStubServer = ApiStubServer(data).start().also { setApiUrl(it.url) }

/** Calls [start] from a launcher activity, then shows the activity of [type] that it asked for. */
fun <T : Activity> open(type: Class<T>, start: (Context) -> Unit): ActivityController<T> {
    val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
    start(launcher)
    return Robolectric.buildActivity(type, shadowOf(launcher).nextStartedActivity).setup()
}

fun FragmentActivity.listScreen() = supportFragmentManager.findFragmentById(android.R.id.content) as ListFragment

fun ListFragment.rows() = listAdapter?.let { adapter -> (0 until adapter.count).map { adapter.getItem(it).toString() } }

/** Waits for the tips dialog on [activity], taps its button [id] and lets the tap finish. */
fun tapTipsButton(activity: FragmentActivity, id: Int) {
    waitUntil { activity.supportFragmentManager.findFragmentByTag("ReadTaskTipsDialog")?.view != null }
    activity.supportFragmentManager.findFragmentByTag("ReadTaskTipsDialog")!!.view!!.findViewById<View>(id)!!.performClick()
    waitUntil { true }
}

/** Runs the main looper until [done] holds, for at most ten seconds. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
