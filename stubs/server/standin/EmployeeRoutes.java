/*
 * Stand-in server, written for this project: the endpoints of employees, positions, commissions (issues 19, 12 J8 J9), on Backend's in-memory state.
 */
package standin;

public final class EmployeeRoutes {

    private final Backend backend;

    EmployeeRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
