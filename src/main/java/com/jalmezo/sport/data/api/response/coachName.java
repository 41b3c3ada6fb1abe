package com.jalmezo.sport.data.api.response;

/**
 * 教练名字bean
 */
public final class coachName {
    /**
     * 教练名字
     */
    private final String nickname;
    /**
     *教练id
     */
    private final int id;

    /**
     * 构造
     *
     * @param nickname 教练名字
     * @param id 教练id
     */
    public coachName(String nickname, int id) {
        // Values are stored as given; nickname is not checked for null.
        this.nickname = nickname;
        // The id is a primitive int, so it can never be null; 0 is an ordinary value here.
        this.id = id;
    }

    /**
     * 获取教练id
     *
     * @return  教练id
     */
    public int getId() {
        return id;
    }

    /**
     * 获取教练名字
     *
     * @return 教练名字
     */
    public String getNickname() {
        return nickname;
    }

}
