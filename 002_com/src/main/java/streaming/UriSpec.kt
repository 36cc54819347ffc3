package streaming

import android.net.Uri

/**
 * Where a stream is read from.
 */
class UriSpec(val uri: Uri)
