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
    /** Stored-value: the amount given on top of the price. */
    public BigDecimal gift = BigDecimal.ZERO;
    /** Stored-value: the discount rate on items in percent as the app sends it, e.g. 85; 100 for none. */
    public BigDecimal discount = new BigDecimal("100");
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
