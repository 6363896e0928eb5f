/*
 * Holds one review as plain fields with no checks. Each getter returns the stored reference, so a
 * caller that changes a returned list changes this object's list too.
 */
package cn.fennenia.wangqiubang.my.model;

import java.util.ArrayList;

/**
 * My review of an order: text, star rating, tag names and image urls.
 */
public class MyOrderEvaluateDetailModel {

    private String comment;
    /**
     * The rating is text, so parse it before comparing or averaging ratings.
     */
    private String star;
    /**
     * Both lists stay null until their setters run, because nothing here creates empty lists.
     */
    private ArrayList<String> tag_name;
    private ArrayList<String> url;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public ArrayList<String> getTag_name() {
        return tag_name;
    }

    public void setTag_name(ArrayList<String> tag_name) {
        this.tag_name = tag_name;
    }

    public ArrayList<String> getUrl() {
        return url;
    }

    public void setUrl(ArrayList<String> url) {
        this.url = url;
    }

}
