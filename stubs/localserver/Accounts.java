// Stand-in for the app's REST server (stubs/localserver, not the app's own code); see LocalServer.java.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static localserver.LocalServer.BAD_CODE;
import static localserver.LocalServer.BAD_REQUEST;
import static localserver.LocalServer.EXISTS;
import static localserver.LocalServer.INVALID_GRANT;
import static localserver.LocalServer.NOT_FOUND;
import static localserver.LocalServer.fail;
import static localserver.LocalServer.map;
import static localserver.LocalServer.success;

/**
 * Part of the local server stand-in (see LocalServer): accounts, e-mail and phone verify codes,
 * OAuth tokens (/o/token/ with the password, email_code, mobi_id and refresh_token grants),
 * profiles, follows and IM credentials.
 */
final class Accounts {
    static final long ACCESS_SECONDS = 36000;
    static final long CODE_SECONDS = 600;

    static final class User {
        final String id;
        final int mobiId;
        final Instant registered;
        final String imPassword;
        final Set<String> followings = new LinkedHashSet<>();
        String email;
        String mobile;
        int areaCode;
        String salt;
        String passwordHash;
        String nickname;
        String avatar = "";
        String birthday = "";
        boolean gender = true;
        int height;
        int weight;

        User(String id, int mobiId, Instant registered, String imPassword) {
            this.id = id;
            this.mobiId = mobiId;
            this.registered = registered;
            this.imPassword = imPassword;
        }
    }

    private static final class Token {
        final User user;
        final String access;
        final String refresh;
        final Instant expires;

        Token(User user, String access, String refresh, Instant expires) {
            this.user = user;
            this.access = access;
            this.refresh = refresh;
            this.expires = expires;
        }
    }

    private static final class Code {
        final String code;
        final Instant expires;

        Code(String code, Instant expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    private final LocalServer server;
    private final Map<String, Token> byAccess = new HashMap<>();
    private final Map<String, Token> byRefresh = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    /** Accounts whose texted code login_mobile or register_mobile just took: each may get one token (grant mobi_id). */
    private final Set<Integer> phoneSignIns = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int nextMobiId = 100001;
    private int avatars;

    Accounts(LocalServer server) {
        this.server = server;
        server.openRoute("/o/token/", this::token);
        server.openRoute("/themis/common/send_verify_code/", this::sendCode);
        server.openRoute("/themis/common/check_user_name/", this::checkUserName);
        server.openRoute("/themis/user/register_email/", this::register);
        server.openRoute("/themis/user/login_mobile/", this::loginMobile);
        server.openRoute("/themis/user/register_mobile/", this::registerMobile);
        server.route("/themis/user/info/", c -> userJson(c.user));
        server.route("/themis/user/update_user_info/", this::updateUserInfo);
        server.route("/themis/user/update_avatar/", this::updateAvatar);
        server.route("/themis/user/update_password/", this::updatePassword);
        server.route("/themis/user/delete/", this::delete);
        server.route("/themis/user/user_search/", this::search);
        server.route("/themis/user/followers_list/", c -> map("followers", follows(c, false)));
        server.route("/themis/user/followings_list/", c -> map("followings", follows(c, true)));
        server.route("/themis/user/add_following/", c -> follow(c.user, find(c.s("id", "")), true));
        server.route("/themis/user/remove_following/", c -> follow(c.user, find(c.s("id", "")), false));
        server.route("/concern/", c -> follow(c.user, find(c.s("to_id", "")), true));
        server.route("/unconcern/", c -> follow(c.user, find(c.s("to_id", "")), false));
        server.route("/themis/user/profile/", this::profile);
        server.route("/recent_profile/", this::personCenter);
        server.route("/kronus/easemob_im_user/", c -> {
            // the chat account of the user, made on the chat service as the real server does over its REST API
            com.hyphenate.chat.ChatServer.registerUser("mobi_id_" + c.user.mobiId, c.user.imPassword);
            return map("success", true, "username", "mobi_id_" + c.user.mobiId,
                "password", c.user.imPassword, "easemob_key", server.seed.get("im_app_key").getAsString());
        });
    }

    /** The user an "Authorization: Bearer <access token>" header names, while the token is live. */
    User authenticate(String header) {
        if (header == null || header.trim().isEmpty()) return null;
        String[] words = header.trim().split("\\s+");
        Token token = byAccess.get(words[words.length - 1]);
        if (token == null || !server.now().isBefore(token.expires) || !users.containsKey(token.user.id)) return null;
        return token.user;
    }

    String lastCode(String email) {
        return outbox.get(email.toLowerCase());
    }

    /** A user by id or by mobi id, or null. */
    User find(String key) {
        User user = users.get(key);
        if (user != null) return user;
        for (User u : users.values()) if (String.valueOf(u.mobiId).equals(key)) return u;
        return null;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (email.trim().equalsIgnoreCase(u.email)) return u;
        return null;
    }

    private User byMobile(String number) {
        for (User u : users.values()) if (number.equals(u.mobile)) return u;
        return null;
    }

    private Object token(LocalServer.Call c) {
        String clientId = c.s("client_id", null);
        if (clientId != null && !knownClient(clientId, c.s("client_secret", ""))) {
            throw new LocalServer.ApiError(400, INVALID_GRANT, "invalid_client");
        }
        User user;
        // The app's sign-in screens also send the account as "account", the password as "pwd",
        // the code as "code" and the grant as "account_type".
        switch (c.s("account_type", "").isEmpty() ? c.s("grant_type", "") : c.s("account_type", "")) {
            case "password": {
                String name = c.s("account", "").isEmpty() ? c.s("username", "") : c.s("account", "");
                user = byEmail(name.isEmpty() ? c.s("email", "") : name);
                String password = c.s("password", "").isEmpty() ? c.s("pwd", "") : c.s("password", "");
                if (user == null || !user.passwordHash.equals(hash(user.salt, password))) {
                    throw new LocalServer.ApiError(400, INVALID_GRANT, "Invalid credentials given.");
                }
                break;
            }
            case "email_code": {
                user = byEmail(c.s("email", ""));
                String code = c.s("email_code", "").isEmpty() ? c.s("code", "") : c.s("email_code", "");
                if (user == null || !consumeCode(user.email, code)) {
                    throw new LocalServer.ApiError(400, INVALID_GRANT, "Invalid verify code given.");
                }
                break;
            }
            case "mobi_id": {
                // the phone sign-in's grant, for the account whose texted code was just taken
                user = find(c.s("mobi_id", ""));
                if (user == null || !phoneSignIns.remove(user.mobiId)) {
                    throw new LocalServer.ApiError(400, INVALID_GRANT, "Invalid mobi id given.");
                }
                break;
            }
            case "refresh_token": {
                Token old = byRefresh.remove(c.s("refresh_token", ""));
                if (old == null || !users.containsKey(old.user.id)) {
                    throw new LocalServer.ApiError(400, INVALID_GRANT, "Invalid refresh token.");
                }
                byAccess.remove(old.access);
                user = old.user;
                break;
            }
            default:
                throw new LocalServer.ApiError(400, BAD_REQUEST, "unsupported_grant_type");
        }
        Token token = new Token(user, randomHex(), randomHex(), server.now().plusSeconds(ACCESS_SECONDS));
        byAccess.put(token.access, token);
        byRefresh.put(token.refresh, token);
        return map("access_token", token.access, "refresh_token", token.refresh, "expires_in", ACCESS_SECONDS,
                "token_type", "Bearer", "scope", "read write");
    }

    private boolean knownClient(String id, String secret) {
        for (JsonElement e : server.seed.getAsJsonArray("oauth_clients")) {
            JsonObject client = e.getAsJsonObject();
            if (client.get("client_id").getAsString().equals(id)) {
                return client.get("client_secret").getAsString().equals(secret);
            }
        }
        return false;
    }

    /** Mails a 4-digit code to the address, or texts it to the phone number; the server's outbox stands for both. */
    private Object sendCode(LocalServer.Call c) {
        String mobile = c.s("mobile", "").trim(); // the phone sign-in sends "mobile" and "area_code"
        String email = c.s("email", "").trim();
        if (email.isEmpty()) email = c.s("username", "").trim(); // the app's sign-up sends "username"
        if (!mobile.isEmpty() && !validMobile(mobile)) throw fail(BAD_REQUEST, "Enter a valid phone number.");
        if (mobile.isEmpty() && !validEmail(email)) throw fail(BAD_REQUEST, "Enter a valid email address.");
        String to = mobile.isEmpty() ? email.toLowerCase() : mobile;
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(to, new Code(code, server.now().plusSeconds(CODE_SECONDS)));
        outbox.put(to, code);
        boolean registered = mobile.isEmpty() ? byEmail(email) != null : byMobile(mobile) != null;
        return map("success", true, "is_registed", registered, "is_register", registered);
    }

    private boolean codeMatches(String to, String code) {
        Code stored = codes.get(to.toLowerCase());
        return stored != null && stored.code.equals(code) && server.now().isBefore(stored.expires);
    }

    private boolean consumeCode(String to, String code) {
        if (!codeMatches(to, code)) return false;
        codes.remove(to.toLowerCase());
        return true;
    }

    /** A known number takes its texted code and may get a token; an unknown one keeps the code for register_mobile. */
    private Object loginMobile(LocalServer.Call c) {
        String number = c.s("number", "").trim();
        if (!codeMatches(number, c.s("code", ""))) throw fail(BAD_CODE, "The verify code is wrong or has expired.");
        User user = byMobile(number);
        if (user != null) {
            consumeCode(number, c.s("code", ""));
            phoneSignIns.add(user.mobiId);
        }
        return map("default_sms_code", "", "is_register", user != null,
                "mobi_id", user == null ? "" : String.valueOf(user.mobiId), "success", true);
    }

    private Object registerMobile(LocalServer.Call c) {
        String number = c.s("number", "").trim();
        if (!validMobile(number)) throw fail(BAD_REQUEST, "Enter a valid phone number.");
        if (byMobile(number) != null) throw fail(EXISTS, "A user with that phone number already exists.");
        if (!consumeCode(number, c.s("code", ""))) throw fail(BAD_CODE, "The verify code is wrong or has expired.");
        User user = new User(randomHex(), nextMobiId++, server.now(), randomHex().substring(0, 12));
        user.mobile = number;
        user.areaCode = c.i("area_code", 0);
        user.nickname = number;
        users.put(user.id, user);
        phoneSignIns.add(user.mobiId);
        return map("default_sms_code", "", "is_register", true, "mobi_id", String.valueOf(user.mobiId), "success", true);
    }

    /** is_valid is true when the address is well formed and no account uses it yet. */
    private Object checkUserName(LocalServer.Call c) {
        String name = c.s("username", "");
        String error = !validEmail(name) ? "Enter a valid email address."
                : byEmail(name) != null ? "A user with that username already exists." : null;
        // without a message the list is left out (the app reads details.username?.get(0))
        return map("is_valid", error == null, "details", error == null ? map() : map("username", List.of(error)));
    }

    private Object register(LocalServer.Call c) {
        String email = c.s("email", "").trim();
        String password = c.s("password", "");
        if (!validEmail(email)) throw fail(BAD_REQUEST, "Enter a valid email address.");
        if (password.length() < 6 || password.length() > 20) throw fail(BAD_REQUEST, "The password needs 6 to 20 characters.");
        if (byEmail(email) != null) throw fail(EXISTS, "A user with that username already exists.");
        if (!consumeCode(email, c.s("code", ""))) throw fail(BAD_CODE, "The verify code is wrong or has expired.");
        User user = new User(randomHex(), nextMobiId++, server.now(), randomHex().substring(0, 12));
        user.email = email;
        user.salt = randomHex();
        user.passwordHash = hash(user.salt, password);
        user.nickname = email.substring(0, email.indexOf('@'));
        users.put(user.id, user);
        return userJson(user);
    }

    /** One object that carries every field the app reads from /themis/user/info/ and registration. */
    private Object userJson(User u) {
        String age = "";
        try {
            age = String.valueOf(Period.between(LocalDate.parse(u.birthday), server.today()).getYears());
        } catch (RuntimeException notADate) {
            // no birthday yet
        }
        return map("id", u.id, "mobi_id", u.mobiId, "username", u.email != null ? u.email : u.mobile, "email", u.email, "is_staff", false,
                "is_complete_profile", u.height > 0 && u.weight > 0 && !u.birthday.isEmpty(),
                "details", map("code", new ArrayList<>()),
                "profile", map("avatar", u.avatar, "nickname", u.nickname),
                "physiologicalData", map("age", age, "birthday", u.birthday, "gender", u.gender,
                        "height", u.height, "weight", u.weight),
                "physiological_data", map("age", age.isEmpty() ? null : Integer.valueOf(age), "description", "",
                        "gender", u.gender ? 1 : 2, "height", u.height, "weight", u.weight),
                "mobile", u.mobile == null ? new ArrayList<>() : List.of(map("is_verified", true, "number", u.mobile,
                        "area_code", String.valueOf(u.areaCode))), "success", true, "followers_count", followers(u).size(),
                "followings_count", live(u.followings).size(), "joined_days", joinedDays(u));
    }

    private Object updateUserInfo(LocalServer.Call c) {
        User u = c.user;
        JsonObject body = c.obj("physiologicalData");
        if (body.has("birthday")) u.birthday = body.get("birthday").getAsString();
        if (body.has("gender")) u.gender = body.get("gender").getAsBoolean();
        if (body.has("height")) u.height = body.get("height").getAsInt();
        if (body.has("weight")) u.weight = body.get("weight").getAsInt();
        JsonObject profile = c.obj("profile");
        if (profile.has("nickname") && !profile.get("nickname").getAsString().trim().isEmpty()) {
            u.nickname = profile.get("nickname").getAsString().trim();
        }
        JsonObject email = c.obj("email");
        if (email.has("email") && !email.get("email").getAsString().equalsIgnoreCase(u.email)) {
            String address = email.get("email").getAsString().trim();
            if (!validEmail(address)) throw fail(BAD_REQUEST, "Enter a valid email address.");
            if (byEmail(address) != null) throw fail(EXISTS, "A user with that username already exists.");
            u.email = address;
        }
        return success(true);
    }

    private Object updateAvatar(LocalServer.Call c) {
        if (c.files.isEmpty()) throw fail(BAD_REQUEST, "No image was sent.");
        Map.Entry<String, byte[]> file = c.files.entrySet().iterator().next();
        String original = c.s(file.getKey(), "");
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : ".jpg";
        c.user.avatar = server.saveMedia("avatar-" + c.user.mobiId + "-" + (++avatars) + ext, file.getValue(), c.host);
        return map("avatar", c.user.avatar);
    }

    private Object updatePassword(LocalServer.Call c) {
        String password = c.s("password", "");
        if (!password.equals(c.s("comfirm_password", ""))) throw fail(BAD_REQUEST, "The two passwords differ.");
        if (password.length() < 6 || password.length() > 20) throw fail(BAD_REQUEST, "The password needs 6 to 20 characters.");
        c.user.passwordHash = hash(c.user.salt, password);
        return success(true);
    }

    private Object delete(LocalServer.Call c) {
        users.remove(c.user.id);
        byAccess.values().removeIf(t -> t.user == c.user);
        byRefresh.values().removeIf(t -> t.user == c.user);
        for (User u : users.values()) u.followings.remove(c.user.id);
        return success(true);
    }

    private Object search(LocalServer.Call c) {
        User found = find(String.valueOf(c.i("mobi_id", -1)));
        if (found == null) throw fail(NOT_FOUND, "No user has this id.");
        return map("id", found.id, "mobi_id", found.mobiId, "nickname", found.nickname, "avatar", found.avatar,
                "is_following", c.user.followings.contains(found.id), "success", true);
    }

    private Object follow(User me, User target, boolean on) {
        if (target == null) throw fail(NOT_FOUND, "No such user.");
        if (target == me) throw fail(BAD_REQUEST, "You cannot follow yourself.");
        if (on) me.followings.add(target.id);
        else me.followings.remove(target.id);
        return success(true);
    }

    List<User> followers(User u) {
        List<User> result = new ArrayList<>();
        for (User other : users.values()) if (other.followings.contains(u.id)) result.add(other);
        return result;
    }

    /** Followed ids that still belong to an account. */
    List<User> live(Set<String> ids) {
        List<User> result = new ArrayList<>();
        for (String id : ids) if (users.containsKey(id)) result.add(users.get(id));
        return result;
    }

    private List<Object> follows(LocalServer.Call c, boolean followings) {
        User me = c.user;
        List<User> all = followings ? live(me.followings) : followers(me);
        List<Object> items = new ArrayList<>();
        for (User u : LocalServer.page(all, c.i("page", 0), c.i("num", 20))) {
            items.add(map("id", u.id, "mobi_id", u.mobiId, "nickname", u.nickname, "avatar", u.avatar,
                    "is_follower", u.followings.contains(me.id), "is_following", me.followings.contains(u.id),
                    "duration", 0, "online", false, "from_id", me.mobiId, "is_invite", false));
        }
        return items;
    }

    private Object profile(LocalServer.Call c) {
        String id = c.s("id", "");
        User u = id.isEmpty() ? c.user : find(id);
        if (u == null) throw fail(NOT_FOUND, "No such user.");
        return map("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "followers_count", followers(u).size(),
                "followings_count", live(u.followings).size(), "joined_days", joinedDays(u), "mobi_id", u.mobiId,
                "is_following", c.user.followings.contains(u.id));
    }

    /** Another user's card: follow state, sport summary of their uploads and their last session. */
    private Object personCenter(LocalServer.Call c) {
        User u = find(String.valueOf(c.i("mobi_id", -1)));
        if (u == null) throw fail(NOT_FOUND, "No such user.");
        boolean following = c.user.followings.contains(u.id);
        return map("concern_status", following, "days", map("max_day", server.records.longestStreak(u)),
                "join_days", joinedDays(u), "message_status", following && u.followings.contains(c.user.id),
                "recent_sport_log", server.records.recentLog(u), "sport_record", server.records.summary(u),
                "success", true,
                "user_info", map("head_img_path", u.avatar, "info_state", 1, "nickname", u.nickname,
                        "register_time_str", LocalServer.DAY.format(u.registered.atZone(java.time.ZoneId.systemDefault())),
                        "mobi_id", String.valueOf(u.mobiId), "wechat_info", new JsonObject()));
    }

    int joinedDays(User u) {
        LocalDate joined = u.registered.atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        return (int) ChronoUnit.DAYS.between(joined, server.today()) + 1;
    }

    private static boolean validEmail(String email) {
        return email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    }

    private static boolean validMobile(String number) {
        return number.matches("\\d{5,15}");
    }

    private String randomHex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
