// Stand-in for the app's HTTP API and file servers (ProtoConstant.BASE_URL, BASE_URL_4_FILE, BASE_URL_4_USER_INFO),
// which can't be had here. com.sun.net.httpserver on 127.0.0.1; the paths, query parameters and bodies are the ones
// the app's net classes send (protobuf of the app's generated classes; JSON for the /ximu smart-device calls, the
// shake and the complaint). Every answer is computed from the request and StandInState. Uploaded files are kept
// and served back at the path the UploadResult names (with "_240_320" giving the same file, as the thumbnail).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.dallenor.core.protocol.protobuf.DiscussGroupProtos;
import com.dallenor.core.protocol.protobuf.PhoneCheckProtos;

import mobi.obreto.gsp.chat.proto.AppMethodProtos;
import mobi.obreto.gsp.chat.proto.BindProtos;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.ContactProtos;
import mobi.obreto.gsp.chat.proto.LiveRoomProtos;
import mobi.obreto.gsp.chat.proto.LoginProtos;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.PasswordProtos;
import mobi.obreto.gsp.chat.proto.SignupProtos;
import mobi.obreto.gsp.chat.proto.UploadProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;
import mobi.obreto.gsp.chat.proto.VerifyCodeProtos;

public class ApiServer {
    // result codes of ProtoConstant
    static final int OK = 200, ACCOUNT_NOT_EXISTED = 10001, TOKEN_NOT_CORRECT = 10003, ACCOUNT_ERROR = 10007,
            VERIFICATION_CODE_ERROR = 20001, USERNAME_EXISTED = 20002, PHONE_ALREADY_REGISTED = 20003,
            NOT_FOUND = 30000, PWD_NOT_MATCH = 30003, USERS_NOT_FOUND = 30005, NOT_BIND_THIRD_PART_ACCOUNT = 80002,
            NOPERMISSION = 452, OFFLINE = 453;
    private static final int PAGE = 20;

    private final StandInState mState;
    private final ChatServer mChat;
    private final Gson mGson = new Gson();
    private final String mArea, mLocation;
    private HttpServer mServer;
    private final PhotoWallApi mPhotoWall;
    /** The video SDK's call gateway, for the online check (PhoneManager.userLogin). */
    CallGateway calls;

    /** @param area the country code and @param location the place the server answers for a caller it can't place */
    public ApiServer(StandInState state, ChatServer chat, String area, String location) {
        mState = state;
        mChat = chat;
        mArea = area;
        mLocation = location;
        mPhotoWall = new PhotoWallApi(state, chat);
    }

    public int start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return mServer.getAddress().getPort();
    }

    public void stop() {
        if (mServer != null) mServer.stop(0);
    }

    /** Another stand-in server's paths on this HTTP server. */
    public void serve(String path, com.sun.net.httpserver.HttpHandler handler) {
        mServer.createContext(path, handler);
    }

    private static class Call {
        final String method, path;
        final Map<String, String> query;
        final byte[] body;
        final String contentType;
        int status = 200;
        String type = "application/x-protobuf";

        Call(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            query = Kv.parse(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                in.transferTo(out);
            }
            body = out.toByteArray();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] reply;
        Call call = new Call(ex);
        try {
            synchronized (mState) {
                reply = route(call);
            }
        } catch (InvalidProtocolBufferException | RuntimeException e) {
            call.status = 400;
            call.type = "text/plain";
            reply = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        if (reply == null) {
            call.status = 404;
            call.type = "text/plain";
            reply = ("no " + call.method + " " + call.path).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", call.type);
        ex.sendResponseHeaders(call.status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    private byte[] route(Call c) throws IOException {
        String p = c.path;
        String[] seg = p.substring(1).split("/");
        switch (p) {
            case "/code": return code(c);
            case "/dallenor/signup": return signUp(c);
            case "/dallenor/login": return login(c);
            case "/dallenor/account":
            case "/dallenor/account/updatePwd": return password(c);
            case "/dallenor/phone/check": return result(mState.byPhone(c.q("area"), stripZeros(c.q("phone"))) != null ? OK : ACCOUNT_NOT_EXISTED, "");
            case "/dallenor/account/bindphone": return bindPhone(c);
            case "/update_user": return updateUser(c);
            case "/dallenor/search": return search(c);
            case "/dallenor/area": c.type = "text/plain"; return mArea.getBytes(StandardCharsets.UTF_8);
            case "/dallenor/location": return result(OK, mLocation);
            case "/dallenor/bindStat": return bindStat(c);
            case "/dallenor/bind/facebook": return bindFacebook(c);
            case "/dallenor/api/third3/push/reg": return pushReg(c);
            case "/dallenor/account/logoff": return logoff(c);
            case "/dallenor/friends": return friends(c);
            case "/dallenor/contact": return uploadPhoneBook(c);
            case "/dallenor/fbfriends": return facebookFriends(c);
            case "/dallenor/phones/check": return phoneCheck(c);
            case "/dallenor/userList": return userList(c);
            case "/dallenor/url/smsUrl": return inviteUrl(c);
            case "/dallenor/shake": return shake(c);
            case "/complaint/api/complaint": return complaint(c);
            case "/dallenor/discuzRoom": return discussRoom(c);
            case "/dallenor/discuzRoomMembers": return inviteMembers(c);
            case "/dallenor/bindGroup": return bindGroups(c);
            case "/message/sync": return syncMessages(c);
            case "/dallenor/liveroom": return liveRooms(c);
            case "/file/upload":
            case "/file/image/upload":
            case "/file/audio/upload": return upload(c);
            default: break;
        }
        if (p.startsWith("/ximu/")) return smartDevice(c);
        if (seg.length == 5 && p.startsWith("/channel/api/search/")) {
            return json(c, map("code", calls != null && calls.apps.containsKey(seg[3]) && calls.isOnline(seg[4]) ? OK : NOT_FOUND));
        }
        if (p.startsWith("/files/")) return file(c);
        if (seg.length == 3 && (p.startsWith("/dallenor/user/") || p.startsWith("/dallenor/friends/"))) return userInfo(c, seg[2]);
        if (seg.length == 3 && p.startsWith("/dallenor/contact/")) return restorePhoneBook(c, seg[2]);
        if (seg.length == 3 && p.startsWith("/dallenor/friend/")) return removeFriend(c, seg[2]);
        if (seg.length == 4 && p.startsWith("/dallenor/recommend/filter/")) return recommend(c, seg[3]);
        if (p.startsWith("/dallenor/discuzRoom/")) return discussRoomItem(c, seg);
        if (p.startsWith("/dallenor/liveroom/")) return liveRoomItem(c, seg);
        if (p.matches("/dallenor/(wall|gallery/|me/).*")) return mPhotoWall.route(c.method, p, c.query, c.body);
        return null;
    }

    private static byte[] result(int code, String msg) {
        return CommonProtos.OperationResult.newBuilder().setCode(code).setMsg(msg == null ? "" : msg).build().toByteArray();
    }

    private static byte[] dataResult(int code, String msg, List<byte[]> data) {
        CommonDataProtos.CommonDataResultProto.Builder b = CommonDataProtos.CommonDataResultProto.newBuilder().setCode(code).setMsg(msg);
        if (data != null) for (byte[] d : data) b.addData(ByteString.copyFrom(d));
        return b.build().toByteArray();
    }

    private byte[] json(Call c, Object o) {
        c.type = "application/json";
        return mGson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String stripZeros(String phone) {
        return phone == null ? "" : phone.replaceAll("^[0]*", "");
    }

    private StandInState.Account caller(Call c) {
        return mState.byToken(c.q("token"));
    }

    // ---- account ----

    private byte[] code(Call c) throws IOException {
        VerifyCodeProtos.VerifyCodeRequest req = VerifyCodeProtos.VerifyCodeRequest.parseFrom(c.body);
        mState.issueCode(req.getArea(), stripZeros(req.getPhone()));
        return VerifyCodeProtos.VerifyCodeResponse.newBuilder().setCode(OK).build().toByteArray();
    }

    private byte[] signUp(Call c) throws IOException {
        SignupProtos.SignupRequest req = SignupProtos.SignupRequest.parseFrom(c.body);
        String phone = stripZeros(req.getPhone());
        if (mState.byPhone(req.getArea(), phone) != null) return result(PHONE_ALREADY_REGISTED, "");
        if (!mState.codeMatches(req.getArea(), phone, req.getCode(), false)) return result(VERIFICATION_CODE_ERROR, ""); // the app signs in with it next
        return result(OK, mState.createAccount(req.getArea(), phone).uid);
    }

    private byte[] login(Call c) throws IOException {
        LoginProtos.LoginRequest req = LoginProtos.LoginRequest.parseFrom(c.body);
        String id = req.getIdentifier();
        String key = req.getKeypass();
        StandInState.Account a;
        int code = OK;
        switch (req.getType()) {
            case 1: // uid + token kept from the last login
                a = mState.account(id);
                if (a != null && (a.token.isEmpty() || !a.token.equals(key))) code = TOKEN_NOT_CORRECT;
                break;
            case 2: // "area-phone" + verification code
            case 3: // "area-phone" + MD5 of the password
                String[] ap = id.split("-", 2);
                a = ap.length == 2 ? mState.byPhone(ap[0], stripZeros(ap[1])) : null;
                if (a != null && req.getType() == 2 && !mState.codeMatches(a.area, a.phone, key, true)) code = VERIFICATION_CODE_ERROR;
                if (a != null && req.getType() == 3 && (a.password.isEmpty() || !StandInState.md5(a.password.getBytes(StandardCharsets.UTF_8)).equals(key))) code = PWD_NOT_MATCH;
                break;
            case 4: // user name + password
                a = mState.byUserName(id);
                if (a != null && (a.password.isEmpty() || !a.password.equals(key))) code = PWD_NOT_MATCH;
                break;
            case 6:
            case 7: // Facebook / Google: no such sign-in service here
                return LoginProtos.LoginResponse.newBuilder().setCode(NOT_BIND_THIRD_PART_ACCOUNT).build().toByteArray();
            default: // 5: area and phone alone are no credential
                return LoginProtos.LoginResponse.newBuilder().setCode(ACCOUNT_ERROR).build().toByteArray();
        }
        if (a == null) code = ACCOUNT_NOT_EXISTED;
        if (code != OK) return LoginProtos.LoginResponse.newBuilder().setCode(code).build().toByteArray();
        String token = req.getType() == 1 ? a.token : mState.newToken(a);
        a.lastLoginTime = System.currentTimeMillis();
        return LoginProtos.LoginResponse.newBuilder().setCode(OK).setInfo(a.toProto()).setToken(token).build().toByteArray();
    }

    private byte[] password(Call c) throws IOException {
        PasswordProtos.PasswordRequest req = PasswordProtos.PasswordRequest.parseFrom(c.body);
        if (req.getType() == 1) { // set user name and password of a new account
            StandInState.Account a = mState.account(String.valueOf(req.getUid()));
            if (a == null) return result(ACCOUNT_NOT_EXISTED, "");
            StandInState.Account owner = mState.byUserName(req.getUsername());
            if (owner != null && owner != a) return result(USERNAME_EXISTED, "");
            a.userName = req.getUsername();
            a.password = req.getNewPwd();
            return result(OK, a.uid);
        }
        String phone = stripZeros(req.getPhone());
        StandInState.Account a = mState.byPhone(req.getArea(), phone);
        if (a == null) return result(ACCOUNT_NOT_EXISTED, "");
        if (!mState.codeMatches(req.getArea(), phone, req.getCode(), req.getType() == 2)) return result(VERIFICATION_CODE_ERROR, "");
        if (req.getType() == 2) a.password = req.getNewPwd();
        return result(OK, a.uid);
    }

    private byte[] bindPhone(Call c) throws IOException {
        BindProtos.BindRequest req = BindProtos.BindRequest.parseFrom(c.body);
        StandInState.Account a = mState.account(String.valueOf(req.getUid()));
        String phone = stripZeros(req.getTarget());
        if (a == null) return result(ACCOUNT_NOT_EXISTED, "");
        if (mState.byPhone(req.getArea(), phone) != null) return result(PHONE_ALREADY_REGISTED, "");
        if (!mState.codeMatches(req.getArea(), phone, req.getCode(), true)) return result(VERIFICATION_CODE_ERROR, "");
        a.area = req.getArea();
        a.phone = phone;
        return result(OK, a.uid);
    }

    private byte[] updateUser(Call c) throws IOException {
        UserProtos.UserInfo u = UserProtos.UserInfo.parseFrom(c.body);
        StandInState.Account a = mState.account(u.getUid());
        if (a == null) return result(ACCOUNT_NOT_EXISTED, "");
        if (u.hasIcon()) a.icon = u.getIcon();
        if (u.hasNick()) a.nick = u.getNick();
        if (u.hasSex()) a.sex = u.getSex();
        if (u.hasBirthday()) a.birthday = u.getBirthday();
        if (u.hasConstellation()) a.constellation = u.getConstellation();
        if (u.hasLoc()) a.loc = u.getLoc();
        if (u.hasSig()) a.sig = u.getSig();
        return result(OK, a.uid);
    }

    private byte[] search(Call c) {
        StandInState.Account me = caller(c);
        if (me == null) return UserProtos.UserList.newBuilder().setCode(TOKEN_NOT_CORRECT).build().toByteArray();
        String k = c.q("k").toLowerCase(Locale.ROOT);
        List<UserProtos.UserInfo> found = new ArrayList<>();
        for (StandInState.Account a : mState.accounts.values()) {
            if (a == me || k.isEmpty()) continue;
            if (a.uid.equals(k) || a.phone.equals(stripZeros(k)) || a.userName.toLowerCase(Locale.ROOT).contains(k)
                    || a.nick.toLowerCase(Locale.ROOT).contains(k)) found.add(a.toProto());
        }
        int page = Math.max(1, parseInt(c.q("p"), 1));
        List<UserProtos.UserInfo> shown = found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE));
        return UserProtos.UserList.newBuilder().setCode(found.isEmpty() ? USERS_NOT_FOUND : OK).addAllUsers(shown).build().toByteArray();
    }

    private byte[] bindStat(Call c) {
        StandInState.Account me = caller(c);
        if (me == null) return result(TOKEN_NOT_CORRECT, "");
        return result("6".equals(c.q("type")) && me.facebookBound ? OK : NOT_BIND_THIRD_PART_ACCOUNT, "");
    }

    private byte[] bindFacebook(Call c) {
        StandInState.Account me = caller(c);
        if (me == null) return result(TOKEN_NOT_CORRECT, "");
        if (c.q("fbtk").isEmpty()) return result(ACCOUNT_ERROR, "");
        me.facebookBound = true;
        return result(OK, "");
    }

    private byte[] pushReg(Call c) {
        StandInState.Account me = caller(c);
        if (me == null || !me.uid.equals(c.q("uid"))) return result(TOKEN_NOT_CORRECT, "");
        me.pushToken = c.q("pushToken");
        return result(OK, "");
    }

    private byte[] logoff(Call c) {
        StandInState.Account me = caller(c);
        if (me == null) return result(TOKEN_NOT_CORRECT, "");
        mState.accounts.remove(me.uid);
        for (StandInState.Account a : mState.accounts.values()) {
            a.friends.remove(me.uid);
            a.requestsFrom.remove(me.uid);
        }
        for (StandInState.Group g : mState.groups.values()) g.members.remove(me.uid);
        for (StandInState.LiveRoom r : mState.liveRooms.values()) r.followers.remove(me.uid);
        return result(OK, "");
    }

    private byte[] recommend(Call c, String uid) {
        StandInState.Account me = caller(c);
        if (me == null || !me.uid.equals(uid)) return result(TOKEN_NOT_CORRECT, "");
        if ("PUT".equals(c.method)) me.recommend = parseInt(c.q("status"), me.recommend);
        return result(OK, String.valueOf(me.recommend));
    }

    // ---- friends and phone book ----

    private byte[] friends(Call c) {
        StandInState.Account me = caller(c);
        if (me == null || !me.uid.equals(c.q("uid"))) return UserProtos.UserList.newBuilder().setCode(TOKEN_NOT_CORRECT).build().toByteArray();
        UserProtos.UserList.Builder list = UserProtos.UserList.newBuilder().setCode(OK);
        for (String uid : me.friends) list.addUsers(mState.account(uid).toProto());
        return list.build().toByteArray();
    }

    private byte[] userInfo(Call c, String uid) {
        if (caller(c) == null) return UserProtos.GetUserInfoResponse.newBuilder().setCode(TOKEN_NOT_CORRECT).build().toByteArray();
        StandInState.Account a = mState.account(uid);
        if (a == null) return UserProtos.GetUserInfoResponse.newBuilder().setCode(NOT_FOUND).build().toByteArray();
        return UserProtos.GetUserInfoResponse.newBuilder().setCode(OK).setInfo(a.toProto()).build().toByteArray();
    }

    private byte[] uploadPhoneBook(Call c) throws IOException {
        ContactProtos.ContactUploadRequest req = ContactProtos.ContactUploadRequest.parseFrom(c.body);
        StandInState.Account me = mState.byToken(req.getToken());
        if (me == null || !me.uid.equals(String.valueOf(req.getUid()))) return result(TOKEN_NOT_CORRECT, "");
        me.phoneBook.clear();
        for (ContactProtos.Contact contact : req.getContactsList()) {
            me.phoneBook.add(new String[]{contact.getArea(), contact.getPhone(), contact.getName()});
        }
        return result(OK, String.valueOf(me.phoneBook.size()));
    }

    private byte[] restorePhoneBook(Call c, String uid) {
        StandInState.Account me = caller(c);
        if (me == null || !me.uid.equals(uid)) return ContactProtos.ContactResponse.newBuilder().setCode(TOKEN_NOT_CORRECT).build().toByteArray();
        ContactProtos.ContactResponse.Builder res = ContactProtos.ContactResponse.newBuilder().setCode(OK);
        for (String[] e : me.phoneBook) {
            res.addContacts(ContactProtos.Contact.newBuilder().setArea(e[0]).setPhone(e[1]).setName(e[2]));
        }
        return res.build().toByteArray();
    }

    private byte[] facebookFriends(Call c) {
        StandInState.Account me = caller(c);
        if (me == null) return UserProtos.UserList.newBuilder().setCode(TOKEN_NOT_CORRECT).build().toByteArray();
        if (!me.facebookBound) return UserProtos.UserList.newBuilder().setCode(NOT_BIND_THIRD_PART_ACCOUNT).build().toByteArray();
        UserProtos.UserList.Builder list = UserProtos.UserList.newBuilder().setCode(OK);
        for (StandInState.Account a : mState.accounts.values()) {
            if (a != me && a.facebookBound) list.addUsers(a.toProto());
        }
        return list.build().toByteArray();
    }

    private byte[] phoneCheck(Call c) throws IOException {
        if (caller(c) == null) return PhoneCheckProtos.PhoneCheckResult.newBuilder().setCode(TOKEN_NOT_CORRECT).build().toByteArray();
        PhoneCheckProtos.PhoneCheckStat req = PhoneCheckProtos.PhoneCheckStat.parseFrom(c.body);
        PhoneCheckProtos.PhoneCheckResult.Builder res = PhoneCheckProtos.PhoneCheckResult.newBuilder().setCode(OK);
        for (PhoneCheckProtos.PhoneStat stat : req.getPhoneList()) {
            StandInState.Account a = mState.byPhone(stat.getArea(), stripZeros(stat.getPhone()));
            if (a != null) res.addPhone(stat.toBuilder().setUid(Long.parseLong(a.uid)));
        }
        return res.build().toByteArray();
    }

    private byte[] removeFriend(Call c, String uid) {
        StandInState.Account me = caller(c);
        if (me == null) return result(TOKEN_NOT_CORRECT, "");
        StandInState.Account other = mState.account(uid);
        if (other == null || !me.friends.remove(uid)) return result(NOT_FOUND, "");
        other.friends.remove(me.uid);
        return result(OK, uid);
    }

    private byte[] userList(Call c) throws IOException {
        if (caller(c) == null) return UserProtos.UserList.newBuilder().setCode(TOKEN_NOT_CORRECT).build().toByteArray();
        UserProtos.UserList req = UserProtos.UserList.parseFrom(c.body);
        UserProtos.UserList.Builder res = UserProtos.UserList.newBuilder().setCode(OK);
        for (UserProtos.UserInfo u : req.getUsersList()) {
            StandInState.Account a = mState.account(u.getUid());
            if (a != null) res.addUsers(a.toProto());
        }
        return res.build().toByteArray();
    }

    private byte[] inviteUrl(Call c) {
        StandInState.Account me = caller(c);
        c.type = "text/plain";
        if (me == null) return new byte[0];
        return ("http://127.0.0.1:" + mServer.getAddress().getPort() + "/invite/" + me.uid).getBytes(StandardCharsets.UTF_8);
    }

    /** Two shakes this close (ms) are "at the same time". */
    private static final long SHAKE_WINDOW = 10_000;

    private byte[] shake(Call c) {
        StandInState.Account me = caller(c);
        if (me == null || !me.uid.equals(c.q("uid"))) return json(c, map("code", TOKEN_NOT_CORRECT));
        // the one who shook last within the window (not me, not a friend yet, open to being recommended)
        long now = System.currentTimeMillis(), last = 0;
        StandInState.Account a = null;
        synchronized (mState) {
            mState.shakes.put(me.uid, now);
            for (Map.Entry<String, Long> shook : mState.shakes.entrySet()) {
                StandInState.Account other = mState.account(shook.getKey());
                if (other != me && !me.friends.contains(other.uid) && other.recommend != 0
                        && now - shook.getValue() <= SHAKE_WINDOW && shook.getValue() > last) {
                    a = other;
                    last = shook.getValue();
                }
            }
        }
        if (a == null) return json(c, map("code", USERS_NOT_FOUND));
        return json(c, map("code", OK, "type", 1, "data", map("uid", a.uid, "icon", a.icon, "nick", a.nick, "sig", a.sig,
                "stat", a.stat, "sex", a.sex, "loc", a.loc, "area", a.area, "phone", a.phone, "birthday", a.birthday,
                "constellation", a.constellation, "lastLoginTime", a.lastLoginTime, "userName", a.userName)));
    }

    private byte[] complaint(Call c) {
        JsonObject o = JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!o.has("userid") || !o.has("msg")) return json(c, map("code", ACCOUNT_ERROR, "msg", "userid and msg"));
        mState.complaints.add(o.toString());
        return json(c, map("code", OK, "msg", String.valueOf(mState.complaints.size())));
    }

    // ---- discussion groups ----

    private DiscussGroupProtos.DiscussGroup groupProto(StandInState.Group g) {
        DiscussGroupProtos.DiscussGroup.Builder b = DiscussGroupProtos.DiscussGroup.newBuilder().setId(g.id)
                .setName(g.name).setType(g.type);
        for (Map.Entry<String, String> m : g.members.entrySet()) {
            StandInState.Account a = mState.account(m.getKey());
            b.addMembers(DiscussGroupProtos.GroupMember.newBuilder().setUid(Long.parseLong(m.getKey()))
                    .setIcon(a == null ? "" : a.icon).setName(m.getValue()));
        }
        return b.build();
    }

    private byte[] groups(StandInState.Account me, long only) {
        DiscussGroupProtos.DiscussGroupList.Builder list = DiscussGroupProtos.DiscussGroupList.newBuilder().setCode(OK);
        for (StandInState.Group g : mState.groups.values()) {
            if (g.members.containsKey(me.uid) && (only < 0 || g.id == only)) list.addGroups(groupProto(g));
        }
        return list.build().toByteArray();
    }

    /** DISCUSS push (action 1 join, 2 quit, 3 rename, 4 nick, 5 create) to the group's members but the actor. */
    private void notifyGroup(StandInState.Group g, String actor, int action, String uid, String name) {
        Map<String, String> kv = new LinkedHashMap<>();
        kv.put("action", String.valueOf(action));
        kv.put("uid", uid);
        kv.put("name", name);
        kv.put("msg", g.name);
        MessageProtos.Message msg = MessageProtos.Message.newBuilder().setMsgType(ChatServer.DISCUSS)
                .setChatType(ChatServer.DISCUSS_CHAT).setFrom(actor).setTo(String.valueOf(g.id)).setMsgId(mState.nextId())
                .setTimestamp(System.currentTimeMillis()).setContent(Kv.format(kv)).build();
        for (String member : g.members.keySet()) {
            if (!member.equals(actor)) mChat.push(member, msg);
        }
    }

    private String nickOf(String uid) {
        StandInState.Account a = mState.account(uid);
        return a == null ? uid : a.nick;
    }

    private byte[] discussRoom(Call c) throws IOException {
        StandInState.Account me = caller(c);
        if (me == null) return result(TOKEN_NOT_CORRECT, "");
        if ("GET".equals(c.method)) return groups(me, -1);
        DiscussGroupProtos.DiscussGroup req = DiscussGroupProtos.DiscussGroup.parseFrom(c.body);
        if ("POST".equals(c.method)) {
            StandInState.Group g = new StandInState.Group(mState.nextId());
            g.name = req.getName();
            g.members.put(me.uid, me.nick);
            for (DiscussGroupProtos.GroupMember m : req.getMembersList()) {
                String uid = String.valueOf(m.getUid());
                if (mState.account(uid) != null) g.members.put(uid, nickOf(uid));
            }
            mState.groups.put(g.id, g);
            notifyGroup(g, me.uid, 5, me.uid, me.nick);
            return result(OK, String.valueOf(g.id));
        }
        StandInState.Group g = mState.groups.get(req.getId());
        if (g == null || !g.members.containsKey(me.uid)) return result(NOT_FOUND, "");
        g.name = req.getName();
        notifyGroup(g, me.uid, 3, me.uid, g.name);
        return result(OK, g.name);
    }

    private byte[] inviteMembers(Call c) throws IOException {
        StandInState.Account me = caller(c);
        if (me == null) return result(TOKEN_NOT_CORRECT, "");
        DiscussGroupProtos.DiscussGroup req = DiscussGroupProtos.DiscussGroup.parseFrom(c.body);
        StandInState.Group g = mState.groups.get(req.getId());
        if (g == null || !g.members.containsKey(me.uid)) return result(NOT_FOUND, "");
        for (DiscussGroupProtos.GroupMember m : req.getMembersList()) {
            String uid = String.valueOf(m.getUid());
            if (mState.account(uid) == null || g.members.containsKey(uid)) continue;
            g.members.put(uid, nickOf(uid));
            notifyGroup(g, me.uid, 1, uid, nickOf(uid));
        }
        return result(OK, String.valueOf(g.members.size()));
    }

    private byte[] bindGroups(Call c) {
        StandInState.Account me = caller(c);
        if (me == null) return DiscussGroupProtos.DiscussGroupList.newBuilder().setCode(TOKEN_NOT_CORRECT).build().toByteArray();
        DiscussGroupProtos.DiscussGroupList.Builder list = DiscussGroupProtos.DiscussGroupList.newBuilder().setCode(OK);
        for (StandInState.Device d : mState.devices.values()) { // a family circle (type 2) per device: it and its binders
            Map<String, String> mine = d.binders.get(me.uid);
            if (mine == null) continue;
            DiscussGroupProtos.DiscussGroup.Builder g = DiscussGroupProtos.DiscussGroup.newBuilder().setId(Long.parseLong(d.uid))
                    .setName(mine.get("nickname")).setType(2).addMembers(DiscussGroupProtos.GroupMember.newBuilder()
                            .setUid(Long.parseLong(d.uid)).setIcon("").setName(mine.get("nickname")));
            for (String uid : d.binders.keySet()) {
                g.addMembers(DiscussGroupProtos.GroupMember.newBuilder().setUid(Long.parseLong(uid))
                        .setIcon(mState.account(uid).icon).setName(nickOf(uid)));
            }
            list.addGroups(g);
        }
        return list.build().toByteArray();
    }

    private byte[] syncMessages(Call c) {
        StandInState.Account me = caller(c);
        StandInState.Group g = mState.groups.get(ChatServer.parseLong(c.q("groupId")));
        if (me == null || g == null || !g.members.containsKey(me.uid)) {
            return DiscussGroupProtos.MessageList.newBuilder().setCode(me == null ? TOKEN_NOT_CORRECT : NOT_FOUND).build().toByteArray();
        }
        long from = ChatServer.parseLong(c.q("fromId"));
        DiscussGroupProtos.MessageList.Builder list = DiscussGroupProtos.MessageList.newBuilder().setCode(OK);
        for (MessageProtos.Message m : g.messages) {
            if (m.getMsgId() > from) list.addMessages(m);
        }
        return list.setTotal(list.getMessagesCount()).build().toByteArray();
    }

    /** /dallenor/discuzRoom/{gid}[/members | /{uid}] */
    private byte[] discussRoomItem(Call c, String[] seg) {
        StandInState.Account me = caller(c);
        if (me == null) return result(TOKEN_NOT_CORRECT, "");
        StandInState.Group g = mState.groups.get(ChatServer.parseLong(seg[2]));
        if (seg.length == 3) return groups(me, g == null ? 0 : g.id);
        if (g == null || !g.members.containsKey(me.uid)) return result(NOT_FOUND, "");
        if (seg.length == 4 && "members".equals(seg[3])) {
            if ("DELETE".equals(c.method)) {
                notifyGroup(g, me.uid, 2, me.uid, g.members.remove(me.uid));
                if (g.members.isEmpty()) mState.groups.remove(g.id);
                return result(OK, String.valueOf(g.id));
            }
            g.members.put(me.uid, c.q("nick"));
            notifyGroup(g, me.uid, 4, me.uid, c.q("nick"));
            return result(OK, c.q("nick"));
        }
        String uid = seg[3];
        if (!g.members.containsKey(uid)) return DiscussGroupProtos.GroupMember.newBuilder().build().toByteArray();
        StandInState.Account a = mState.account(uid);
        return DiscussGroupProtos.GroupMember.newBuilder().setUid(Long.parseLong(uid)).setName(g.members.get(uid))
                .setIcon(a == null ? "" : a.icon).build().toByteArray();
    }

    // ---- live rooms ----

    private LiveRoomProtos.LiveRoom roomProto(StandInState.LiveRoom r, StandInState.Account me) {
        int online = 0;
        for (String f : r.followers) if (mChat.isOnline(f)) online++;
        return LiveRoomProtos.LiveRoom.newBuilder().setId(r.id).setArea(r.area).setIcon(r.icon).setName(r.name)
                .setTag(r.tag).setDes(r.des).setStatus(r.followers.contains(me.uid) ? 1 : 0).setOnline(online)
                .setTotal(r.followers.size()).build();
    }

    private byte[] liveRooms(Call c) {
        StandInState.Account me = caller(c);
        if (me == null) return LiveRoomProtos.LiveRoomList.newBuilder().setCode(TOKEN_NOT_CORRECT).build().toByteArray();
        LiveRoomProtos.LiveRoomList.Builder list = LiveRoomProtos.LiveRoomList.newBuilder().setCode(OK);
        int area = parseInt(c.q("area"), -1);
        for (StandInState.LiveRoom r : mState.liveRooms.values()) {
            if (area < 0 || r.area == area) list.addRooms(roomProto(r, me));
        }
        return list.build().toByteArray();
    }

    /** /dallenor/liveroom/{gid}, /dallenor/liveroom/{gid}/members/{page}, /dallenor/liveroom/attention/{gid} */
    private byte[] liveRoomItem(Call c, String[] seg) {
        StandInState.Account me = caller(c);
        if (me == null) return result(TOKEN_NOT_CORRECT, "");
        boolean attention = "attention".equals(seg[2]) && seg.length == 4;
        StandInState.LiveRoom r = mState.liveRooms.get(ChatServer.parseLong(attention ? seg[3] : seg[2]));
        if (attention) {
            if (r == null) return result(NOT_FOUND, "");
            if ("DELETE".equals(c.method)) r.followers.remove(me.uid);
            else r.followers.add(me.uid);
            notifyRoom(r);
            return result(OK, String.valueOf(r.followers.size()));
        }
        if (seg.length == 3) {
            LiveRoomProtos.LiveRoomList.Builder list = LiveRoomProtos.LiveRoomList.newBuilder().setCode(r == null ? NOT_FOUND : OK);
            if (r != null) list.addRooms(roomProto(r, me));
            return list.build().toByteArray();
        }
        if (r == null) return UserProtos.UserList.newBuilder().setCode(NOT_FOUND).build().toByteArray();
        List<String> followers = new ArrayList<>(r.followers);
        int page = Math.max(1, parseInt(seg.length > 4 ? seg[4] : "1", 1));
        UserProtos.UserList.Builder list = UserProtos.UserList.newBuilder().setCode(OK);
        for (int i = (page - 1) * PAGE; i < Math.min(followers.size(), page * PAGE); i++) {
            list.addUsers(mState.account(followers.get(i)).toProto());
        }
        return list.build().toByteArray();
    }

    /** LIVE_ROOM_NOTIFY with the room's online and total counts to its connected followers. */
    private void notifyRoom(StandInState.LiveRoom r) {
        int online = 0;
        for (String f : r.followers) if (mChat.isOnline(f)) online++;
        MessageProtos.Message msg = MessageProtos.Message.newBuilder().setMsgType(ChatServer.LIVE_ROOM_NOTIFY)
                .setChatType(ChatServer.GROUP_CHAT).setFrom(String.valueOf(r.id)).setTimestamp(System.currentTimeMillis())
                .setContent("current=" + online + "&total=" + r.followers.size()).build();
        for (String f : r.followers) if (mChat.isOnline(f)) mChat.push(f, msg);
    }

    // ---- files ----

    private byte[] upload(Call c) {
        Multipart form = new Multipart(c.contentType, c.body);
        byte[] data = form.file();
        if (data == null) return UploadProtos.UploadResult.newBuilder().setCode(ACCOUNT_ERROR).setMsg("no file part").build().toByteArray();
        String md5 = StandInState.md5(data);
        String sent = form.field("md5");
        if (sent != null && !sent.trim().isEmpty() && !sent.trim().equalsIgnoreCase(md5)) {
            return UploadProtos.UploadResult.newBuilder().setCode(ACCOUNT_ERROR).setMsg("md5 mismatch").build().toByteArray();
        }
        String name = form.fileName();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String kind = c.path.contains("/audio/") ? "audio" : c.path.contains("/image/") ? "image" : "file";
        String path = "/files/" + kind + "/" + md5 + ext.replaceAll("^\\.+", ".");
        mState.files.put(path, new StandInState.StoredFile(name, data, md5));
        return UploadProtos.UploadResult.newBuilder().setCode(OK).setMsg(path).build().toByteArray();
    }

    private byte[] file(Call c) {
        String path = c.path.endsWith("_240_320") ? c.path.substring(0, c.path.length() - 8) : c.path;
        StandInState.StoredFile f = mState.files.get(path);
        if (f == null) return null;
        c.type = path.contains("/image/") ? "image/*" : "application/octet-stream";
        return f.data;
    }

    // ---- smart device (/ximu): bindings, data and commands, locations, fences, notices ----

    private byte[] smartDevice(Call c) throws IOException {
        String p = c.path;
        StandInState.Account me = p.endsWith("/bind/msg") ? mState.account(c.q("uid")) : p.endsWith("/v2/bind")
                ? mState.byToken(CommonDataProtos.CommonDataRequestProto.parseFrom(c.body).getToken()) : caller(c);
        if (me == null) return json(c, map("code", TOKEN_NOT_CORRECT));
        StandInState.Device d = mState.device(c.q("bindToken"));
        switch (p) {
            case "/ximu/smartDevice/v2/bind": return bind(c, me);
            case "/ximu/smartDevice/v2/getBindList": return json(c, map("code", OK, "data", bindList(me)));
            case "/ximu/smartDevice/v2/bind/msg": // the oldest login toast waiting, shown once
                List<String> toasts = mState.toasts.get(me.uid);
                return json(c, map("code", OK, "data", toasts == null || toasts.isEmpty() ? null : toasts.remove(0)));
            case "/ximu/notify/list": return notices(c, me);
            case "/ximu/notify/newCount": return newCount(c, me);
            case "/ximu/notify/ack": return ack(c, me, false);
            case "/ximu/notify/ack/all": return ack(c, me, true);
            default: break;
        }
        if (d == null || !d.binders.containsKey(me.uid)) {
            if (p.equals("/ximu/smartDevice/getData") || p.equals("/ximu/smartDevice/getAppMethod")
                    || p.equals("/ximu/smartDevice/postData") || p.endsWith("/unbind") || p.endsWith("/unbindRelation")) {
                return dataResult(NOPERMISSION, "not bound to this device", null);
            }
            return json(c, map("code", NOPERMISSION));
        }
        switch (p) {
            case "/ximu/smartDevice/v2/bingInfo":
                Map<String, String> info = d.binders.get(me.uid);
                for (String k : new String[]{"nickname", "relation", "relationType", "phone"}) {
                    if (c.query.containsKey(k)) info.put(k, c.q(k));
                }
                return json(c, map("code", OK));
            case "/ximu/smartDevice/v2/unbind":
                d.binders.remove(me.uid);
                if (d.binders.isEmpty()) mState.devices.remove(d.bindToken);
                else if (me.uid.equals(d.admin)) d.admin = d.binders.keySet().iterator().next();
                return dataResult(OK, d.bindToken, null);
            case "/ximu/smartDevice/v2/unbindRelation":
            case "/ximu/smartDevice/v2/rebind/admin":
                boolean allowed = me.uid.equals(d.admin) && d.binders.containsKey(c.q("targetUid"));
                if (p.endsWith("/admin")) {
                    if (allowed) {
                        d.admin = c.q("targetUid");
                        toast(d.admin, map("type", 2, "funcUid", d.binders.get(d.admin).get("nickname"), "fromName", me.nick));
                    }
                    return json(c, map("code", allowed ? OK : NOPERMISSION));
                }
                if (!allowed) return dataResult(NOPERMISSION, "only the device's admin removes a binder", null);
                toast(c.q("targetUid"), map("type", 1, "funcUid", d.binders.remove(c.q("targetUid")).get("nickname")));
                return dataResult(OK, c.q("targetUid"), null);
            case "/ximu/smartDevice/getData": // the records the device reported (CommonDataKVListProto each)
                return dataResult(OK, "", d.data.get(parseInt(c.q("dataType"), -1)));
            case "/ximu/smartDevice/getAppMethod": // the commands not yet taken by the device
                return dataResult(OK, "", d.pendingCommands.get(parseInt(c.q("dataType"), -1)));
            case "/ximu/smartDevice/postData":
                CommonDataProtos.CommonDataRequestProto req = CommonDataProtos.CommonDataRequestProto.parseFrom(c.body);
                for (ByteString b : req.getDataList()) {
                    AppMethodProtos.AppMethodProto method = AppMethodProtos.AppMethodProto.parseFrom(b);
                    if (!"updatePk".equals(method.getMethodName())) d.pendingCommands.computeIfAbsent(req.getDataType(), k -> new ArrayList<>()).add(b.toByteArray());
                }
                List<byte[]> waiting = d.pendingCommands.get(req.getDataType());
                // kept for the device either way; an offline device takes it once woken (by the app's SMS)
                return dataResult(d.online ? OK : OFFLINE, String.valueOf(waiting == null ? 0 : waiting.size()), null);
            case "/ximu/smartDevice/postLocation":
                d.locationRequests++;
                return json(c, map("code", OK, "data", location(d, false)));
            case "/ximu/api/location/track":
                if (c.query.containsKey("time")) return json(c, map("code", OK));
                return json(c, map("code", OK, "data", location(d, "trail".equals(c.q("type")))));
            case "/ximu/api/location/fence":
                if ("POST".equals(c.method)) {
                    d.fenceJson = new String(c.body, StandardCharsets.UTF_8);
                    return json(c, map("code", OK));
                }
                return json(c, map("code", OK, "data", d.fenceJson == null ? null : JsonParser.parseString(d.fenceJson)));
            default:
                return null;
        }
    }

    private void toast(String uid, Map<String, Object> toast) {
        mState.toasts.computeIfAbsent(uid, k -> new ArrayList<>()).add(mGson.toJson(toast));
    }

    /** Binds the caller (the token of the request body) to the device that registered the code; the first binder is its admin. */
    private byte[] bind(Call c, StandInState.Account me) throws IOException {
        CommonDataProtos.CommonDataRequestProto req = CommonDataProtos.CommonDataRequestProto.parseFrom(c.body);
        Map<String, String> params = new LinkedHashMap<>();
        for (ByteString b : req.getDataList()) {
            try {
                CommonDataProtos.CommonDataKVListProto kv = CommonDataProtos.CommonDataKVListProto.parseFrom(b);
                params.put(kv.getKey(), kv.getDataCount() > 0 ? kv.getData(0).toStringUtf8() : "");
            } catch (InvalidProtocolBufferException e) {
                // an entry that is not a key-value list is not a parameter
            }
        }
        StandInState.Device d = mState.byBindCode(params.get("code"));
        if (d == null) return dataResult(NOT_FOUND, "no device shows this bind code", null);
        if (d.admin == null) d.admin = me.uid;
        params.remove("pk");
        d.binders.put(me.uid, params);
        return dataResult(OK, d.bindToken, null);
    }

    /** The caller's bindings as BindInfo (pk, uid, phone, bindToken, nickname, bindId, relationship, admin). */
    private List<Map<String, Object>> bindList(StandInState.Account me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (StandInState.Device d : mState.devices.values()) {
            Map<String, String> mine = d.binders.get(me.uid);
            if (mine == null) continue;
            list.add(map("pk", "", "uid", d.uid, "phone", mine.get("phone"), "bindToken", d.bindToken,
                    "nickname", mine.get("nickname"), "bindId", d.uid,
                    "relationship", mine.get("relation"), "admin", me.uid.equals(d.admin)));
        }
        return list;
    }

    private Map<String, Object> location(StandInState.Device d, boolean trail) {
        List<Map<String, Object>> fixes = trail ? d.locations
                : d.locations.isEmpty() ? d.locations : d.locations.subList(d.locations.size() - 1, d.locations.size());
        return map("textList", fixes, "mapDataList", fixes);
    }

    private byte[] notices(Call c, StandInState.Account me) {
        long lastId = ChatServer.parseLong(c.q("lastId"));
        int limit = parseInt(c.q("limit"), PAGE);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = mState.notices.size() - 1; i >= 0 && list.size() < limit; i--) {
            StandInState.Notice n = mState.notices.get(i);
            if (n.uid.equals(me.uid) && n.id < lastId) {
                list.add(map("id", n.id, "ack", n.ack, "messageType", n.messageType, "message", n.message, "time", n.time));
            }
        }
        return json(c, list);
    }

    private byte[] newCount(Call c, StandInState.Account me) {
        long since = 0;
        for (StandInState.Notice n : mState.notices) {
            if (n.uid.equals(me.uid) && !n.ack && (since == 0 || n.time < since)) since = n.time;
        }
        c.type = "text/plain";
        return String.valueOf(since).getBytes(StandardCharsets.UTF_8);
    }

    private byte[] ack(Call c, StandInState.Account me, boolean all) {
        List<Long> ids = new ArrayList<>();
        if (!all) {
            for (com.google.gson.JsonElement e : JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                ids.add(e.getAsLong());
            }
        }
        int n = 0;
        for (StandInState.Notice notice : mState.notices) {
            if (notice.uid.equals(me.uid) && !notice.ack && (all || ids.contains(notice.id))) {
                notice.ack = true;
                n++;
            }
        }
        return json(c, map("code", OK, "msg", String.valueOf(n)));
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
