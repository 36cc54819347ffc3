/*
 * An empty androidx FileProvider subclass; all URI-granting behaviour comes from FileProvider
 * itself.
 */
package com.weltelio.server.ctssilver.function.document;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.FileProvider;

@kotlin.Metadata
@StabilityInferred(parameters = 0)
public class FMFileProvider extends FileProvider {
}
