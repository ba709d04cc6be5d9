// Stand-in for the outside "activityutil" library's ActivityManagerProxy: only the listener
// type this project implements.
package com.activityutil

interface ActivityManagerProxy {
    interface BringToFrontListener {
        fun onContextReady(context: ContextLike)

        fun onFinished(flag: Boolean)
    }
}
