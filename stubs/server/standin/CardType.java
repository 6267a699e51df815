/*
 * Stand-in server, written for this project: a kind of membership card a shop sells (CardRoutes keeps them):
 * a stored-value card (cardType "1") with its amount and discount, or a count card (cardType "2") for an item.
 */
package standin;

import java.math.BigDecimal;

public final class CardType {
    public final String id;
    public final Backend.Shop shop;
    public final String cardType;
    public String name;
    /** What the card sells for (stored-value: the amount credited). */
    public BigDecimal price;
    /** Stored-value: the discount rate on items, e.g. 8.5; 10 for none. */
    public BigDecimal discount = BigDecimal.TEN;
    /** Months the card is valid; 0 for no limit. */
    public int months;
    /** Count card: its item and how many times. */
    public Backend.Item item;
    public int count;
    public boolean deleted;

    CardType(String id, Backend.Shop shop, String cardType, String name, BigDecimal price) {
        this.id = id;
        this.shop = shop;
        this.cardType = cardType;
        this.name = name;
        this.price = price;
    }
}
