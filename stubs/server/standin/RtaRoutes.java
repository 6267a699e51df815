/*
 * Stand-in server, written for this project: the endpoints of the alliance home and outreach (issue 23), on Backend's in-memory state.
 */
package standin;

public final class RtaRoutes {

    private final Backend backend;

    RtaRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
