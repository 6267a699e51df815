/*
 * Stand-in server, written for this project: the endpoints of home page, hubs and the quiz game (issue 11), on Backend's in-memory state.
 */
package standin;

public final class HomeRoutes {

    private final Backend backend;

    HomeRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
