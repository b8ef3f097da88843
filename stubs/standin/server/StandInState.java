// Stand-in for the state of the app's own servers (HTTP API, file server, chat server), which can't be had here:
// accounts and tokens, verification codes (kept here, readable by tests and runs; no SMS is sent), profiles,
// friends and friend requests, phone books, discussion groups and their messages, live rooms, uploaded files,
// smart-device bindings, data and pending commands, locations and geofences, system notices, queued chat messages.
// Everything is in memory and changed only by the requests the two servers take (and the device-side setters).
package standin.server;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;

public class StandInState {

    /** An account with its profile, as UserProtos.UserInfo carries it. */
    public static class Account {
        public final String uid;
        public String area = "";
        public String phone = "";
        public String userName = "";
        public String password = "";
        public String token = "";
        public String nick = "";
        public String icon = "";
        public String sig = "";
        public String loc = "";
        public String birthday = "";
        public int sex;
        public int constellation;
        public int stat = 1;
        public long lastLoginTime;
        public int recommend = 1;
        public String pushToken = "";
        public boolean facebookBound;
        public final Set<String> friends = new LinkedHashSet<>();
        public final Set<String> requestsFrom = new LinkedHashSet<>();
        public final List<String[]> phoneBook = new ArrayList<>();

        Account(String uid) {
            this.uid = uid;
        }

        public UserProtos.UserInfo toProto() {
            return UserProtos.UserInfo.newBuilder().setUid(uid).setIcon(icon).setNick(nick).setSig(sig).setStat(stat)
                    .setSex(sex).setLoc(loc).setArea(area).setPhone(phone).setBirthday(birthday)
                    .setConstellation(constellation).setLastLoginTime(lastLoginTime).setUserName(userName).build();
        }

        /** The profile as the "k=v" content of the friend pushes (values URL-encoded). */
        public String toKv() {
            Map<String, String> kv = new LinkedHashMap<>();
            kv.put("uid", uid);
            kv.put("icon", icon);
            kv.put("nick", nick);
            kv.put("sig", sig);
            kv.put("sex", String.valueOf(sex));
            kv.put("loc", loc);
            kv.put("lastLoginTime", String.valueOf(lastLoginTime));
            kv.put("userName", userName);
            kv.put("area", area);
            kv.put("phone", phone);
            kv.put("birthday", birthday);
            kv.put("constellation", String.valueOf(constellation));
            kv.put("stat", String.valueOf(stat));
            return Kv.format(kv);
        }
    }

    public static class Group {
        public final long id;
        public String name;
        public int type;
        public final Map<String, String> members = new LinkedHashMap<>(); // uid -> nick in the group
        public final List<MessageProtos.Message> messages = new ArrayList<>();

        Group(long id) {
            this.id = id;
        }
    }

    public static class LiveRoom {
        public final long id;
        public final int area;
        public final String name, tag, des, icon;
        public final Set<String> followers = new LinkedHashSet<>();

        LiveRoom(long id, int area, String name, String tag, String des, String icon) {
            this.id = id;
            this.area = area;
            this.name = name;
            this.tag = tag;
            this.des = des;
            this.icon = icon;
        }
    }

    public static class StoredFile {
        public final String name;
        public final byte[] data;
        public final String md5;

        StoredFile(String name, byte[] data, String md5) {
            this.name = name;
            this.data = data;
            this.md5 = md5;
        }
    }

    /** A child device bound to accounts: its data lists, the commands waiting for it, its locations, its fence. */
    public static class Device {
        public final String bindToken;
        public String uid, bindCode, phone; // the device's own account, the code it shows for binding, its number
        public boolean online = true;
        public final Map<String, Map<String, String>> binders = new LinkedHashMap<>(); // uid -> nickname, relation, phone
        public String admin;
        public final Map<Integer, List<byte[]>> data = new LinkedHashMap<>();
        public final Map<Integer, List<byte[]>> pendingCommands = new LinkedHashMap<>(); // data type -> AppMethodProtos
        public final List<Map<String, Object>> locations = new ArrayList<>();
        public int locationRequests;
        public String fenceJson;

        Device(String bindToken) {
            this.bindToken = bindToken;
        }
    }

    public static class Notice {
        public final long id;
        public final String uid, message;
        public final int messageType;
        public final long time;
        public boolean ack;

        Notice(long id, String uid, int messageType, String message, long time) {
            this.id = id;
            this.uid = uid;
            this.messageType = messageType;
            this.message = message;
            this.time = time;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> codes = new LinkedHashMap<>(); // "area-phone" -> code
    public final Map<Long, Group> groups = new LinkedHashMap<>();
    public final Map<Long, LiveRoom> liveRooms = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>(); // path -> file
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<String> complaints = new ArrayList<>();
    public final Map<String, Long> shakes = new LinkedHashMap<>(); // uid -> time of the last shake
    public final PhotoWallApi.Wall wall = new PhotoWallApi.Wall();
    /** Login toasts (ToastMessage JSON) waiting for an account: unbound by the admin, made admin. */
    public final Map<String, List<String>> toasts = new LinkedHashMap<>();
    /** Chat messages for an account that was not connected, delivered when it authenticates. */
    public final Map<String, List<MessageProtos.Message>> queued = new LinkedHashMap<>();

    private final AtomicLong mNextUid = new AtomicLong(10001);
    private final AtomicLong mNextId = new AtomicLong(1);
    private final SecureRandom mRandom = new SecureRandom();

    /** Issues a six-digit code for the phone, kept until it is used; it is only printed, never sent. */
    public synchronized String issueCode(String area, String phone) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        codes.put(area + "-" + phone, code);
        System.out.println("[stand-in] verification code for +" + area + " " + phone + ": " + code);
        return code;
    }

    /** The code last issued for the phone (tests and runs read it here), or null. */
    public synchronized String verificationCode(String area, String phone) {
        return codes.get(area + "-" + phone);
    }

    synchronized boolean codeMatches(String area, String phone, String code, boolean use) {
        String issued = codes.get(area + "-" + phone);
        boolean ok = issued != null && issued.equals(code);
        if (ok && use) codes.remove(area + "-" + phone);
        return ok;
    }

    synchronized Account createAccount(String area, String phone) {
        Account account = new Account(String.valueOf(mNextUid.getAndIncrement()));
        account.area = area;
        account.phone = phone;
        accounts.put(account.uid, account);
        return account;
    }

    public synchronized Account account(String uid) {
        return uid == null ? null : accounts.get(uid);
    }

    synchronized Account byPhone(String area, String phone) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(phone) && a.area.equals(area)) return a;
        }
        return null;
    }

    synchronized Account byUserName(String userName) {
        for (Account a : accounts.values()) {
            if (!a.userName.isEmpty() && a.userName.equals(userName)) return a;
        }
        return null;
    }

    public synchronized Account byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Account a : accounts.values()) {
            if (token.equals(a.token)) return a;
        }
        return null;
    }

    synchronized String newToken(Account account) {
        byte[] bytes = new byte[16];
        mRandom.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        account.token = sb.toString();
        account.lastLoginTime = System.currentTimeMillis();
        return account.token;
    }

    synchronized long nextId() {
        return mNextId.getAndIncrement();
    }

    /** Adds a live room (rooms are the server's own data: a run or test adds them). */
    public synchronized LiveRoom addLiveRoom(int area, String name, String tag, String des) {
        long id = 900000 + nextId();
        LiveRoom room = new LiveRoom(id, area, name, tag, des, "/liveroom/" + id + ".png");
        liveRooms.put(id, room);
        return room;
    }

    /** A system notice for an account, as the notice list endpoint gives it. */
    public synchronized Notice addNotice(String uid, int messageType, String message) {
        Notice notice = new Notice(nextId(), uid, messageType, message, System.currentTimeMillis());
        notices.add(notice);
        return notice;
    }

    public synchronized Device device(String bindToken) {
        return bindToken == null ? null : devices.get(bindToken);
    }

    /** What the device itself reports (the device is not this app): a data list of one type. */
    public synchronized void putDeviceData(String bindToken, int dataType, List<byte[]> items) {
        Device device = devices.get(bindToken);
        if (device != null) device.data.put(dataType, new ArrayList<>(items));
    }

    /** What the device itself does: takes the commands of a type that wait for it. */
    public synchronized List<byte[]> takeCommands(String bindToken, int dataType) {
        Device device = devices.get(bindToken);
        List<byte[]> taken = device == null ? null : device.pendingCommands.remove(dataType);
        return taken == null ? new ArrayList<>() : taken;
    }

    /** What the device itself reports: a location fix. */
    public synchronized void putDeviceLocation(String bindToken, double lat, double lng, String addr, int power) {
        Device device = devices.get(bindToken);
        if (device == null) return;
        Map<String, Object> fix = new LinkedHashMap<>();
        fix.put("lat", lat);
        fix.put("lng", lng);
        fix.put("addr", addr);
        fix.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
        fix.put("locationType", 1);
        fix.put("power", power);
        device.locations.add(fix);
    }

    /** What the device itself does first: registers with its number and the bind code it shows its user. */
    public synchronized Device registerDevice(String phone, String bindCode) {
        Device device = new Device(newHex());
        device.uid = String.valueOf(mNextUid.getAndIncrement());
        device.phone = phone;
        device.bindCode = bindCode;
        devices.put(device.bindToken, device);
        return device;
    }

    synchronized Device byBindCode(String code) {
        for (Device d : devices.values()) {
            if (d.bindCode != null && d.bindCode.equals(code)) return d;
        }
        return null;
    }

    private String newHex() {
        byte[] bytes = new byte[8];
        mRandom.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
