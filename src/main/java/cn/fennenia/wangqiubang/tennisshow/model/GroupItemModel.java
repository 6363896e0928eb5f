/*
 * Holds one chat group for storage and for passing between screens. Serializable lets the whole
 * object travel as an extra, and BaseModel is its base. With no serialVersionUID declared, Java
 * derives one from the class shape, so adding or removing a field makes copies serialized earlier
 * unreadable. The int fields default to 0 and the String fields to null until set.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

import com.renrora.model.BaseModel;

import java.io.Serializable;

/**
 * A chat group. id and the flags are ints (1 = yes). Kept in LiteSql and passed in intents.
 */
public class GroupItemModel extends BaseModel implements Serializable {

    /**
     * An int, so an unset group reads as id 0 rather than null.
     */
    private int id;
    private String name;
    private String user_id;
    private String created_time;
    private String intro;
    /**
     * Each flag starts at 0, which reads as no until a value is set.
     */
    private int is_master;
    private int is_private;
    private int is_user_group;
    private int need_check;
    /**
     * no and user_num are Strings, unlike the int id, so parse user_num before counting with it.
     */
    private String no;
    private String user_num;
    private String master_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_master() {
        return is_master;
    }

    public void setIs_master(int is_master) {
        this.is_master = is_master;
    }

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public int getIs_user_group() {
        return is_user_group;
    }

    public void setIs_user_group(int is_user_group) {
        this.is_user_group = is_user_group;
    }

    public int getNeed_check() {
        return need_check;
    }

    public void setNeed_check(int need_check) {
        this.need_check = need_check;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

}
