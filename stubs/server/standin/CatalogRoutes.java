/*
 * Stand-in server, written for this project: the endpoints of item groups, items, tags, pictures, quick-bill items, price list (issues 14, 12 J6, 11 J12), on Backend's in-memory state.
 */
package standin;

public final class CatalogRoutes {

    private final Backend backend;

    CatalogRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
