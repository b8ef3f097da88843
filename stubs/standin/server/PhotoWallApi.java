// Stand-in for the photo wall and gallery of the app's HTTP API (ProtoConstant's /dallenor/wall, /dallenor/gallery
// and /dallenor/me addresses, as PhotoWallNetImpl calls them), which can't be had here. Its state is the Wall below
// (StandInState.wall): the server's tags, the posted photos with their likes, comments and reports, and each
// account's gallery cover. A like or a comment sends the photo's owner the PHOTO_NOTIFY chat message that
// PhotoMessageProcessor reads ("type=1|2&pid=..&content=..&from=1"). Every answer is computed from the request and
// that state; ApiServer hands it the calls under those addresses.
package standin.server;

import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;

import com.dallenor.core.protocol.protobuf.PhotoWall;
import com.dallenor.core.protocol.protobuf.UserTrend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.GalleryProtos;
import mobi.obreto.gsp.chat.proto.MessageProtos;

public class PhotoWallApi {
    /** The app's code for a photo its caller already liked (PhotoWallLogicImpl.putVote). */
    static final int ALREADY_LIKED = 70002;
    static final int PHOTO_NOTIFY = 24, LIKED = 1, COMMENTED = 2;
    private static final int PAGE = 20;

    /** A comment on a photo. */
    public static final class Comment {
        public final String uid, text;
        public final long time;

        Comment(String uid, String text, long time) {
            this.uid = uid;
            this.text = text;
            this.time = time;
        }
    }

    /** A posted photo: its owner, tag, address, text, ratio, place; who liked it (uid -> time), its comments. */
    public static final class Photo {
        public final String pid, uid, url, descr, ratio, placeId;
        public final int tag;
        public final long time;
        public final double lat, lng;
        public final Map<String, Long> likes = new LinkedHashMap<>();
        public final List<Comment> comments = new ArrayList<>();
        public final Set<String> reporters = new LinkedHashSet<>();

        Photo(String pid, String uid, PhotoWall.PhotoWallItem item, Double lat, Double lng, long time) {
            this.pid = pid;
            this.uid = uid;
            this.url = item.getUrl();
            this.descr = item.getDescr();
            this.ratio = item.getRatio();
            this.tag = item.getTag();
            this.time = time;
            this.lat = lat == null ? 0 : lat;
            this.lng = lng == null ? 0 : lng;
            this.placeId = lat == null || lng == null ? "" : String.format(Locale.ROOT, "%.3f,%.3f", lat, lng);
        }
    }

    /** The photo wall's server data. */
    public static final class Wall {
        /** The tags a photo can carry (server data: the app's own Life, Travel, Food). */
        public final Map<Integer, String> tags = new LinkedHashMap<>();
        public final Map<String, Photo> photos = new LinkedHashMap<>(); // pid -> photo, in posting order
        public final Map<String, String> covers = new LinkedHashMap<>(); // uid -> gallery cover

        public Wall() {
            tags.put(5, "Life");
            tags.put(6, "Travel");
            tags.put(7, "Food");
        }

        /** The photos that match, newest first. */
        public List<Photo> newestFirst(Predicate<Photo> match) {
            List<Photo> list = new ArrayList<>();
            for (Photo p : photos.values()) {
                if (match.test(p)) list.add(p);
            }
            Collections.reverse(list);
            return list;
        }
    }

    private final StandInState mState;
    private final ChatServer mChat;
    private final Wall mWall;

    public PhotoWallApi(StandInState state, ChatServer chat) {
        mState = state;
        mChat = chat;
        mWall = state.wall;
    }

    /** The answer to a call under /dallenor/wall, /dallenor/gallery or /dallenor/me, or null for another path. */
    byte[] route(String method, String path, Map<String, String> q, byte[] body) throws InvalidProtocolBufferException {
        String[] seg = path.substring(1).split("/");
        StandInState.Account me = mState.byToken(q.get("token"));
        if (path.equals("/dallenor/wall/tags")) return tags();
        if (path.equals("/dallenor/wall/places")) return places(q);
        if (me == null) return result(ApiServer.TOKEN_NOT_CORRECT, "");
        if (path.equals("/dallenor/wall/photo") && "POST".equals(method)) return post(me, q, body);
        if (path.equals("/dallenor/wall")) return wall(me, q);
        if (path.equals("/dallenor/wall/report")) return report(me, q);
        if (seg.length == 4 && path.startsWith("/dallenor/wall/photo/")) return photo(seg[3], me).build().toByteArray();
        if (path.equals("/dallenor/gallery/setting")) return setting(me, method, q, body);
        if (path.startsWith("/dallenor/gallery/photo/")) return gallery(me, method, seg, q, body);
        if (path.equals("/dallenor/me/wallThumb")) return thumbs(q.get("uid"));
        if (path.startsWith("/dallenor/me/wall")) return trends(me, seg, q);
        return null;
    }

    /** An OperationResult; without a message it also reads as the code of the list replies (their field 1). */
    private static byte[] result(int code, String msg) {
        CommonProtos.OperationResult.Builder b = CommonProtos.OperationResult.newBuilder().setCode(code);
        return (msg.isEmpty() ? b : b.setMsg(msg)).build().toByteArray();
    }

    private static int page(Map<String, String> q) {
        try {
            return Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int from = (page(q) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private byte[] tags() {
        PhotoWall.PhotoWallTags.Builder b = PhotoWall.PhotoWallTags.newBuilder().setCode(ApiServer.OK);
        for (Map.Entry<Integer, String> t : mWall.tags.entrySet()) {
            b.addTags(PhotoWall.PhotoWallTagItem.newBuilder().setTag(t.getKey()).setName(t.getValue()));
        }
        return b.build().toByteArray();
    }

    private byte[] post(StandInState.Account me, Map<String, String> q, byte[] body) throws InvalidProtocolBufferException {
        PhotoWall.PhotoWallItem item = PhotoWall.PhotoWallItem.parseFrom(body);
        if (item.getUrl().isEmpty() || !mWall.tags.containsKey(item.getTag())) return result(ApiServer.NOT_FOUND, "");
        String pid = Long.toString(mState.nextId(), 36).toUpperCase(Locale.ROOT); // base 36, as the app reads pids
        mWall.photos.put(pid, new Photo(pid, me.uid, item, number(q.get("lat")), number(q.get("lng")), System.currentTimeMillis()));
        return result(ApiServer.OK, pid);
    }

    private static Double number(String s) {
        try {
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private PhotoWall.PhotoWallItem.Builder photo(String pid, StandInState.Account me) {
        Photo p = mWall.photos.get(pid);
        if (p == null) return PhotoWall.PhotoWallItem.newBuilder();
        return PhotoWall.PhotoWallItem.newBuilder().setUid(Long.parseLong(p.uid)).setTag(p.tag).setPid(p.pid)
                .setUrl(p.url).setDescr(p.descr).setCreateTime(p.time).setZan(p.likes.size())
                .setComments(p.comments.size()).setIsZaned(p.likes.containsKey(me.uid)).setRatio(p.ratio)
                .setPlaceId(p.placeId).setCheckStatus(0).setPublishStatus(0);
    }

    /** A tag of the server: its photos; another (the app's Hot, New, Nearby, Friends): all. By the area's users. */
    private byte[] wall(StandInState.Account me, Map<String, String> q) {
        String area = q.getOrDefault("area", "");
        String places = q.get("placeIds");
        List<String> placeIds = places == null ? null : List.of(places.split(","));
        Double tagNumber = number(q.get("tag"));
        Integer tag = tagNumber == null ? null : tagNumber.intValue();
        List<Photo> match = mWall.newestFirst(p -> placeIds != null ? placeIds.contains(p.placeId)
                : (tag == null || !mWall.tags.containsKey(tag) || p.tag == tag)
                && (area.isEmpty() || mState.account(p.uid) == null || area.equals(mState.account(p.uid).area)));
        PhotoWall.PhotoWalls.Builder b = PhotoWall.PhotoWalls.newBuilder().setCode(ApiServer.OK);
        for (Photo p : placeIds != null ? match : page(match, q)) b.addItems(photo(p.pid, me));
        return b.build().toByteArray();
    }

    private byte[] report(StandInState.Account me, Map<String, String> q) {
        Photo p = mWall.photos.get(q.getOrDefault("pid", ""));
        if (p == null) return result(ApiServer.NOT_FOUND, "");
        p.reporters.add(me.uid);
        return result(ApiServer.OK, p.pid);
    }

    /** The places of the photos posted within the radius (metres) of "location=lat,lng", as Places JSON. */
    private byte[] places(Map<String, String> q) {
        String[] at = q.getOrDefault("location", "").split(",");
        Double lat = at.length == 2 ? number(at[0]) : null, lng = at.length == 2 ? number(at[1]) : null;
        Double radius = number(q.getOrDefault("radius", "1000"));
        List<Map<String, Object>> results = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Photo p : mWall.photos.values()) {
            if (lat == null || lng == null || radius == null || p.placeId.isEmpty() || !seen.add(p.placeId)) continue;
            double dy = Math.toRadians(p.lat - lat), dx = Math.toRadians(p.lng - lng) * Math.cos(Math.toRadians(lat));
            if (6371000 * Math.hypot(dx, dy) > radius) continue;
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("place_id", p.placeId);
            place.put("geometry", Map.of("location", Map.of("lat", p.lat, "lng", p.lng)));
            results.add(place);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        reply.put("results", results);
        return new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    private byte[] setting(StandInState.Account me, String method, Map<String, String> q, byte[] body)
            throws InvalidProtocolBufferException {
        if ("PUT".equals(method)) {
            mWall.covers.put(me.uid, GalleryProtos.GallerySetting.parseFrom(body).getCover());
            return result(ApiServer.OK, "");
        }
        String cover = mWall.covers.get(q.getOrDefault("uid", me.uid));
        return GalleryProtos.GallerySetting.newBuilder().setCover(cover == null ? "" : cover).build().toByteArray();
    }

    /** /dallenor/gallery/photo/{pid}[/zan|/comment]: delete, like, likes, comment, comments. */
    private byte[] gallery(StandInState.Account me, String method, String[] seg, Map<String, String> q, byte[] body) {
        Photo p = seg.length >= 4 ? mWall.photos.get(seg[3]) : null;
        String part = seg.length == 5 ? seg[4] : "";
        if (p == null) return result(ApiServer.NOT_FOUND, "");
        if (part.isEmpty() && "DELETE".equals(method)) {
            if (!p.uid.equals(me.uid)) return result(ApiServer.NOPERMISSION, "");
            mWall.photos.remove(p.pid);
            return result(ApiServer.OK, p.pid);
        }
        if (part.equals("zan") && "PUT".equals(method)) {
            if (p.likes.containsKey(me.uid)) return result(ALREADY_LIKED, "");
            p.likes.put(me.uid, System.currentTimeMillis());
            notifyOwner(p, me, LIKED, null);
            return result(ApiServer.OK, String.valueOf(p.likes.size()));
        }
        if (part.equals("zan")) {
            List<String> likers = new ArrayList<>(p.likes.keySet());
            Collections.reverse(likers);
            GalleryProtos.ZanList.Builder b = GalleryProtos.ZanList.newBuilder().setCode(ApiServer.OK);
            for (String uid : page(likers, q)) {
                StandInState.Account a = mState.account(uid);
                if (a != null) b.addItems(GalleryProtos.ZanItem.newBuilder().setUser(a.toProto()).setTime(p.likes.get(uid)));
            }
            return b.build().toByteArray();
        }
        if (part.equals("comment") && "POST".equals(method)) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (text.trim().isEmpty()) return result(ApiServer.NOT_FOUND, "");
            p.comments.add(new Comment(me.uid, text, System.currentTimeMillis()));
            notifyOwner(p, me, COMMENTED, text);
            return result(ApiServer.OK, String.valueOf(p.comments.size()));
        }
        if (part.equals("comment")) {
            List<Comment> comments = new ArrayList<>(p.comments);
            Collections.reverse(comments);
            GalleryProtos.CommentList.Builder b = GalleryProtos.CommentList.newBuilder().setCode(ApiServer.OK);
            for (Comment c : page(comments, q)) {
                StandInState.Account a = mState.account(c.uid);
                if (a != null) b.addItems(GalleryProtos.CommentItem.newBuilder().setUser(a.toProto())
                        .setComment(GalleryProtos.Comment.newBuilder().setTime(c.time).setContent(c.text)));
            }
            return b.build().toByteArray();
        }
        return null;
    }

    /** The photo notice to the owner of the photo (not for one's own like or comment). */
    private void notifyOwner(Photo p, StandInState.Account actor, int type, String content) {
        if (p.uid.equals(actor.uid)) return;
        Map<String, String> kv = new LinkedHashMap<>();
        kv.put("type", String.valueOf(type));
        kv.put("pid", p.pid);
        if (content != null) kv.put("content", content);
        kv.put("from", "1");
        mChat.push(p.uid, MessageProtos.Message.newBuilder().setMsgType(PHOTO_NOTIFY).setChatType(ChatServer.SINGLE_CHAT)
                .setFrom(actor.uid).setTo(p.uid).setMsgId(mState.nextId()).setTimestamp(System.currentTimeMillis())
                .setContent(Kv.format(kv)).build());
    }

    /** The addresses of the user's latest photos (the app makes them thumbnails). */
    private byte[] thumbs(String uid) {
        UserTrend.TrendSummary.Builder b = UserTrend.TrendSummary.newBuilder().setCode(ApiServer.OK);
        for (Photo p : mWall.newestFirst(p -> p.uid.equals(uid))) b.addThumbs(p.url);
        return b.build().toByteArray();
    }

    /** /dallenor/me/wall?uid&page: the user's photos; /dallenor/me/wall/{pid}?uid: one of them. */
    private byte[] trends(StandInState.Account me, String[] seg, Map<String, String> q) {
        String uid = q.getOrDefault("uid", me.uid);
        if (seg.length == 4) {
            Photo p = mWall.photos.get(seg[3]);
            return p == null || !p.uid.equals(uid) ? UserTrend.Trend.getDefaultInstance().toByteArray() : trend(p, me).toByteArray();
        }
        UserTrend.Trends.Builder b = UserTrend.Trends.newBuilder().setCode(ApiServer.OK);
        for (Photo p : page(mWall.newestFirst(p -> p.uid.equals(uid)), q)) b.addTrends(trend(p, me));
        return b.build().toByteArray();
    }

    private static UserTrend.Trend trend(Photo p, StandInState.Account me) {
        return UserTrend.Trend.newBuilder().setUid(Long.parseLong(p.uid)).setTag(p.tag).setPid(p.pid).setUrl(p.url)
                .setDescr(p.descr).setCreateTime(p.time).setStatus(0).setPublishStatus(0).setZan(p.likes.size())
                .setComments(p.comments.size()).setIsZaned(p.likes.containsKey(me.uid)).setRatio(p.ratio).build();
    }
}
