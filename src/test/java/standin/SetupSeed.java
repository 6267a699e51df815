package standin;

import java.math.BigDecimal;

/** Arranges the new shop 小满美甲 as its owner leaves the first setup's steps 1-3: an item, a card type, an employee. */
public final class SetupSeed {

    private SetupSeed() {
    }

    public static void stepsOneToThreeDone(Backend backend) {
        Backend.Shop shop = backend.shops.get("s3");
        Backend.Item item = new Backend.Item("i-s3", "g4", "法式美甲", "128");
        item.companyId = "c2";
        backend.items.put(item.id, item);
        CardType card = new CardType(backend.cards.newId("ct"), shop, "1", "美甲储值卡", new BigDecimal("500"));
        backend.cards.types.put(card.id, card);
        Backend.Employee employee = new Backend.Employee("e-s3", shop, "周婷", "婷婷", "助理", "3", "13900000031", "abc123", "0");
        employee.positionId = "p4";
        backend.employees.add(employee);
        shop.completeStatus = "4";
    }
}
