/*
 * Plain holder for one bank card record: four String fields with paired getters and setters, set
 * and returned as given with no validation.
 */
package cn.fennenia.wangqiubang.my.model;

/**
 * A bank card from the server; name is the card holder.
 */
public class MyCreditcardItemModel {

    private String id;
    /**
     * card_num is kept as text, so leading zeros survive.
     */
    private String card_num;
    private String name;
    private String bankBranch_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankBranch_name() {
        return bankBranch_name;
    }

    public void setBankBranch_name(String bankBranch_name) {
        this.bankBranch_name = bankBranch_name;
    }

}
