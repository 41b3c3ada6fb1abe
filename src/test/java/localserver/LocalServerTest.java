package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The local server's rules, reached the way the app reaches it: OkHttp posting to the app's own
 * base URL, routed here by the proxy setting that LocalServer.startForApp() makes.
 */
public class LocalServerTest {
    private static final String BASE = "http://api.beta.example";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();
    private LocalServer server;
    private String token;
    private int status;

    @Before
    public void start() throws IOException {
        server = LocalServer.startForApp();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(RequestBody body, String path) throws IOException {
        Request.Builder request = new Request.Builder().url(BASE + path).post(body);
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = client.newCall(request.build()).execute()) {
            status = response.code();
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject post(String path, String json) throws IOException {
        return post(RequestBody.create(json, JSON), path);
    }

    private JsonObject data(String path, String json) throws IOException {
        JsonObject answer = post(path, json);
        assertEquals(answer.toString(), "0000", answer.get("statusCode").getAsString());
        return answer.getAsJsonObject("data");
    }

    private JsonObject login(String email, String password) throws IOException {
        return data("/o/token/", "{\"grant_type\":\"password\",\"username\":\"" + email + "\",\"password\":\"" + password
                + "\",\"client_id\":\"YOUR_CLIENT_ID\",\"client_secret\":\"YOUR_CLIENT_SECRET\"}");
    }

    private void signUp(String email) throws IOException {
        data("/themis/common/send_verify_code/", "{\"type\":\"1\",\"email\":\"" + email + "\"}");
        data("/themis/user/register_email/", "{\"email\":\"" + email + "\",\"password\":\"secret1\",\"code\":\""
                + server.lastMailedCode(email) + "\"}");
        token = login(email, "secret1").get("access_token").getAsString();
    }

    @Test
    public void accountCodesPasswordsAndTokenLifetime() throws IOException {
        data("/themis/common/send_verify_code/", "{\"type\":\"1\",\"email\":\"ann@mail.example\"}");
        String code = server.lastMailedCode("ann@mail.example");
        String wrong = code.equals("0000") ? "1111" : "0000";
        assertEquals("1002", post("/themis/user/register_email/",
                "{\"email\":\"ann@mail.example\",\"password\":\"secret1\",\"code\":\"" + wrong + "\"}").get("statusCode").getAsString());
        data("/themis/user/register_email/", "{\"email\":\"ann@mail.example\",\"password\":\"secret1\",\"code\":\"" + code + "\"}");
        assertFalse(data("/themis/common/check_user_name/", "{\"username\":\"ann@mail.example\"}").get("is_valid").getAsBoolean());

        JsonObject failed = post("/o/token/", "{\"grant_type\":\"password\",\"username\":\"ann@mail.example\",\"password\":\"nope12\"}");
        assertEquals(400, status);
        assertNotEquals("0000", failed.get("statusCode").getAsString());

        JsonObject pair = login("ann@mail.example", "secret1");
        token = pair.get("access_token").getAsString();
        assertEquals("ann@mail.example", data("/themis/user/info/", "").get("username").getAsString());

        server.advanceTime(Accounts.ACCESS_SECONDS + 1);
        assertEquals("401", post("/themis/user/info/", "").get("statusCode").getAsString());
        assertEquals(401, status);
        String refresh = "{\"grant_type\":\"refresh_token\",\"refresh_token\":\"" + pair.get("refresh_token").getAsString() + "\"}";
        token = data("/o/token/", refresh).get("access_token").getAsString();
        data("/themis/user/info/", "");
        post("/o/token/", refresh);
        assertEquals("a refresh token is good once", 400, status);
    }

    @Test
    public void uploadsMakeTotalsMonthsAndRecordList() throws IOException {
        signUp("bo@mail.example");
        String upload = "{\"start_time\":\"2024-05-03 10:00:00\",\"device_type\":1,\"mode\":2,\"distance\":%s,\"duration\":%s,\"calorie\":80}";
        data("/ares/upload/", String.format(upload, "1000", "600"));
        data("/ares/upload/", String.format(upload, "1500", "600"));
        data("/ares/upload/", "{\"start_time\":\"2024-05-05 09:00:00\",\"device_type\":1,\"mode\":1,\"distance\":200,\"duration\":40,\"calorie\":5}");
        data("/ares/upload/", "{\"start_time\":\"2024-06-01 09:00:00\",\"device_type\":0,\"mode\":1,\"distance\":900,\"duration\":300,\"calorie\":30}");

        JsonObject totals = data("/ares/sport_data/", "{\"device_type\":1,\"user_id\":\"\"}");
        assertEquals(1700.0, totals.get("distance").getAsDouble(), 0.001);
        assertEquals(2, totals.get("record_times").getAsInt());
        assertEquals(2, totals.get("sport_days").getAsInt());
        assertEquals("[\"2024-05-03\",\"2024-05-05\"]",
                data("/ares/sport_month_list/", "{\"start_time\":\"2024-5\",\"end_time\":\"2024-6\"}").get("record_list").toString());
        JsonObject oneMinuteUp = data("/ares/sport_record_list/",
                "{\"device_type\":1,\"page\":0,\"num\":20,\"mode\":99,\"date_type\":0,\"duration_type\":1}");
        assertEquals(1, oneMinuteUp.getAsJsonArray("list").size());
    }

    @Test
    public void planAsksWhatNextOnceItsTimeIsUp() throws IOException {
        signUp("cy@mail.example");
        JsonObject plan = data("/tartarus/plan/plan_create/",
                "{\"weight\":90,\"height\":175,\"target_weight\":85,\"month\":1,\"calorie_per_day\":400}");
        assertEquals("BMI 29.4 is overweight", 2, plan.get("plan_type").getAsInt());
        String id = "{\"plan_id\":" + plan.get("plan_id").getAsInt() + "}";
        assertEquals(0, data("/tartarus/plan/plan_daily/", "{}").get("pop_type").getAsInt());
        server.advanceTime(32L * 24 * 3600);
        token = login("cy@mail.example", "secret1").get("access_token").getAsString();
        assertEquals(2, data("/tartarus/plan/plan_daily/", "{}").get("pop_type").getAsInt());
        data("/tartarus/plan/plan_continue/", id);
        assertEquals(0, data("/tartarus/plan/plan_daily/", "{}").get("pop_type").getAsInt());
        data("/tartarus/plan/plan_finish/", id);
        assertEquals(0.0, data("/tartarus/plan/plan_daily/", "{}").get("target_calorie").getAsDouble(), 0);
        assertEquals(1, data("/tartarus/plan/plan_history/", "{}").getAsJsonArray("list").size());
    }

    @Test
    public void gameChaptersUnlockInTurnAndRunsKeepTheBest() throws IOException {
        signUp("di@mail.example");
        assertEquals("1005", post("/nyx/game/game_upload/", "{\"game_chapter_id\":102,\"score\":9,\"state\":1}").get("statusCode").getAsString());
        data("/nyx/game/game_upload/", "{\"game_chapter_id\":101,\"score\":9,\"state\":1}");
        JsonObject second = data("/nyx/game/game_type_info/", "{\"game_id\":1}").getAsJsonArray("list").get(1).getAsJsonObject();
        assertFalse(second.get("is_lock").getAsBoolean());

        data("/nyx/competition/competition_upload/", "{\"section\":[],\"competition_type\":3,\"duration\":900,\"score\":1}");
        data("/nyx/competition/competition_upload/", "{\"section\":[],\"competition_type\":3,\"duration\":990,\"score\":1}");
        JsonObject ride = data("/nyx/competition/competition_info_list/", "{\"device_type\":1}").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(900.0, ride.get("achievement").getAsDouble(), 0);
        assertEquals(1, ride.get("rank").getAsInt());
    }

    @Test
    public void avatarUploadIsServedAtTheUrlItGets() throws IOException {
        signUp("ed@mail.example");
        byte[] image = {1, 2, 3, 4};
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("avatar", "me.png", RequestBody.create(image, MediaType.get("image/png"))).build();
        JsonObject answer = post(body, "/themis/user/update_avatar/");
        String url = answer.getAsJsonObject("data").get("avatar").getAsString();
        assertTrue(url, url.startsWith(BASE + "/media/"));
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(image, response.body().bytes());
        }
    }
}
