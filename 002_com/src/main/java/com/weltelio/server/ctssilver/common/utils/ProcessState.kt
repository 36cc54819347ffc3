/*
 * Holds one mutable State, emitted through ProcessObservable's stateLiveData.
 */
package com.weltelio.server.ctssilver.common.utils

class ProcessState(var state: State)
