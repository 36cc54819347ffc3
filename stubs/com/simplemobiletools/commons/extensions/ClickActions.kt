// Stand-in for Simple-Commons' Activity extension (not served) that the app's click dispatchers
// call: open a web address.
package com.simplemobiletools.commons.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

fun Activity.笔(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, url, Toast.LENGTH_SHORT).show()
    }
}
