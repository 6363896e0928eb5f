package cn.fennenia.wangqiubang.tennisshow.model;

import com.renrora.model.BaseModel;

/**
 * A tag. Also kept in LiteSql as the tag search history.
 */
public class LabelModel extends BaseModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
