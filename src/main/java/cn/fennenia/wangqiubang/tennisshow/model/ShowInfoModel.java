/*
 * Describes one post as a tree: top-level Strings for the post, one UserBean for its author, and
 * lists of tag, liker, comment and recommendation beans. The nested types are static, so each can
 * be created without a ShowInfoModel instance, and LikersBean and RecommendsBean add no fields of
 * their own. Every list and bean field stays null until set, and the getters return the stored
 * references, so callers share the same lists.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

import java.util.List;

/**
 * One post in detail. Note is_like here, is_liked in ShowItemModel.
 */
public class ShowInfoModel {

    /**
     * Separate from UserBean's user_id, and nothing here keeps the two equal.
     */
    private String user_id;
    /**
     * A String code this class does not interpret.
     */
    private String type;
    private String content;
    private String created_time;
    /**
     * Not derived from comments, so it can differ from comments.size().
     */
    private String comment_num;
    /**
     * A String flag, so test it with equals on the expected value.
     */
    private String is_like;
    /**
     * One list of media addresses, where ShowItemModel keeps pictures and video apart in pic_uri
     * and video_uri.
     */
    private List<String> medias;
    /**
     * The author as one object, null until set, so check it before reading nickname or avatar.
     */
    private UserBean user;
    private List<TagsBean> tags;
    private List<LikersBean> likers;
    private List<CommentsBean> comments;
    private List<RecommendsBean> recommends;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public List<String> getMedias() {
        return medias;
    }

    public void setMedias(List<String> medias) {
        this.medias = medias;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public List<LikersBean> getLikers() {
        return likers;
    }

    public void setLikers(List<LikersBean> likers) {
        this.likers = likers;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public List<RecommendsBean> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<RecommendsBean> recommends) {
        this.recommends = recommends;
    }

    /**
     * Author details nested in the post; is_followed is a String flag like the others.
     */
    public static class UserBean {

        private String user_id;
        private String nickname;
        private String avatar_uri;
        private String ntrp;
        private String is_followed;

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

        public String getNtrp() {
            return ntrp;
        }

        public void setNtrp(String ntrp) {
            this.ntrp = ntrp;
        }

        public String getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(String is_followed) {
            this.is_followed = is_followed;
        }

    }

    /**
     * A tag with a name and a type, both Strings, and type carries no meaning inside this class.
     */
    public static class TagsBean {

        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * A user who liked the post (uri is the avatar); the same fields as LikeItemModel.
     */
    public static class LikersBean extends LikeItemModel {
    }

    /**
     * One comment with its own id; the at_ fields are set independently of the author fields
     * user_id, nickname and uri, so either group may be null.
     */
    public static class CommentsBean {

        private String id;
        private String user_id;
        private String nickname;
        /**
         * Named uri as in LikeItemModel, not avatar_uri as in UserBean.
         */
        private String uri;
        private String content;
        private String created_time;
        private String at_user_id;
        private String at_nickname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getAt_user_id() {
            return at_user_id;
        }

        public void setAt_user_id(String at_user_id) {
            this.at_user_id = at_user_id;
        }

        public String getAt_nickname() {
            return at_nickname;
        }

        public void setAt_nickname(String at_nickname) {
            this.at_nickname = at_nickname;
        }

    }

    /**
     * A recommended post; the same fields as RecommendModel, which the detail screen copies it into.
     */
    public static class RecommendsBean extends RecommendModel {
    }

}
