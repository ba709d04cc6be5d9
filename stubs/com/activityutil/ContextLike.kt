// Stand-in for the outside "activityutil" library's ContextLike: a context that a
// bring-to-front call hands back. Only what this project calls.
package com.activityutil

import android.content.Context

class ContextLike(val context: Context) {
    companion object
}
