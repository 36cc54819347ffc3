// Stand-in for the Baidu ad SDK's concrete native ad type (the stand-in loader never serves one).
package com.baidu.mobads.sdk.api;

public interface XAdNativeResponse extends NativeResponse {
}
