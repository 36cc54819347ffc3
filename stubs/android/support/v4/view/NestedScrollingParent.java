// Stand-in for the pre-AndroidX support interface that the served SmartRefreshLayout (refresh-layout-kernel 2.1.0,
// not jetified) names as its supertype; javac needs the type to resolve calls on the layout. Its methods are the
// layout's own.
package android.support.v4.view;

public interface NestedScrollingParent {
}
