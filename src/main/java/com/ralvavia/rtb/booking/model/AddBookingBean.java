/*
 * Keeps one shared, mutable record of a booking being put together: customer details, a star flag
 * and constellation, the chosen project, a free-form forJson string, an employee code, a result
 * state and a day/night int. Code reaches it through getInstance, which builds the record on first
 * use and then keeps returning it, so values set in one place stay visible to later readers.
 * clearData swaps in a new empty record, and anyone still holding the old reference keeps seeing
 * the old values.
 */
package com.ralvavia.rtb.booking.model;

public class AddBookingBean {
    /**
     * The resultState setter takes any int, so nothing here limits it to 1, 2 or 3; callers
     * compare against these constants themselves.
     */
    public static final int CUSTOMER_RESULT = 1;
    public static final int BOOKING_TIME = 2;
    public static final int BOOKING_PROJECT = 3;
    /**
     * Static holder for the shared record; getInstance fills it when null and clearData overwrites
     * it, so after the first call it never goes back to null.
     */
    private static AddBookingBean instance;
    /**
     * Plain int that stays 0 until setDayAndNight is called; no meaning is attached to its values
     * in this class.
     */
    private int dayAndNight;
    private int resultState;
    //客户信息
    private String customerId;
    private String customerName;
    private String customerSex;
    private String customerEmployeeId;
    private String customerEmploySex;
    private String customerPositionName;
    private String customerNumber;
    private String customerPhone;
    private String customerData;
    private String customerTime;
    private String customerCareer;
    private String staryn;//是否星标
    private String constellation;//星座

    //选择项目
    private String bookProject;

    /**
     * Stored and returned exactly as given; no JSON is built or parsed in this class.
     */
    private String forJson;
    //员工Code
    private String empCode;

    /**
     * Private, so the only ways to obtain a record are getInstance and clearData.
     */
    private AddBookingBean(){}

    /**
     * Lazily creates the record on the first call; later calls return that same object until
     * clearData replaces it.
     */
    public static AddBookingBean getInstance(){
        if(instance == null){
            instance = new AddBookingBean();
        }
        return instance;
    }

    /**
     * Replaces the current record instead of wiping it, so callers must call getInstance again
     * afterwards rather than reuse a reference taken before clearing.
     */
    public static void clearData(){
        instance = new AddBookingBean();
    }

    public int getResultState() {
        return resultState;
    }

    public void setResultState(int resultState) {
        this.resultState = resultState;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerData() {
        return customerData;
    }

    public void setCustomerData(String customerData) {
        this.customerData = customerData;
    }

    public String getCustomerPositionName() {
        return customerPositionName;
    }

    public void setCustomerPositionName(String customerPositionName) {
        this.customerPositionName = customerPositionName;
    }

    public String getBookProject() {
        return bookProject;
    }

    public void setBookProject(String bookProject) {
        this.bookProject = bookProject;
    }

    public String getForJson() {
        return forJson;
    }

    public void setForJson(String forJson) {
        this.forJson = forJson;
    }

    public String getCustomerTime() {
        return customerTime;
    }

    public void setCustomerTime(String customerTime) {
        this.customerTime = customerTime;
    }

    public String getCustomerCareer() {
        return customerCareer;
    }

    public void setCustomerCareer(String customerCareer) {
        this.customerCareer = customerCareer;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerEmployeeId() {
        return customerEmployeeId;
    }

    public void setCustomerEmployeeId(String customerEmployeeId) {
        this.customerEmployeeId = customerEmployeeId;
    }

    public String getCustomerEmploySex() {
        return customerEmploySex;
    }

    public void setCustomerEmploySex(String customerEmploySex) {
        this.customerEmploySex = customerEmploySex;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getStaryn() {
        return staryn;
    }

    public void setStaryn(String staryn) {
        this.staryn = staryn;
    }

    public int getDayAndNight() {
        return dayAndNight;
    }

    public void setDayAndNight(int dayAndNight) {
        this.dayAndNight = dayAndNight;
    }

}
