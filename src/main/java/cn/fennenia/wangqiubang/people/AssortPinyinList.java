/*
 * Groups friend items by an uppercase initial derived from each nickname's first character. The
 * constructor hands HashList a KeySort whose getKey calls getFirstChar, so every item's key is a
 * single letter or "#".
 */
package cn.fennenia.wangqiubang.people;

import net.sourceforge.pinyin4j.PinyinHelper;

public class AssortPinyinList {
    private HashList<String, MyFriendItem> hashList;

    public AssortPinyinList() {
        hashList = new HashList<String, MyFriendItem>(
                new KeySort<String, MyFriendItem>() {

                    @Override
                    public String getKey(MyFriendItem myFriendItem) {
                        return getFirstChar(myFriendItem.getNickname());
                    }

                });
    }

    /**
     * 获取第一个字符
     */
    public String getFirstChar(String chinese) {
        String temp;
        // Requires a non-empty string, because charAt(0) throws on "".
        char c = chinese.charAt(0);
        // pinyin4j returns null for characters with no Hanyu reading (Latin letters, digits,
        // punctuation), which selects the branch below.
        String[] t = PinyinHelper.toHanyuPinyinStringArray(c);
        if (t == null) {
            if (c >= 'a' && c <= 'z') {
                // Subtracting 32 turns ASCII lowercase into uppercase, e.g. 'b' (98) becomes 'B'
                // (66). Anything that is not an ASCII letter, such as '3', falls through to "#".
                c -= 32;
            }
            if (c >= 'A' && c <= 'Z') {
                temp = String.valueOf(c);
            } else {
                temp = "#";
            }
        } else {
            // Takes the first letter of the first reading, lowercase in pinyin4j's default output,
            // and uppercases it with the same minus-32 shift, e.g. "zhang1" gives 'Z'.
            temp = String.valueOf((char) (t[0].charAt(0) - 32));
        }
        if (temp == null) {
            temp = "?";
        }
        return temp;
    }

    public HashList<String, MyFriendItem> getHashList() {
        return hashList;
    }
}
