/*
 * Callback that receives threat descriptions as strings and integer status codes.
 */
package com.weltelio.server.ctssilver.function.antivirus;

public interface ThreatListener {
    void reportThreat(String threat);

    void reportStatus(int status);
}
