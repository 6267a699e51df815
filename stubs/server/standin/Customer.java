/*
 * Stand-in server, written for this project: a shop's customer (CustomerRoutes keeps them).
 */
package standin;

import java.time.LocalDate;

public final class Customer {
    public final String id;
    public final Backend.Shop shop;
    /** The customer's number within the company, shown as 编号. */
    public final String code;
    public String name;
    public String cellPhone;
    /** "0" female, "1" male, as the app sends Gener. */
    public String gender;
    public String birthYear = "";
    public String birthMonth = "";
    public String birthDay = "";
    /** "1" starred. */
    public String starYn = "0";
    public LocalDate created = LocalDate.now();

    Customer(String id, Backend.Shop shop, String name, String cellPhone, String gender) {
        this.id = id;
        this.shop = shop;
        this.code = "KH" + id.replaceAll("\\D", "");
        this.name = name;
        this.cellPhone = cellPhone;
        this.gender = gender;
    }
}
