/*
 * Stand-in server, written for this project: the endpoints of bookings (issue 20), on Backend's in-memory state.
 */
package standin;

public final class BookingRoutes {

    private final Backend backend;

    BookingRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
