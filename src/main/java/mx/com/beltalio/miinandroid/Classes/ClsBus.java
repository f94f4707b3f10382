/*
 * Holds one process-wide Otto Bus through which the services and screens exchange their Call and
 * End events.
 */
package mx.com.beltalio.miinandroid.Classes;

import com.squareup.otto.Bus;

public final class ClsBus {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    private ClsBus() {
    }
}
