// Stand-in for Anko (org.jetbrains.anko), which no registry here serves: the view lookup and the
// background-then-UI-thread helpers that the app calls.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import android.view.View
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()
private val mainHandler = Handler(Looper.getMainLooper())

/** Runs the task on a background thread; uiThread inside it posts back to the main thread. */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> { context.task() }
}

/** Posts f to the main thread with the receiver, if the receiver is still alive; false if not. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f(ref)
    } else {
        // Anko posts f with the receiver it already holds; this re-reads the weak reference and
        // skips f if the receiver was collected meanwhile.
        mainHandler.post { weakRef.get()?.let(f) }
    }
    return true
}
