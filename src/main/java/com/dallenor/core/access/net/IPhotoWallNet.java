/*
 * Declares photo-wall and user-trend calls: uploading, listing, voting on, commenting on,
 * reporting and deleting photos, reading trends and trend covers, and a nearby search. Results are
 * mostly protobuf messages or lists of them, and every method declares IOException.
 */
package com.dallenor.core.access.net;

import com.dallenor.core.protocol.json.map.NearSearchResponse;
import com.dallenor.core.protocol.protobuf.PhotoWall;
import com.dallenor.core.protocol.protobuf.UserTrend;

import java.io.IOException;
import java.util.List;

import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.GalleryProtos;

public interface IPhotoWallNet {
    /**
     * This overload carries no coordinates; the overload below adds latitude, longitude and an
     * address.
     */
    CommonProtos.OperationResult uploadPhoto2Wall(String url, Integer tag, String description, String resolution,
                                                  String token)throws IOException;

    /**
     * Tag is a boxed Integer, so null is allowed by the type, as in the overload above.
     */
    CommonProtos.OperationResult uploadPhoto2Wall(String url,Integer tag, String description, String resolution,
                                                  double latitude, double longitude, String address,
                                                  String token)
            throws IOException;
    /**
     * Tag, page and type are boxed Integers, so any of them may be null at the type level; page is
     * a plain int in the vote and comment list calls.
     */
    List<PhotoWall.PhotoWallItem> getPhotoWallFromService(String area, String token, Integer tag, Integer page, Integer type)
            throws IOException;

    CommonProtos.OperationResult putPhotoVote(String uid, String pid, String token)
            throws IOException;

    CommonProtos.OperationResult postPhotoComment(String uid, String pid, String message
            , String token) throws IOException;
    List<GalleryProtos.ZanItem> getPhotoVoteList(int page, String pid, String token) throws IOException;

    List<GalleryProtos.CommentItem> getPhotoCommentList(int page, String pid, String token) throws IOException;

    CommonProtos.OperationResult deletePhotoFromService(String pid, String token)
            throws IOException;

    PhotoWall.PhotoWallItem getPhotoDetailFromService(String pid, String token)
            throws IOException;

    /**
     * Takes several place ids at once plus an area, and returns one flat list of items.
     */
    List<PhotoWall.PhotoWallItem> getPhotoListByPlaceIdsFromService(List<String> placeIds, String token
            , String area) throws IOException;

    /**
     * Takes only a uid and no token, unlike most calls in this interface.
     */
    public List<PhotoWall.PhotoWallTagItem> getPhotoWallTagsFromService(String uid)
            throws IOException;
    public List<String> getUserTrendSummaryFromService(String uid, String token)
            throws IOException;

    public List<UserTrend.Trend> getUserTrendsFromService(String uid, String token, Integer page)
            throws IOException;

    public UserTrend.Trend getUserTrendDetailFromService(String uid, String trenduid, String token)
            throws IOException;

    CommonProtos.OperationResult postUserTrendCover(String cover, String token) throws IOException;

    GalleryProtos.GallerySetting getUserTrendCover(String uid, String token) throws IOException;

    CommonProtos.OperationResult report2Service(String pid, String uid, String token) throws IOException;

    /**
     * Takes no session token and returns a type from the protocol.json.map package rather than a
     * protobuf message; pageToken selects the next page of results.
     */
    NearSearchResponse nearbySearch(double latitude, double longitude, int radius, String pageToken) throws IOException;
}
