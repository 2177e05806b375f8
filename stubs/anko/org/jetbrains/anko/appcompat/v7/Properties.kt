// Stand-in for Anko's appcompat-v7 Toolbar property, which no registry here serves: sets the
// title from a string resource (write-only, as in Anko).
package org.jetbrains.anko.appcompat.v7

import android.support.v7.widget.Toolbar

var Toolbar.titleResource: Int
    get() = throw UnsupportedOperationException("'titleResource' property does not have a getter")
    set(value) = setTitle(value)
