/*
 * Builds and fills map info-window entities. Places become entities holding a place id and
 * coordinates, photo-wall items are then matched to them by place id, and friend records add user
 * details. The fill methods change the passed entities in place and return nothing.
 */
package com.dallenor.core.convert;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.dallenor.core.entity.map.MapInfoWindowEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.protocol.json.map.Location;
import com.dallenor.core.protocol.json.map.Place;
import com.dallenor.core.protocol.protobuf.PhotoWall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapConvert {

    public static List<MapInfoWindowEntity> placeList2MapInfoWindowEntityList(List<Place> places){
        List<MapInfoWindowEntity> list = new ArrayList<>();
        if(places!=null&&places.size()>0){
            for (Place place : places){
                // Each place must have a geometry with a location, or this throws
                // NullPointerException. Null or empty input gives an empty list.
                Location location = place.getGeometry().getLocation();
                MapInfoWindowEntity entity = new MapInfoWindowEntity();
                entity.setPlaceId(place.getPlaceId());
                entity.setLatLng(new LatLng(location.getLat(), location.getLng()));
                list.add(entity);
            }
        }
        return list;
    }

    public static void photoWallItemList2MapInfoWindowEntityList(List<MapInfoWindowEntity> entityList, List<PhotoWall.PhotoWallItem> photoWallItemList){
        if(entityList==null||photoWallItemList==null){
            return;
        }
        // Items without a place id are skipped. If two items share a place id, the later one wins.
        Map<String, PhotoWall.PhotoWallItem> photoWallMap = new HashMap<>();
        for(PhotoWall.PhotoWallItem photoWallItem : photoWallItemList){
            if(photoWallItem.hasPlaceId()&&!TextUtils.isEmpty(photoWallItem.getPlaceId())){
                photoWallMap.put(photoWallItem.getPlaceId(), photoWallItem);
            }
        }
        // An iterator is used so entries can be removed while walking the list. Example: entities
        // with ids A, B and "" checked against items for A only leave just A, filled from that
        // item.
        Iterator<MapInfoWindowEntity> iterator = entityList.iterator();

        while (iterator.hasNext()) {
            MapInfoWindowEntity mapInfoWindowEntity = iterator.next();
            if(!TextUtils.isEmpty(mapInfoWindowEntity.getPlaceId())){
                PhotoWall.PhotoWallItem photoWallItem = photoWallMap.get(mapInfoWindowEntity.getPlaceId());
                if(photoWallItem!=null){
                    photoWallITem2MapInfoWindowEntity(mapInfoWindowEntity, photoWallItem);
                }else{
                    iterator.remove();
                }
            }else{
                iterator.remove();
            }
        }
    }

    public static void photoWallITem2MapInfoWindowEntity(MapInfoWindowEntity entity, PhotoWall.PhotoWallItem photoWallItem){
        entity.setUid(String.valueOf(photoWallItem.getUid()));
        entity.setPid(photoWallItem.getPid());
        MapInfoWindowEntity.Photo photo = entity.getPhoto();
        // Creates the inner Photo on first use, bound to this entity, so later calls update the
        // same object.
        if(photo==null){
            photo = entity.new Photo();
            entity.setPhoto(photo);
        }
        if(photoWallItem.hasDescr()){
            photo.setDescription(photoWallItem.getDescr());
        }
        if(photoWallItem.hasUrl()){
            photo.setPhotoRemoteUrl(photoWallItem.getUrl());
        }
        if(photoWallItem.hasTag()){
            // The item's tag is stored as the photo's category.
            photo.setCategory(photoWallItem.getTag());
        }
    }

    public static void friendEntity2MapInfoWindowEntity(MapInfoWindowEntity entity, FriendEntity friendEntity){
        UserInfoEntity userInfoEntity = friendEntity.getUserInfo();
        // Without user info, the entity is left untouched.
        if(userInfoEntity==null){
            return;
        }
        MapInfoWindowEntity.User user = entity.getUser();
        if(user==null){
            user = entity.new User();
            entity.setUser(user);
        }
        // An empty avatar or name never overwrites a value that is already set.
        if(!TextUtils.isEmpty(userInfoEntity.getAvatarThumb())){
            user.setAvatar(userInfoEntity.getAvatarThumb());
        }
        if(!TextUtils.isEmpty(userInfoEntity.getDisplayName())){
            user.setDisplayName(userInfoEntity.getDisplayName());
        }
    }

}
