package com.dallenor.core.access.net;

import com.dallenor.core.protocol.json.map.NearSearchResponse;
import com.dallenor.core.protocol.protobuf.PhotoWall;
import com.dallenor.core.protocol.protobuf.UserTrend;

import java.io.IOException;
import java.util.List;

import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.GalleryProtos;

public interface IPhotoWallNet {
    CommonProtos.OperationResult uploadPhoto2Wall(String uid, Integer type, String file, String tag,
                                                  String extra)throws IOException;

    CommonProtos.OperationResult uploadPhoto2Wall(String uid,Integer type, String file, String tag,
                                                  double latitude, double longitude, String gid,
                                                  String extra)
            throws IOException;
    List<PhotoWall.PhotoWallItem> getPhotoWallFromService(String uid, String uid1, Integer page, Integer pageSize, Integer type)
            throws IOException;

    CommonProtos.OperationResult putPhotoVote(String uid, String pid, String extra)
            throws IOException;

    CommonProtos.OperationResult postPhotoComment(String uid, String pid, String message
            , String extra) throws IOException;
    List<GalleryProtos.ZanItem> getPhotoVoteList(int i, String pid, String extra) throws IOException;

    List<GalleryProtos.CommentItem> getPhotoCommentList(int i, String pid, String extra) throws IOException;

    CommonProtos.OperationResult deletePhotoFromService(String uid, String pid)
            throws IOException;

    PhotoWall.PhotoWallItem getPhotoDetailFromService(String uid, String pid)
            throws IOException;

    List<PhotoWall.PhotoWallItem> getPhotoListByPlaceIdsFromService(List<String> placeids, String uid
            , String token) throws IOException;

    public List<PhotoWall.PhotoWallTagItem> getPhotoWallTagsFromService(String uid)
            throws IOException;
    public List<String> getUserTrendSummaryFromService(String uid, String token)
            throws IOException;

    public List<UserTrend.Trend> getUserTrendsFromService(String uid, String token, Integer endtime)
            throws IOException;

    public UserTrend.Trend getUserTrendDetailFromService(String uid, String trenduid, String token)
            throws IOException;

    CommonProtos.OperationResult postUserTrendCover(String uid, String trendid) throws IOException;

    GalleryProtos.GallerySetting getUserTrendCover(String uid, String uid1) throws IOException;

    CommonProtos.OperationResult report2Service(String uid, String pid, String type) throws IOException;

    NearSearchResponse nearbySearch(double latitude, double longitude, int radius, String uid) throws IOException;
}
