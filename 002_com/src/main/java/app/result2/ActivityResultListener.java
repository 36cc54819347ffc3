/*
 * Single-method callback that takes a request code and result intent and returns a boolean.
 */
package app.result2;

import android.content.Intent;

public interface ActivityResultListener {
    boolean handleResult(int requestCode, Intent data);
}
