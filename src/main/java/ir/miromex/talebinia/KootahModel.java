/*
 * Holds one short-horoscope record as plain fields, filled either all at once through the full
 * constructor or one by one through setters on an empty instance. Apart from id, the fields have
 * the same names as the cursor columns that KootahDetails reads: month, symbol, element, planet,
 * member, luckyday, luckynums, luckyrock, color, flower and desc. There is no validation, so any
 * field can be null or empty, and an instance built with the no-argument constructor holds id 0
 * and null strings until its setters are called.
 */
package ir.miromex.talebinia;

public class KootahModel {
    /**
     * Numeric key of the record; KootahDetails queries rows with one-based ids 1 to 12.
     */
    private int id;
    private String month;
    private String symbol;
    private String element;
    private String planet;
    private String member;
    private String luckyday;
    private String luckynums;
    private String luckyrock;
    private String color;
    private String flower;
    private String desc;
    /**
     * Takes every value in the same order as the fields are declared. Callers must pass the twelve
     * arguments in exactly this order, because all the string arguments share one type and a swap
     * would compile without error.
     */
    public KootahModel(int id, String month, String symbol, String element, String planet, String member, String luckyday, String luckynums, String luckyrock, String color, String flower, String desc) {
        super();
        this.id = id;
        this.month = month;
        this.symbol = symbol;
        this.element = element;
        this.planet = planet;
        this.member = member;
        this.luckyday = luckyday;
        this.luckynums = luckynums;
        this.luckyrock = luckyrock;
        this.color = color;
        this.flower = flower;
        this.desc = desc;
    }

    /**
     * Leaves every field at its default so the setters can fill the record one at a time.
     */
    public KootahModel() {
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public void setPlanet(String planet) {
        this.planet = planet;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setLuckyday(String luckyday) {
        this.luckyday = luckyday;
    }

    public void setLuckynums(String luckynums) {
        this.luckynums = luckynums;
    }

    public void setLuckyrock(String luckyrock) {
        this.luckyrock = luckyrock;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFlower(String flower) {
        this.flower = flower;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getElement() {
        return element;
    }

    public String getPlanet() {
        return planet;
    }

    public String getMember() {
        return member;
    }

    public String getLuckyday() {
        return luckyday;
    }

    public String getLuckynums() {
        return luckynums;
    }

    public String getLuckyrock() {
        return luckyrock;
    }

    public String getColor() {
        return color;
    }

    public String getFlower() {
        return flower;
    }

    public String getDesc() {
        return desc;
    }

    public String getMonth() {
        return month;
    }

}
