/*
 * Updates a live room's total and online counts from a push whose content holds "total" and
 * "current" values. It then stores the room through ITGroupManager and broadcasts it. Pushes are
 * throttled to at most one every five seconds. A room that is not yet known gets a placeholder
 * row, and ITService is asked to load its details.
 */
package com.dallenor.core.common.push.message.impl;

import android.content.Intent;

import com.dallenor.core.entity.group.LiveRoomEntity;

import java.util.Hashtable;

import mobi.obreto.gsp.chat.ITActions;
import mobi.obreto.gsp.chat.ITGroupManager;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.ITService;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class LiveRoomMessageProcessor extends BaseMessageProcessor {

    /**
     * The timer starts at construction, so pushes in the first five seconds after creation are
     * also dropped.
     */
    private long liveRoomNotifyTime = System.currentTimeMillis();

    @Override
    public void process(MessageProtos.Message message) {

        // Dropped pushes are not queued. For example, if one push is handled at 0 ms, a push at
        // 3000 ms is ignored and one at 6000 ms is handled; a gap of exactly 5000 ms is also
        // ignored.
        if (System.currentTimeMillis() - liveRoomNotifyTime > 5000) {

            // The time is reset before parsing, so a push that later fails to parse still uses up
            // the five-second window.
            liveRoomNotifyTime = System.currentTimeMillis();

            String gid = message.getFrom();

            LiveRoomEntity entity = ITGroupManager.instance().getGroupByGid(gid);

            if (entity == null) {
                // The placeholder holds only the gid. The detail load is started with the saved
                // token and area, and the counts below are filled in straight away.
                entity = new LiveRoomEntity();
                entity.gid = gid;
                ITGroupManager.instance().insertGroup(entity);

                Intent intent = new Intent(getContext(), ITService.class);
                intent.setAction(ITActions.ACTION_LOAD_LIVE_ROOM_DETAIL);
                intent.putExtra("gid", gid);
                intent.putExtra("token", GSPSharedPreferences.getInstance().getToken());
                intent.putExtra("area", GSPSharedPreferences.getInstance().getArea());

                getContext().startService(intent);
            }

            //解析 key=value 形式的内容

            String orContent = message.getContent();
            String[] arrContent = orContent.split("&");
            Hashtable<String, String> content = new Hashtable<>();
            for (String s : arrContent) {
                String[] entity2 = s.split("=", 2);
                if (entity2 != null && entity2.length == 2) {
                    // Unlike the other key=value parsers in this package, the values here are not
                    // URL-decoded.
                    content.put(entity2[0], entity2[1]);
                }
            }

            // A missing "total" or "current" key makes parseInt throw NumberFormatException.
            entity.total = Integer.parseInt(content.get("total"));
            entity.online = Integer.parseInt(content.get("current"));

            ITGroupManager.instance().updateGroupInfo(entity);
            ITNotifier.instance().sendBroadcast(entity);
        }
    }
}
