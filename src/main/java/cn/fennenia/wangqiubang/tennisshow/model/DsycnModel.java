package cn.fennenia.wangqiubang.tennisshow.model;

/**
 * A post of one person. pic_uri may hold a JSON array of urls or a single url.
 */
public class DsycnModel {

    private String pic_uri;

    public String getPic_uri() {
        return pic_uri;
    }

    public void setPic_uri(String pic_uri) {
        this.pic_uri = pic_uri;
    }

}
