/*
 * Stand-in for the sign-in service's server (its REST API and its web console), written from the app's calls.
 * Everything lives in memory in this one class and comes only from calls: the SDK classes (Authing, AuthClient,
 * DeviceManager, the api AuthClient, AuthActivity, ...) call the package methods below as they would send a request;
 * tests call the public "console" methods to do what the web console or another device would do.
 * Calls are answered on one background thread (post), like a network client's.
 */
package cn.calberen.guard.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;

import cn.calberen.guard.data.Config;
import cn.calberen.guard.data.DeviceData;
import cn.calberen.guard.data.DeviceDetail;
import cn.calberen.guard.data.DeviceEvent;
import cn.calberen.guard.data.UserInfo;
import cn.calberen.guard.device.IDeviceReceiver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInService {
    private static final String TAG = "StandInService";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sign-in-service");
        t.setDaemon(true);
        return t;
    });

    /** One answer: the code, message and data the service's JSON body carries. */
    public static final class Result {
        public final int code;
        public final String message;
        public final Object data;

        Result(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    static final class App { String id, name, logo, appType, poolId; }
    static final class Pool { String id, name, ownerId; final Set<String> collaborators = new LinkedHashSet<>(); }
    static final class User {
        String id, poolId, username, phone, email, passwordHash, passwordLevel, gender, birthdate, createdAt;
        boolean deleted;
        final List<Factor> factors = new ArrayList<>();
        final List<String[]> credentials = new ArrayList<>(); // {credentialID, type}
        final JSONArray identities = new JSONArray(); // {identityId, provider, userInfoInIdp}
    }
    static final class Factor { String id, type, phone, countryCode, email; byte[] secret; }
    static final class Session { String userId, appId, deviceId, idToken, accessToken, refreshToken, accessTokenId, idTokenId, pushCid; boolean active = true; }
    static final class Link { String userId, deviceId, lastLoginTime, lastIp; boolean remoteOnline; }
    static final class Ticket { String id, kind, appId, userId, status; long expiresAt; }
    static final class Enrollment { String token, userId, type, phone, email; byte[] secret; }
    static final class Sub { String token; IDeviceReceiver receiver; }

    private static byte[] signingKey = randomBytes(32);
    private static final Map<String, App> apps = new LinkedHashMap<>();
    private static final Set<String> deletedApps = new LinkedHashSet<>();
    private static final Map<String, Pool> pools = new LinkedHashMap<>();
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final List<Session> sessions = new ArrayList<>();
    private static final Map<String, DeviceDetail> devices = new LinkedHashMap<>();
    private static final List<Link> links = new ArrayList<>();
    private static final Map<String, Ticket> tickets = new HashMap<>();
    private static final Map<String, Enrollment> enrollments = new HashMap<>();
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static final List<Sub> subs = new ArrayList<>();

    private StandInService() {
    }

    // ---------------------------------------------------------------- test-facing console actions

    /** Forgets every app, user, session, device, ticket, code and subscription. */
    public static synchronized void reset() {
        signingKey = randomBytes(32);
        apps.clear();
        deletedApps.clear();
        pools.clear();
        users.clear();
        sessions.clear();
        devices.clear();
        links.clear();
        tickets.clear();
        enrollments.clear();
        sentCodes.clear();
        subs.clear();
    }

    /** Waits until every call posted so far has been answered (its callback has run on the service thread). */
    public static void awaitIdle() throws Exception {
        NETWORK.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /** Creates (or updates) an app as the console would; a pool with this id is created when missing. */
    public static synchronized void registerApp(String appId, String name, String logo, String appType,
                                                String userPoolId, String userPoolName) {
        deletedApps.remove(appId);
        Pool pool = pools.get(userPoolId);
        if (pool == null) {
            pool = new Pool();
            pool.id = userPoolId;
            pools.put(userPoolId, pool);
        }
        pool.name = userPoolName;
        App app = new App();
        app.id = appId;
        app.name = name;
        app.logo = logo;
        app.appType = appType;
        app.poolId = userPoolId;
        apps.put(appId, app);
    }

    /** Deletes an app as the console would: its public config is no longer served. */
    public static synchronized void deleteApp(String appId) {
        apps.remove(appId);
        deletedApps.add(appId);
    }

    /** Makes a user the owner of a pool or a collaborator on it (what getUserPolls / getCollaborationUserPolls list). */
    public static synchronized void addUserPoolMember(String userPoolId, String userId, boolean owner) {
        Pool pool = pools.get(userPoolId);
        if (pool == null) {
            return;
        }
        if (owner) {
            pool.ownerId = userId;
        } else {
            pool.collaborators.add(userId);
        }
    }

    /** Creates a user in the app's pool as the console would; returns its id, or null when the account exists. */
    public static synchronized String createUser(String appId, String account, String password) {
        App app = app(appId);
        if (app == null || findAccount(app.poolId, account) != null) {
            return null;
        }
        return newUser(app.poolId, account, password).id;
    }

    /** The id of the live user with this username, phone or e-mail in the app's pool, or null. */
    public static synchronized String findUserId(String appId, String account) {
        App app = app(appId);
        User user = app == null ? null : findAccount(app.poolId, account);
        return user == null ? null : user.id;
    }

    /** Deletes a user as the console would; its tokens then answer 400 "用户不存在". */
    public static synchronized void deleteUser(String userId) {
        User user = users.get(userId);
        if (user != null) {
            user.deleted = true;
        }
    }

    /** Links a social account to a user, as signing in with that provider on the web would do. */
    public static synchronized void linkIdentity(String userId, String provider, String idpUsername) {
        try {
            users.get(userId).identities.put(new JSONObject().put("identityId", newId()).put("provider", provider)
                    .put("userInfoInIdp", new JSONObject().put("username", idpUsername)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS or e-mail code "sent" to this phone number or address, as the phone or mailbox would show it. */
    public static synchronized String lastCodeSentTo(String phoneOrEmail) {
        return sentCodes.get(phoneOrEmail);
    }

    /** The base32 secret of a pending OTP enrollment, as an authenticator scanning its QR code would read it. */
    public static synchronized String otpSecretOf(String enrollmentToken) {
        Enrollment e = enrollments.get(enrollmentToken);
        return e == null || e.secret == null ? null : base32(e.secret);
    }

    /** A web page's QR-login ticket for the app; returns its "random". ttlMillis <= 0 makes it already expired. */
    public static synchronized String createQrLoginTicket(String appId, long ttlMillis) {
        return newTicket("QR", appId, null, ttlMillis).id;
    }

    /** A signed-in web user's fast-pass QR code (scene APP_LOGIN) that lets the phone sign in as that user; returns its qrcodeId. */
    public static synchronized String createFastPassQrCode(String appId, String userId, long ttlMillis) {
        return newTicket("FASTPASS", appId, userId, ttlMillis).id;
    }

    /**
     * A push-login request for a user signing in on the web: returns the JSON payload the push channel would carry to
     * the client id the user's session bound (mid, appId, random, userId), or null when no session of the user bound one.
     */
    public static synchronized String createPushLoginTicket(String appId, String userId) {
        App app = app(appId);
        if (app == null) {
            return null;
        }
        for (Session s : sessions) {
            if (s.active && s.pushCid != null && userId.equals(s.userId)) {
                Ticket t = newTicket("PUSH", appId, userId, 120000);
                try {
                    return new JSONObject().put("mid", newId()).put("appId", appId).put("random", t.id)
                            .put("userId", userId).toString();
                } catch (JSONException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** CREATED, SCANNED, CONFIRMED or CANCELLED for a ticket, QR code or push request; null when unknown. */
    public static synchronized String ticketStatus(String random) {
        Ticket t = tickets.get(random);
        return t == null ? null : t.status;
    }

    /** The user that scanned or confirmed a ticket, or null. */
    public static synchronized String ticketUserId(String random) {
        Ticket t = tickets.get(random);
        return t == null ? null : t.userId;
    }

    /**
     * Adds a device to a user's device list as another device signing in would do. status null means "activated".
     * online marks it as signed in there.
     */
    public static synchronized void addDevice(String userId, String deviceId, String name, String type, String os,
                                              String status, boolean online) {
        devices.put(deviceId, new DeviceDetail(deviceId, name, type, name, os, status == null ? "activated" : status));
        link(userId, deviceId).remoteOnline = online;
    }

    /**
     * Sends a device event (logoutType 0..7: password changed, suspended, disabled, session limit) for the user's live
     * sessions in the app, ends those sessions and hands the event to every receiver subscribed with one of their tokens.
     * Returns how many receivers were sent an event.
     */
    public static int sendDeviceEvent(String appId, String userId, int logoutType, long suspendEndTime) {
        return endSessions(appId, userId, logoutType, suspendEndTime, false);
    }

    /**
     * A session limit of one: ends every live session of the user in the app but the newest, with a device event of
     * logoutType (6 or 7) to the receivers subscribed with the ended sessions' tokens. Returns how many were sent one.
     */
    public static int limitToNewestSession(String appId, String userId, int logoutType) {
        return endSessions(appId, userId, logoutType, 0, true);
    }

    private static int endSessions(String appId, String userId, int logoutType, long suspendEndTime, boolean keepNewest) {
        List<Object[]> deliveries = new ArrayList<>();
        synchronized (StandInService.class) {
            Session newest = null;
            for (Session s : sessions) {
                if (s.active && appId.equals(s.appId) && userId.equals(s.userId)) {
                    newest = s;
                }
            }
            for (Session s : sessions) {
                if (!s.active || !appId.equals(s.appId) || !userId.equals(s.userId) || (keepNewest && s == newest)) {
                    continue;
                }
                s.active = false;
                DeviceEvent event = new DeviceEvent(appId, userId, s.accessTokenId, s.idTokenId, logoutType, suspendEndTime);
                for (Sub sub : subs) {
                    if (sub.token.equals(s.accessToken) || sub.token.equals(s.idToken)) {
                        deliveries.add(new Object[] {sub.receiver, event});
                    }
                }
            }
        }
        for (Object[] d : deliveries) {
            post(() -> ((IDeviceReceiver) d[0]).onReceiverEvent((DeviceEvent) d[1]));
        }
        return deliveries.size();
    }

    /** How many device-event subscriptions are open with the tokens of the user's sessions (live or ended) in the app. */
    public static synchronized int subscriberCount(String appId, String userId) {
        int count = 0;
        for (Session s : sessions) {
            if (appId.equals(s.appId) && userId.equals(s.userId)) {
                for (Sub sub : subs) {
                    if (sub.token.equals(s.accessToken) || sub.token.equals(s.idToken)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- transport

    /** Runs a call on the service thread; an exception thrown by a callback is logged, as a network client would. */
    public static void post(Runnable call) {
        NETWORK.execute(() -> {
            try {
                call.run();
            } catch (RuntimeException e) {
                Log.e(TAG, "callback failed", e);
            }
        });
    }

    // ---------------------------------------------------------------- apps and config

    private static App app(String appId) {
        if (appId == null || appId.isEmpty() || deletedApps.contains(appId)) {
            return null;
        }
        App app = apps.get(appId);
        if (app == null) {
            registerApp(appId, appId, "", "native", newId(), appId);
            app = apps.get(appId);
        }
        return app;
    }

    public static synchronized Config publicConfig(String appId) {
        App app = app(appId);
        return app == null ? null : new Config(app.id, app.name, app.logo, app.poolId, pools.get(app.poolId).name, app.appType);
    }

    private static JSONObject appJson(App app) throws JSONException {
        return new JSONObject().put("id", app.id).put("name", app.name).put("logo", app.logo);
    }

    /** data.relationApps (the apps of the app's pool) and data.userpool. */
    public static synchronized Result relatedApps(String appId) {
        App app = app(appId);
        if (app == null) {
            return fail(400, "应用不存在");
        }
        try {
            JSONArray list = new JSONArray();
            for (App a : apps.values()) {
                if (a.poolId.equals(app.poolId)) {
                    list.put(appJson(a));
                }
            }
            Pool pool = pools.get(app.poolId);
            return ok(new JSONObject().put("relationApps", list)
                    .put("userpool", new JSONObject().put("id", pool.id).put("name", pool.name)));
        } catch (JSONException e) {
            return fail(500, e.getMessage());
        }
    }

    // ---------------------------------------------------------------- accounts and sessions

    private static User findAccount(String poolId, String account) {
        for (User u : users.values()) {
            if (!u.deleted && poolId.equals(u.poolId)
                    && (account.equals(u.username) || account.equals(u.phone) || account.equals(u.email))) {
                return u;
            }
        }
        return null;
    }

    private static User newUser(String poolId, String account, String password) {
        User u = new User();
        u.id = newId();
        u.poolId = poolId;
        u.gender = "U";
        u.createdAt = utcNow();
        if (account.contains("@")) {
            u.email = account;
        } else if (account.matches("\\+?\\d{6,15}")) {
            u.phone = account;
        } else {
            u.username = account;
        }
        setPassword(u, password);
        users.put(u.id, u);
        return u;
    }

    private static void setPassword(User u, String password) {
        u.passwordHash = sha256(u.id + ":" + password);
        int classes = 0;
        for (String pattern : new String[] {".*[a-z].*", ".*[A-Z].*", ".*\\d.*", ".*[^a-zA-Z\\d].*"}) {
            classes += password.matches(pattern) ? 1 : 0;
        }
        u.passwordLevel = password.length() >= 8 && classes >= 3 ? "3" : password.length() >= 6 && classes >= 2 ? "2" : "1";
    }

    /** Signs in with a username, phone or e-mail and a password; an account unknown to the app's pool signs up. */
    public static synchronized Result signIn(String appId, String account, String password, String deviceId) {
        App app = app(appId);
        if (app == null) {
            return fail(400, "应用不存在");
        }
        User u = findAccount(app.poolId, account);
        if (u == null) {
            u = newUser(app.poolId, account, password);
        } else if (!u.passwordHash.equals(sha256(u.id + ":" + password))) {
            return fail(400, "账号或密码错误");
        }
        return ok(userInfo(u, newSession(u, app.id, deviceId)));
    }

    private static Session newSession(User u, String appId, String deviceId) {
        Session s = new Session();
        long iat = System.currentTimeMillis() / 1000;
        s.userId = u.id;
        s.appId = appId;
        s.deviceId = deviceId;
        s.accessTokenId = newId();
        s.accessToken = jwt(s.accessTokenId, appId, iat, u.id);
        s.idToken = jwt(newId(), appId, iat, u.id);
        s.idTokenId = appId + ":" + iat;
        s.refreshToken = newId() + newId();
        sessions.add(s);
        if (deviceId != null) {
            link(u.id, deviceId).lastLoginTime = utcNow();
        }
        return s;
    }

    private static String jwt(String jti, String aud, long iat, String sub) {
        try {
            String header = b64(new JSONObject().put("alg", "HS256").put("typ", "JWT").toString().getBytes(StandardCharsets.UTF_8));
            String payload = b64(new JSONObject().put("jti", jti).put("aud", aud).put("iat", iat).put("sub", sub)
                    .toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return header + "." + payload + "." + b64(mac.doFinal((header + "." + payload).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static UserInfo userInfo(User u, Session s) {
        UserInfo info = new UserInfo();
        info.setId(u.id);
        info.setUsername(u.username);
        info.setPhone_number(u.phone);
        info.setEmail(u.email);
        info.setGender(u.gender);
        info.setBirthdate(u.birthdate);
        info.setCreatedAt(u.createdAt);
        info.setIdToken(s.idToken);
        info.setAccessToken(s.accessToken);
        info.setRefreshToken(s.refreshToken);
        info.setIdentities(new com.google.gson.Gson().fromJson(u.identities.toString(),
                new com.google.gson.reflect.TypeToken<List<cn.calberen.guard.data.Identities>>() { }.getType()));
        return info;
    }

    private static Session session(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Session s : sessions) {
            if (s.active && (token.equals(s.accessToken) || token.equals(s.idToken))) {
                return s;
            }
        }
        return null;
    }

    /** Null when the token belongs to a live session of a live user; otherwise the answer the service gives. */
    private static Result check(String token) {
        Session s = session(token);
        if (s == null) {
            return fail(2020, "尚未登录，无访问权限");
        }
        return users.get(s.userId).deleted ? fail(400, "用户不存在") : null;
    }

    private static User me(String token) {
        return users.get(session(token).userId);
    }

    /** The user behind saved tokens; the device signs in again (its last login time moves). */
    public static synchronized Result autoLogin(String token, String deviceId) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        Session s = session(token);
        if (deviceId != null) {
            link(s.userId, deviceId).lastLoginTime = utcNow();
        }
        return ok(userInfo(users.get(s.userId), s));
    }

    public static synchronized Result currentUser(String token) {
        Result refusal = check(token);
        return refusal != null ? refusal : ok(userInfo(me(token), session(token)));
    }

    public static synchronized Result bindPushCid(String token, String cid) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        if (cid == null || cid.isEmpty()) {
            return fail(400, "cid 不能为空");
        }
        session(token).pushCid = cid;
        return ok(null);
    }

    /** Takes the client id off the session; the session alone is needed (also when its user was deleted). */
    public static synchronized Result unbindPushCid(String token, String cid) {
        if (session(token) == null) {
            return fail(2020, "尚未登录，无访问权限");
        }
        session(token).pushCid = null;
        return ok(new JSONObject());
    }

    /** Ends the session; with "yes" also the user's other sessions from the same device. */
    public static synchronized Result logout(String token, String all) {
        Session s = session(token);
        if (s == null) {
            return fail(2020, "尚未登录，无访问权限");
        }
        if (users.get(s.userId).deleted) {
            return fail(400, "userIds 参数有误");
        }
        for (Session other : sessions) {
            if (other == s || ("yes".equals(all) && other.userId.equals(s.userId) && s.deviceId != null
                    && s.deviceId.equals(other.deviceId))) {
                other.active = false;
            }
        }
        return ok(null);
    }

    public static synchronized Result changePassword(String token, String oldPassword, String newPassword) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        User u = me(token);
        if (!u.passwordHash.equals(sha256(u.id + ":" + oldPassword))) {
            return fail(400, "原密码错误");
        }
        setPassword(u, newPassword);
        return ok(null);
    }

    /** Deletes the signed-in user's account. */
    public static synchronized Result deleteAccount(String token) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        me(token).deleted = true;
        return ok(null);
    }

    // ---------------------------------------------------------------- tickets: web QR login, fast pass, push login

    private static Ticket newTicket(String kind, String appId, String userId, long ttlMillis) {
        Ticket t = new Ticket();
        t.id = newId();
        t.kind = kind;
        t.appId = appId;
        t.userId = userId;
        t.status = "CREATED";
        t.expiresAt = System.currentTimeMillis() + ttlMillis;
        tickets.put(t.id, t);
        return t;
    }

    /** The ticket when it exists, is of this kind, has not expired and is in the given status; else the answer. */
    private static Object ticket(String id, String kind, String status) {
        Ticket t = id == null ? null : tickets.get(id);
        if (t == null) {
            return fail(2004, "二维码已过期"); // an unknown code reads as one that expired and was dropped
        }
        if (!t.kind.equals(kind)) {
            return fail(400, "二维码不存在");
        }
        if (System.currentTimeMillis() > t.expiresAt || !t.status.equals(status)) {
            return fail(2004, "二维码已过期");
        }
        return t;
    }

    private static boolean samePool(String appId, User u) {
        App app = app(appId);
        return app != null && app.poolId.equals(u.poolId);
    }

    public static synchronized Result markQrScanned(String token, String random) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        Object t = ticket(random, "QR", "CREATED");
        if (t instanceof Result) {
            return (Result) t;
        }
        Ticket ticket = (Ticket) t;
        if (!samePool(ticket.appId, me(token))) {
            return fail(400, "用户不属于该应用的用户池");
        }
        ticket.status = "SCANNED";
        ticket.userId = me(token).id;
        return ok(new JSONObject());
    }

    /** Confirms (true) or cancels (false) a ticket this user scanned, or a push-login request addressed to the user. */
    public static synchronized Result answerTicket(String token, String random, boolean confirm) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        Ticket ticket = tickets.get(random);
        String kind = ticket != null && ticket.kind.equals("PUSH") ? "PUSH" : "QR";
        Object t = ticket(random, kind, kind.equals("PUSH") ? "CREATED" : "SCANNED");
        if (t instanceof Result) {
            return (Result) t;
        }
        if (!me(token).id.equals(ticket.userId)) {
            return fail(400, "二维码不属于当前用户");
        }
        ticket.status = confirm ? "CONFIRMED" : "CANCELLED";
        return ok(new JSONObject());
    }

    public static synchronized Result fastPassApps(String qrcodeId, String appId) {
        Object t = ticket(qrcodeId, "FASTPASS", "CREATED");
        return t instanceof Result ? (Result) t : relatedApps(appId);
    }

    /** Signs the device in to the app as the fast-pass code's user; the code is used up. */
    public static synchronized Result loginByQrCode(String qrcodeId, String appId, String deviceId) {
        Object t = ticket(qrcodeId, "FASTPASS", "CREATED");
        if (t instanceof Result) {
            return (Result) t;
        }
        Ticket ticket = (Ticket) t;
        User u = users.get(ticket.userId);
        if (u == null || u.deleted) {
            return fail(400, "用户不存在");
        }
        if (!samePool(appId, u)) {
            return fail(400, "用户不属于该应用的用户池");
        }
        ticket.status = "CONFIRMED";
        Session s = newSession(u, appId, deviceId);
        try {
            return ok(new JSONObject().put("access_token", s.accessToken).put("id_token", s.idToken)
                    .put("refresh_token", s.refreshToken));
        } catch (JSONException e) {
            return fail(500, e.getMessage());
        }
    }

    /** data.appIds: the apps of the push request's pool. */
    public static synchronized Result pushLoginApps(String random, String appId) {
        Object t = ticket(random, "PUSH", "CREATED");
        if (t instanceof Result) {
            return (Result) t;
        }
        App app = app(((Ticket) t).appId);
        if (app == null) {
            return fail(400, "应用不存在");
        }
        JSONArray ids = new JSONArray();
        for (App a : apps.values()) {
            if (a.poolId.equals(app.poolId)) {
                ids.put(a.id);
            }
        }
        try {
            return ok(new JSONObject().put("appIds", ids));
        } catch (JSONException e) {
            return fail(500, e.getMessage());
        }
    }

    // ---------------------------------------------------------------- MFA factors and codes

    private static String sendCode(String target) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        sentCodes.put(target, code);
        return code;
    }

    /**
     * Starts enrolling a factor: "SMS" or "EMAIL" send a code to the phone or address; "OTP" makes a secret and its QR
     * code. data: enrollmentToken, and for OTP otpData {qrCodeDataUrl, recoveryCode}.
     */
    public static synchronized Result sendEnrollFactorRequest(String token, String type, String phone, String email) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        Enrollment e = new Enrollment();
        e.token = newId();
        e.userId = me(token).id;
        e.type = type;
        try {
            JSONObject data = new JSONObject().put("enrollmentToken", e.token);
            if ("OTP".equals(type)) {
                e.secret = randomBytes(20);
                User u = me(token);
                String label = session(token).appId + ":" + (u.username != null ? u.username : u.phone != null ? u.phone : u.email);
                String uri = "otpauth://totp/" + URLEncoder.encode(label, "UTF-8") + "?secret=" + base32(e.secret)
                        + "&issuer=" + URLEncoder.encode(session(token).appId, "UTF-8");
                data.put("otpData", new JSONObject().put("qrCodeDataUrl", qrDataUrl(uri))
                        .put("recoveryCode", newId().substring(0, 16)));
            } else if ("SMS".equals(type) && phone != null && !phone.isEmpty()) {
                e.phone = phone;
                sendCode(phone);
            } else if ("EMAIL".equals(type) && email != null && email.contains("@")) {
                e.email = email;
                sendCode(email);
            } else {
                return fail(400, "参数错误");
            }
            enrollments.put(e.token, e);
            return ok(data);
        } catch (Exception ex) {
            return fail(500, ex.getMessage());
        }
    }

    /** Finishes an enrollment with the code sent (SMS/EMAIL) or shown by an authenticator (OTP). */
    public static synchronized Result enrollFactor(String token, String enrollmentToken, String code) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        Enrollment e = enrollmentToken == null ? null : enrollments.get(enrollmentToken);
        User u = me(token);
        if (e == null || !e.userId.equals(u.id)) {
            return fail(400, "绑定请求不存在或已失效");
        }
        boolean valid = e.secret != null ? totpMatches(e.secret, code)
                : code != null && code.equals(sentCodes.get(e.phone != null ? e.phone : e.email));
        if (!valid) {
            return fail(400, "验证码错误");
        }
        enrollments.remove(enrollmentToken);
        removeFactor(u, e.type, null);
        Factor factor = new Factor();
        factor.id = newId();
        factor.type = e.type;
        factor.phone = e.phone;
        factor.countryCode = e.phone == null ? null : "+86";
        factor.email = e.email;
        factor.secret = e.secret;
        u.factors.add(factor);
        return ok(new JSONObject());
    }

    private static boolean removeFactor(User u, String type, String factorId) {
        for (Iterator<Factor> it = u.factors.iterator(); it.hasNext(); ) {
            Factor factor = it.next();
            if (factor.type.equals(type) || factor.id.equals(factorId)) { // either may be null
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Removes a factor by id (type null) or by type (factorId null). */
    public static synchronized Result removeFactor(String token, String type, String factorId) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        return removeFactor(me(token), type, factorId) ? ok(new JSONObject())
                : fail(400, "未绑定该认证因素");
    }

    /** The enrolled factors as a JSON array of {factorId, factorType, profile {phoneNumber, phoneCountryCode, email}}. */
    public static synchronized Result listFactors(String token) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        try {
            JSONArray list = new JSONArray();
            for (Factor factor : me(token).factors) {
                JSONObject profile = new JSONObject().putOpt("phoneNumber", factor.phone)
                        .putOpt("phoneCountryCode", factor.countryCode).putOpt("email", factor.email);
                list.put(new JSONObject().put("factorId", factor.id).put("factorType", factor.type).put("profile", profile));
            }
            return ok(list);
        } catch (JSONException e) {
            return fail(500, e.getMessage());
        }
    }

    /** The user's security summary, computed from what is set: password, its strength, phone, e-mail and MFA. */
    public static synchronized Result securityLevel(String token) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        User u = me(token);
        boolean phone = u.phone != null || hasFactor(u, "SMS");
        boolean email = u.email != null || hasFactor(u, "EMAIL");
        boolean mfa = !u.factors.isEmpty();
        int score = 20 + Integer.parseInt(u.passwordLevel) * 10 + (phone ? 10 : 0) + (email ? 10 : 0) + (mfa ? 30 : 0);
        try {
            return ok(new JSONObject().put("passwordSecurityLevel", u.passwordLevel).put("mfaEnrolled", mfa)
                    .put("passwordSet", true).put("emailBinded", email).put("phoneBinded", phone).put("securityScore", score));
        } catch (JSONException e) {
            return fail(500, e.getMessage());
        }
    }

    private static boolean hasFactor(User u, String type) {
        for (Factor factor : u.factors) {
            if (factor.type.equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** The user's social identities (linkIdentity), as a JSON array. */
    public static synchronized Result identities(String token) {
        Result refusal = check(token);
        try {
            return refusal != null ? refusal : ok(new JSONArray(me(token).identities.toString()));
        } catch (JSONException e) {
            return fail(500, e.getMessage());
        }
    }

    // ---------------------------------------------------------------- biometric (WebAuthn) credentials

    public static synchronized Result registerCredential(String token, String credentialId, String type) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        me(token).credentials.add(new String[] {credentialId, type});
        return ok(new JSONObject());
    }

    /** data.list[] of {credentialID, type} for the user's credentials of that type. */
    public static synchronized Result credentialList(String token, String type) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        try {
            JSONArray list = new JSONArray();
            for (String[] c : me(token).credentials) {
                if (c[1].equals(type)) {
                    list.put(new JSONObject().put("credentialID", c[0]).put("type", c[1]));
                }
            }
            return ok(new JSONObject().put("list", list));
        } catch (JSONException e) {
            return fail(500, e.getMessage());
        }
    }

    public static synchronized Result removeCredential(String token, String credentialId) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        for (Iterator<String[]> it = me(token).credentials.iterator(); it.hasNext(); ) {
            if (it.next()[0].equals(credentialId)) {
                it.remove();
                return ok(new JSONObject());
            }
        }
        return fail(400, "凭证不存在");
    }

    // ---------------------------------------------------------------- user pools

    /** data {list, totalCount}: pools the user owns, or (collaboration) pools the user collaborates on. */
    public static synchronized Result userPools(String token, boolean collaboration, int page, int limit) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        String userId = me(token).id;
        try {
            JSONArray list = new JSONArray();
            int index = 0;
            for (Pool pool : pools.values()) {
                boolean member = collaboration ? pool.collaborators.contains(userId) : userId.equals(pool.ownerId);
                if (member && index++ >= (page - 1) * limit && list.length() < limit) {
                    list.put(new JSONObject().put("id", pool.id).put("name", pool.name).put("userId", pool.ownerId)
                            .put("isCollaboration", collaboration));
                }
            }
            return ok(new JSONObject().put("list", list).put("totalCount", index));
        } catch (JSONException e) {
            return fail(500, e.getMessage());
        }
    }

    // ---------------------------------------------------------------- devices and device events

    private static Link link(String userId, String deviceId) {
        for (Link l : links) {
            if (l.userId.equals(userId) && l.deviceId.equals(deviceId)) {
                return l;
            }
        }
        Link l = new Link();
        l.userId = userId;
        l.deviceId = deviceId;
        l.lastLoginTime = utcNow();
        links.add(l);
        if (!devices.containsKey(deviceId)) {
            devices.put(deviceId, new DeviceDetail(deviceId, null, null, null, null, "activated"));
        }
        return l;
    }

    /** Registers (or updates) a device; with a live token it is added to that user's device list. */
    public static synchronized Result createDevice(String token, DeviceDetail device) {
        DeviceDetail known = devices.get(device.getDeviceId());
        devices.put(device.getDeviceId(), new DeviceDetail(device.getDeviceId(), device.getName(), device.getType(),
                device.getMod(), device.getOs(), known == null ? device.getStatus() : known.getStatus()));
        if (check(token) == null) {
            link(me(token).id, device.getDeviceId());
        }
        return ok(devices.get(device.getDeviceId()));
    }

    /** The user's devices; status filters by status when given, keyword by name when not empty. */
    public static synchronized Result deviceList(String token, int page, int limit, String status, String keyword) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        String userId = me(token).id;
        List<DeviceData> list = new ArrayList<>();
        int index = 0;
        for (Link l : links) {
            DeviceDetail d = devices.get(l.deviceId);
            if (!l.userId.equals(userId) || (status != null && !status.equals(d.getStatus()))
                    || (keyword != null && !keyword.isEmpty() && (d.getName() == null || !d.getName().contains(keyword)))) {
                continue;
            }
            if (index++ >= (page - 1) * limit && list.size() < limit) {
                boolean online = l.remoteOnline;
                for (Session s : sessions) {
                    online |= s.active && s.userId.equals(userId) && l.deviceId.equals(s.deviceId);
                }
                list.add(new DeviceData(online, d, l.lastLoginTime, l.lastIp));
            }
        }
        return ok(list);
    }

    /** Ends the user's sessions on the device; remove also takes the device off the user's list. */
    public static synchronized Result logoutDevice(String token, String deviceId, boolean remove) {
        Result refusal = check(token);
        if (refusal != null) {
            return refusal;
        }
        String userId = me(token).id;
        for (Iterator<Link> it = links.iterator(); it.hasNext(); ) {
            Link l = it.next();
            if (l.userId.equals(userId) && l.deviceId.equals(deviceId)) {
                for (Session s : sessions) {
                    if (s.userId.equals(userId) && deviceId.equals(s.deviceId)) {
                        s.active = false;
                    }
                }
                l.remoteOnline = false;
                if (remove) {
                    it.remove();
                }
                return ok(null);
            }
        }
        return fail(400, "设备不存在");
    }

    /** Opens a device-event subscription for a live token; false when the token is not live. */
    public static synchronized boolean subscribe(String token, IDeviceReceiver receiver) {
        if (check(token) != null) {
            return false;
        }
        Sub sub = new Sub();
        sub.token = token;
        sub.receiver = receiver;
        subs.add(sub);
        return true;
    }

    /** Closes the subscriptions opened with this token, or all of them when token is null. */
    public static synchronized void unsubscribe(String token) {
        for (Iterator<Sub> it = subs.iterator(); it.hasNext(); ) {
            Sub sub = it.next();
            if (token == null || sub.token.equals(token)) {
                it.remove();
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    static Result ok(Object data) {
        return new Result(200, "", data);
    }

    static Result fail(int code, String message) {
        return new Result(code, message, null);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String sha256(String text) {
        try {
            return b64(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static String base32(byte[] bytes) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder out = new StringBuilder();
        int buffer = 0, bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                out.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            out.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        }
        return out.toString();
    }

    /** RFC 6238 (HMAC-SHA1, 30 s, 6 digits), allowing one step of clock drift either way. */
    private static boolean totpMatches(byte[] secret, String code) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            long step = System.currentTimeMillis() / 30000;
            for (long s = step - 1; s <= step + 1; s++) {
                byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(s).array());
                int offset = hash[hash.length - 1] & 0xf;
                int value = ((hash[offset] & 0x7f) << 24 | (hash[offset + 1] & 0xff) << 16 | (hash[offset + 2] & 0xff) << 8
                        | (hash[offset + 3] & 0xff)) % 1000000;
                if (String.format(Locale.ROOT, "%06d", value).equals(code)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "totp", e);
        }
        return false;
    }

    private static String qrDataUrl(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
