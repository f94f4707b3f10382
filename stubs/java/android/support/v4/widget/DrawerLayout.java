/*
 * Stand-in for the support library's DrawerLayout (not served by Maven Central): a FrameLayout
 * whose child with layout_gravity start is a drawer, hidden until opened, shown over the content
 * when open, and hidden again when closed or when the content around it is touched.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = buscarDrawer(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = buscarDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /**
     * No drawer on that side does nothing here; the support library throws
     * IllegalArgumentException, in closeDrawer too.
     */
    public void openDrawer(int gravity) {
        cambiar(buscarDrawer(gravity), true);
    }

    public void closeDrawer(int gravity) {
        cambiar(buscarDrawer(gravity), false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent evento) {
        View drawer = buscarDrawer(Gravity.START);
        if (drawer != null && drawer.getVisibility() == VISIBLE
                && evento.getActionMasked() == MotionEvent.ACTION_DOWN && evento.getX() > drawer.getRight()) {
            cambiar(drawer, false);
            return true;
        }
        return super.onInterceptTouchEvent(evento);
    }

    private void cambiar(View drawer, boolean abrir) {
        if (drawer == null || (drawer.getVisibility() == VISIBLE) == abrir) {
            return;
        }
        // Switches at once and notifies now; the library animates first.
        drawer.setVisibility(abrir ? VISIBLE : GONE);
        if (abrir) {
            drawer.bringToFront();
        }
        if (listener != null) {
            if (abrir) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    /** The child whose layout gravity is on the same side as the given one, LEFT and START alike. */
    private View buscarDrawer(int gravity) {
        int lado = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View hijo = getChildAt(i);
            int gravedad = ((LayoutParams) hijo.getLayoutParams()).gravity;
            if (gravedad != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(gravedad, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == lado) {
                return hijo;
            }
        }
        return null;
    }
}
