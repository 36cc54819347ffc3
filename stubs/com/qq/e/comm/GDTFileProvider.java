// Stand-in for the GDT ad SDK's file provider; the ad layer looks for this class to know the SDK is there.
package com.qq.e.comm;

public class GDTFileProvider {
}
