// Stand-in for the Baidu content SDK's internal web-content product (as the app names it; none exists in the stand-in).
package com.baidu.mobads.sdk.internal;

public abstract class ce implements at {
}
