/*
 * Holds the UI state for a flow-sort screen, which is just a nullable month flow string.
 */
package com.weltelio.server.ctssilver.function.flow

data class JSFlowSortActivityUiState(val monthFlow: String?)
