// Stand-in for Simple-Commons' Activity extension (not served) in the form the click dispatchers call it.
package com.simplemobiletools.commons.extensions

import android.app.Activity

fun 笔(activity: Activity, url: String) = activity.笔(url)
