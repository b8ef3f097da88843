package com.dallenor.core.access.net.impl;

import android.content.Context;
import android.text.TextUtils;

import com.dallenor.core.access.base.BaseAccess;
import com.dallenor.core.access.net.IPhotoWallNet;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.protocol.json.map.NearSearchResponse;
import com.dallenor.core.protocol.protobuf.PhotoWall;
import com.dallenor.core.protocol.protobuf.UserTrend;
import com.dallenor.core.util.GsonUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.GalleryProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;

/**
 * The photo wall and personal album on the server (ProtoConstant's /dallenor/wall, /dallenor/me and
 * /dallenor/gallery addresses): protobuf replies, a list only when its code is 200; nearby places as JSON.
 * The parameters are named as PhotoWallLogicImpl passes them.
 */
public class PhotoWallNetImpl extends BaseAccess implements IPhotoWallNet {
    private final IHttpRequestClient mHttpRequestClient = DaggerApplication.getAppComponent()
            .getHttpRequestClient();

    public PhotoWallNetImpl(Context context) {
        super(context);
    }

    @Override
    public CommonProtos.OperationResult uploadPhoto2Wall(String url, Integer tag, String description,
                                                         String resolution, String token) throws IOException {
        return uploadPhoto2Wall(url, tag, description, resolution, token, null);
    }

    @Override
    public CommonProtos.OperationResult uploadPhoto2Wall(String url, Integer tag, String description,
                                                         String resolution, double latitude, double longitude,
                                                         String address, String token) throws IOException {
        return uploadPhoto2Wall(url, tag, description, resolution, token,
                "&lat=" + latitude + "&lng=" + longitude);
    }

    private CommonProtos.OperationResult uploadPhoto2Wall(String url, Integer tag, String description,
                                                          String resolution, String token, String location)
            throws IOException {
        PhotoWall.PhotoWallItem.Builder item = PhotoWall.PhotoWallItem.newBuilder().setUrl(url).setTag(tag);
        if (!TextUtils.isEmpty(description)) {
            item.setDescr(description);
        }
        if (!TextUtils.isEmpty(resolution)) {
            item.setRatio(resolution);
        }
        String request = ProtoConstant.PHOTO_WALL_UPLOAD_URL + "?token=" + token + (location == null ? "" : location);
        Logger.d("上传照片到照片墙 url = " + ProtoConstant.PHOTO_WALL_UPLOAD_URL);
        return CommonProtos.OperationResult.parseFrom(mHttpRequestClient.post(request, item.build().toByteArray()));
    }

    @Override
    public List<PhotoWall.PhotoWallItem> getPhotoWallFromService(String area, String token, Integer tag,
                                                                 Integer page, Integer type) throws IOException {
        String url = ProtoConstant.PHOTO_WALL_URL + "?area=" + area + "&token=" + token + "&tag=" + tag
                + "&page=" + page + "&type=" + type;
        return items(PhotoWall.PhotoWalls.parseFrom(mHttpRequestClient.get(url)));
    }

    @Override
    public CommonProtos.OperationResult putPhotoVote(String uid, String pid, String token) throws IOException {
        String url = ProtoConstant.PHOTO_URL + pid + "/zan?uid=" + uid + "&token=" + token;
        return CommonProtos.OperationResult.parseFrom(mHttpRequestClient.put(url));
    }

    @Override
    public CommonProtos.OperationResult postPhotoComment(String uid, String pid, String message, String token)
            throws IOException {
        String url = ProtoConstant.PHOTO_URL + pid + "/comment?uid=" + uid + "&token=" + token;
        return CommonProtos.OperationResult.parseFrom(
                mHttpRequestClient.post(url, message.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public List<GalleryProtos.ZanItem> getPhotoVoteList(int page, String pid, String token) throws IOException {
        String url = ProtoConstant.PHOTO_URL + pid + "/zan?page=" + page + "&token=" + token;
        GalleryProtos.ZanList list = GalleryProtos.ZanList.parseFrom(mHttpRequestClient.get(url));
        return ProtoConstant.SUCCESS_CODE == list.getCode() ? list.getItemsList() : null;
    }

    @Override
    public List<GalleryProtos.CommentItem> getPhotoCommentList(int page, String pid, String token)
            throws IOException {
        String url = ProtoConstant.PHOTO_URL + pid + "/comment?page=" + page + "&token=" + token;
        GalleryProtos.CommentList list = GalleryProtos.CommentList.parseFrom(mHttpRequestClient.get(url));
        return ProtoConstant.SUCCESS_CODE == list.getCode() ? list.getItemsList() : null;
    }

    @Override
    public CommonProtos.OperationResult deletePhotoFromService(String pid, String token) throws IOException {
        return CommonProtos.OperationResult.parseFrom(
                mHttpRequestClient.delete(ProtoConstant.PHOTO_URL + pid + "?token=" + token));
    }

    @Override
    public PhotoWall.PhotoWallItem getPhotoDetailFromService(String pid, String token) throws IOException {
        String url = ProtoConstant.PHOTO_WALL_UPLOAD_URL + "/" + pid + "?token=" + token;
        return PhotoWall.PhotoWallItem.parseFrom(mHttpRequestClient.get(url));
    }

    @Override
    public List<PhotoWall.PhotoWallItem> getPhotoListByPlaceIdsFromService(List<String> placeIds, String token,
                                                                           String area) throws IOException {
        String url = ProtoConstant.PHOTO_WALL_URL + "?placeIds=" + URLEncoder.encode(TextUtils.join(",", placeIds), "utf-8")
                + "&token=" + token + "&area=" + area;
        return items(PhotoWall.PhotoWalls.parseFrom(mHttpRequestClient.get(url)));
    }

    @Override
    public List<PhotoWall.PhotoWallTagItem> getPhotoWallTagsFromService(String uid) throws IOException {
        PhotoWall.PhotoWallTags tags = PhotoWall.PhotoWallTags.parseFrom(
                mHttpRequestClient.get(ProtoConstant.PHOTO_WALL_TAGS_URL + "?uid=" + uid));
        return ProtoConstant.SUCCESS_CODE == tags.getCode() ? tags.getTagsList() : null;
    }

    @Override
    public List<String> getUserTrendSummaryFromService(String uid, String token) throws IOException {
        String url = ProtoConstant.USER_TREND_SUMMERY_URL + "?uid=" + uid + "&token=" + token;
        UserTrend.TrendSummary summary = UserTrend.TrendSummary.parseFrom(mHttpRequestClient.get(url));
        return ProtoConstant.SUCCESS_CODE == summary.getCode() ? summary.getThumbsList() : null;
    }

    @Override
    public List<UserTrend.Trend> getUserTrendsFromService(String uid, String token, Integer page) throws IOException {
        String url = ProtoConstant.USER_TRENDS_URL + "?uid=" + uid + "&token=" + token + "&page=" + page;
        UserTrend.Trends trends = UserTrend.Trends.parseFrom(mHttpRequestClient.get(url));
        return ProtoConstant.SUCCESS_CODE == trends.getCode() ? trends.getTrendsList() : null;
    }

    @Override
    public UserTrend.Trend getUserTrendDetailFromService(String uid, String trenduid, String token)
            throws IOException {
        String url = ProtoConstant.USER_TRENDS_URL + "/" + trenduid + "?uid=" + uid + "&token=" + token;
        return UserTrend.Trend.parseFrom(mHttpRequestClient.get(url));
    }

    @Override
    public CommonProtos.OperationResult postUserTrendCover(String cover, String token) throws IOException {
        GalleryProtos.GallerySetting setting = GalleryProtos.GallerySetting.newBuilder().setCover(cover).build();
        return CommonProtos.OperationResult.parseFrom(
                mHttpRequestClient.put(ProtoConstant.GET_PHOTO_SETTING_URL + "?token=" + token, setting.toByteArray()));
    }

    @Override
    public GalleryProtos.GallerySetting getUserTrendCover(String uid, String token) throws IOException {
        String url = ProtoConstant.GET_PHOTO_SETTING_URL + "?uid=" + uid + "&token=" + token;
        return GalleryProtos.GallerySetting.parseFrom(mHttpRequestClient.get(url));
    }

    @Override
    public CommonProtos.OperationResult report2Service(String pid, String uid, String token) throws IOException {
        String url = ProtoConstant.PHOTO_WALL_REPORT_URL + "?pid=" + pid + "&uid=" + uid + "&token=" + token;
        return CommonProtos.OperationResult.parseFrom(mHttpRequestClient.postnodata(url));
    }

    @Override
    public NearSearchResponse nearbySearch(double latitude, double longitude, int radius, String pageToken)
            throws IOException {
        String url = ProtoConstant.PHOTO_WALL_PLACES_URL + "?location=" + latitude + "," + longitude
                + "&radius=" + radius + (TextUtils.isEmpty(pageToken) ? "" : "&pagetoken=" + pageToken);
        return GsonUtil.fromJson(new String(mHttpRequestClient.get(url), StandardCharsets.UTF_8),
                NearSearchResponse.class);
    }

    private static List<PhotoWall.PhotoWallItem> items(PhotoWall.PhotoWalls walls) {
        return ProtoConstant.SUCCESS_CODE == walls.getCode() ? walls.getItemsList() : null;
    }
}
