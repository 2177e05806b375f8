// Stand-in for Anko's sdk25 click listener helper, which no registry here serves: a click
// listener that runs the block.
package org.jetbrains.anko.sdk25.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    // Anko launches the handler in a UI coroutine; here it is called directly.
    setOnClickListener { v -> handler(v) }
}
