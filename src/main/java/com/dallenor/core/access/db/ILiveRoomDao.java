/*
 * Declares storage for live room records: insert, save, list, update by room id or whole entity,
 * and a CursorLoader over the rooms for loader-based queries.
 */
package com.dallenor.core.access.db;

import androidx.loader.content.CursorLoader;

import com.dallenor.core.entity.group.LiveRoomEntity;

import java.util.List;

public interface ILiveRoomDao {
    void insertLiveRoom(LiveRoomEntity live);

    void saveLiveRoom(LiveRoomEntity live);

    List<LiveRoomEntity> loadLiveRoomList();

    boolean updateLiveRoomStatus(String roomId, int status);

    void updateLiveRoomInfo(LiveRoomEntity live);

    CursorLoader getLiveRoomsCursorLoader();
}
