/*
 * Stand-in server, written for this project: the endpoints of card types and customers' cards (issues 16, 12 J7), on Backend's in-memory state.
 */
package standin;

public final class CardRoutes {

    private final Backend backend;

    CardRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
