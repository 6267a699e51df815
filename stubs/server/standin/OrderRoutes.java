/*
 * Stand-in server, written for this project: the endpoints of bills, settling and orders (issues 17, 18), on Backend's in-memory state.
 */
package standin;

public final class OrderRoutes {

    private final Backend backend;

    OrderRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
