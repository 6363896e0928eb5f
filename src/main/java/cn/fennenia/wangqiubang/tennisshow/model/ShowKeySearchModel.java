/*
 * Holds one search response as two lists, users and tags, each of a static nested bean; both lists
 * are null until set and returned by reference.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

import java.util.List;

/**
 * A search result: users and tags. The "Searc" spelling is the server's field name.
 */
public class ShowKeySearchModel {

    /**
     * The accessors repeat this spelling, so renaming the field means renaming getSearcUserList
     * and setSearcUserList with it.
     */
    private List<SearcUserListBean> searcUserList;
    private List<SearchTagListBean> searchTagList;

    public List<SearcUserListBean> getSearcUserList() {
        return searcUserList;
    }

    public void setSearcUserList(List<SearcUserListBean> searcUserList) {
        this.searcUserList = searcUserList;
    }

    public List<SearchTagListBean> getSearchTagList() {
        return searchTagList;
    }

    public void setSearchTagList(List<SearchTagListBean> searchTagList) {
        this.searchTagList = searchTagList;
    }

    public static class SearcUserListBean {

        private String user_id;
        private String nickname;
        private String avatar_uri;
        /**
         * Camel case beside snake_case neighbours, and a String rather than a boolean, so compare
         * it with equals.
         */
        private String needFollow;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar_uri() {
            return avatar_uri;
        }

        public void setAvatar_uri(String avatar_uri) {
            this.avatar_uri = avatar_uri;
        }

        public String getNeedFollow() {
            return needFollow;
        }

        public void setNeedFollow(String needFollow) {
            this.needFollow = needFollow;
        }

    }

    /**
     * A tag result carries only its name, unlike TagsBean in ShowInfoModel, which also has type.
     */
    public static class SearchTagListBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
