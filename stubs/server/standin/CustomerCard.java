/*
 * Stand-in server, written for this project: a card a customer holds (CardRoutes keeps them): its balance for a
 * stored-value card, its remaining count for a count card.
 */
package standin;

import java.math.BigDecimal;
import java.time.LocalDate;

public final class CustomerCard {
    public final String id;
    public final Customer customer;
    public final CardType type;
    public String cardNo = "";
    public BigDecimal balance = BigDecimal.ZERO;
    /** Stored-value: the part of the balance that its type's gifts gave, spent last (shown as 赠送). */
    public BigDecimal gift = BigDecimal.ZERO;
    public int remaining;
    public LocalDate created = LocalDate.now();
    public boolean voided;

    CustomerCard(String id, Customer customer, CardType type) {
        this.id = id;
        this.customer = customer;
        this.type = type;
    }
}
