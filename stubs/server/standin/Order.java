/*
 * Stand-in server, written for this project: a sale order of a shop (OrderRoutes keeps them): its lines with their
 * serving staff, open until settled with its payments; a card sale is an order too.
 */
package standin;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class Order {
    /** "0" open, "1" settled, "2" void. */
    public String status = "0";
    public final String id;
    public final Backend.Shop shop;
    public Customer customer;
    public LocalDateTime created = LocalDateTime.now();
    public LocalDateTime settled;
    public final List<Line> lines = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();

    public Order(String id, Backend.Shop shop) {
        this.id = id;
        this.shop = shop;
    }

    /** One item of the order, or a card sold, with its count, amount and staff. */
    public static final class Line {
        public final String id;
        public Backend.Item item;
        public CardType card;
        public int count = 1;
        /** A card line that tops up a card the customer holds, rather than selling one. */
        public boolean recharge;
        public BigDecimal amount;
        public final List<Backend.Employee> staff = new ArrayList<>();

        public Line(String id) {
            this.id = id;
        }
    }

    /** How (part of) the order was paid: a payment method, and the customer's card when one was used. */
    public static final class Payment {
        public final String methodId;
        public final CustomerCard card;
        public final BigDecimal amount;

        public Payment(String methodId, CustomerCard card, BigDecimal amount) {
            this.methodId = methodId;
            this.card = card;
            this.amount = amount;
        }
    }
}
