package cn.fennenia.frame.eventbean;

/**
 * A bank card that was added, changed or chosen. id is null unless a server card was chosen.
 */
public class AddCreditCardTransfer {

    private String cardId;
    private String nickname;
    private String bankName;
    private String id;

    public AddCreditCardTransfer(String cardId, String nickname, String bankName, String id) {
        this.cardId = cardId;
        this.nickname = nickname;
        this.bankName = bankName;
        this.id = id;
    }

    public String getCardId() {
        return cardId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

}
