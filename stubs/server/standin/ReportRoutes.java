/*
 * Stand-in server, written for this project: the endpoints of reports, wages, performance, salary (issue 21), on Backend's in-memory state.
 */
package standin;

public final class ReportRoutes {

    private final Backend backend;

    ReportRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
