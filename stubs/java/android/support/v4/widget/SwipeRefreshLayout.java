/*
 * Stand-in for the support library's SwipeRefreshLayout (not served by Maven Central): only its
 * listener interface, which the app implements.
 */
package android.support.v4.widget;

public class SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }
}
