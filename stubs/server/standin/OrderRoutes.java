/*
 * Stand-in server, written for this project: the endpoints of bills, settling and orders (issues 17, 18), on Backend's in-memory state.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

public final class OrderRoutes {

    private final Backend backend;
    /** The sale orders of every shop. */
    public final List<Order> orders = new ArrayList<>();

    OrderRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
