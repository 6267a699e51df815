/*
 * Stand-in server, written for this project: the endpoints of shop information and platform fees (issue 22), on Backend's in-memory state.
 */
package standin;

public final class ShopRoutes {

    private final Backend backend;

    ShopRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
