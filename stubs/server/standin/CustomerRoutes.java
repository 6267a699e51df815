/*
 * Stand-in server, written for this project: the endpoints of customers (issue 15), on Backend's in-memory state.
 */
package standin;

public final class CustomerRoutes {

    private final Backend backend;

    CustomerRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
