/*
 * Stand-in server, written for this project: a sale order of a shop (OrderRoutes keeps them): its lines with their
 * serving staff, open until settled with its payments; a card sale is an order too.
 */
package standin;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    /** The order number shown to people, e.g. 202612170001. */
    public String seqCode = "";
    /** The booking the bill was opened from, if any. */
    public String bookingId = "";
    /** An amount the owner set instead of the computed one when settling (empty: none). */
    public String ownerChangedPrice = "";
    /** The sales settling added (one per serving staff and line), taken back when the order is voided. */
    public final List<Backend.Sale> sales = new ArrayList<>();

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
        /** What is paid for the line (after a card's discount, or as changed on the keypad). */
        public BigDecimal amount;
        public final List<Backend.Employee> staff = new ArrayList<>();
        /** The line's payment: system method ("1" member card, "2".."5" cash-like, "6" free), company method, card. */
        public String systemPaymentMethodId = "2";
        public String companyPaymentMethodId = "";
        public CustomerCard customerCard;
        public String discountRate = "";
        public String remark = "";
        /**
         * Each serving employee's performance (业绩, which the app sends as commisionAmount) and commission (提成,
         * which it sends as bonusAmount) on this line.
         */
        public final Map<Backend.Employee, BigDecimal> performance = new LinkedHashMap<>();
        public final Map<Backend.Employee, BigDecimal> commission = new LinkedHashMap<>();

        public Line(String id) {
            this.id = id;
        }

        /** The line's price before any discount: unit price times count. */
        public BigDecimal price() {
            BigDecimal unit = item != null ? item.price : card != null ? card.price : BigDecimal.ZERO;
            return unit.multiply(BigDecimal.valueOf(count));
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

    /** What was paid in all, or the lines' amounts while the order is open. */
    public BigDecimal total() {
        BigDecimal sum = BigDecimal.ZERO;
        if (!payments.isEmpty()) {
            for (Payment payment : payments) {
                sum = sum.add(payment.amount);
            }
            return sum;
        }
        for (Line line : lines) {
            sum = sum.add(line.amount);
        }
        return sum;
    }
}
