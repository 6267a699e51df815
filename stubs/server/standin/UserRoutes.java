/*
 * Stand-in server, written for this project: the endpoints of sign-up, forgotten password, the user's own profile (issue 13), on Backend's in-memory state.
 */
package standin;

public final class UserRoutes {

    private final Backend backend;

    UserRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
