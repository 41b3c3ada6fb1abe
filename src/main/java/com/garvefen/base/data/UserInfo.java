/*
 * Holds one user's record, with defaults in place so a fresh instance is usable before any data
 * arrives. The nested Details, PhysiologicalData and Profile classes are non-static inner classes,
 * so each instance is bound to an enclosing UserInfo. Companion.createEmpty is the shown way to
 * get a default record. Only id, mobi_id, the physiological block, the profile, and the avatar and
 * nickname inside the profile have setters.
 */
package com.garvefen.base.data;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class UserInfo {
    /**
     * createEmpty builds a new default record on every call rather than sharing one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Final with no setter, so one Details object stays with the record for its whole life.
     */
    private final Details details = new Details();
    private String id = "";
    /**
     * Starts false, and nothing in this class sets it.
     */
    private boolean is_complete_profile;
    /**
     * -1 marks that no value has been set yet; real values come through setMobi_id.
     */
    private int mobi_id = -1;
    private PhysiologicalData physiologicalData = new PhysiologicalData();
    private Profile profile = new Profile();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final UserInfo createEmpty() {
            return new UserInfo();
        }
    }

    /**
     * Being an inner class, a Details can only be created from an existing record, as userInfo.new
     * Details().
     */
    public final class Details {
        /**
         * Nothing in this class assigns code, so getCode returns null on a fresh record; callers
         * must handle that.
         */
        private List<String> code;

        public Details() {
        }

        public final List<String> getCode() {
            return this.code;
        }
    }

    public final class PhysiologicalData {
        /**
         * age, birthday and gender are final with constant initializers and no setters, so their
         * getters always return these initial values.
         */
        private final String age = "";
        private final String birthday = "";
        private final boolean gender = true;
        /**
         * height and weight start at 0 and have no setters here.
         */
        private int height;
        private int weight;

        public PhysiologicalData() {
        }

        public final String getAge() {
            return this.age;
        }

        public final String getBirthday() {
            return this.birthday;
        }

        public final boolean getGender() {
            return this.gender;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getWeight() {
            return this.weight;
        }
    }

    public final class Profile {
        private String avatar = "";
        /**
         * This default nickname shows until setNickname is called. The setters store whatever they
         * receive, null included.
         */
        private String nickname = "飞鱼青年";

        public Profile() {
        }

        public final String getAvatar() {
            return this.avatar;
        }

        public final String getNickname() {
            return this.nickname;
        }

        public final void setAvatar(String str) {
            this.avatar = str;
        }

        public final void setNickname(String str) {
            this.nickname = str;
        }
    }

    public Details getDetails() {
        return this.details;
    }

    public String getId() {
        return this.id;
    }

    public int getMobi_id() {
        return this.mobi_id;
    }

    public PhysiologicalData getPhysiologicalData() {
        return this.physiologicalData;
    }

    public Profile getProfile() {
        return this.profile;
    }

    public boolean is_complete_profile() {
        return this.is_complete_profile;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setMobi_id(int i) {
        this.mobi_id = i;
    }

    /**
     * A replacement PhysiologicalData has to be created through some UserInfo instance, because
     * the class is inner.
     */
    public void setPhysiologicalData(PhysiologicalData physiologicalData) {
        this.physiologicalData = physiologicalData;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
