/*
 * Stand-in server, written for this project: the endpoints of card types and customers' cards (issues 16, 12 J7), on Backend's in-memory state.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

public final class CardRoutes {

    private final Backend backend;
    /** The card types of every shop, and the cards customers hold. */
    public final List<CardType> cardTypes = new ArrayList<>();
    public final List<CustomerCard> customerCards = new ArrayList<>();

    CardRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
    }
}
