// Stand-in for the GDT ad SDK's data of a served express ad (no ad is ever served).
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    String getDesc();

    int getAdPatternType();

    int getECPM();

    String getECPMLevel();
}
