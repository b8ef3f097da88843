package com.dallenor.core.access.db.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallenor.core.entity.PhotoDetailEntity;
import com.dallenor.core.entity.UserTrendEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import mobi.obreto.gsp.chat.provider.ITContentProvider;

/**
 * A photo posted to one's album, kept through the app's ContentProvider: listed as unfinished while it uploads, kept
 * under the server's photo id once uploaded (its publish state, never set while posting, is stored as not set).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoWallDaoImplTest {
    private static final String UID = "10001";

    private PhotoWallDaoImpl dao;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(ITContentProvider.class, ITContentProvider.AUTHORITY);
        dao = new PhotoWallDaoImpl(RuntimeEnvironment.getApplication());
    }

    @Test
    public void postedPhotoUploadsThenKeepsTheServersId() {
        UserTrendEntity posted = new UserTrendEntity(UID);
        posted.setPid("LOCAL1");
        posted.setTagId(5);
        posted.setSort(1);
        posted.setUploadTime(1700000000000L);
        posted.setPhotoLocalPath("/sdcard/DCIM/a.jpg");
        posted.setDescription("at the sea");
        posted.setStatus(PhotoDetailEntity.Status.ROBOT_CHECKING);
        posted.setUploadStatus(UserTrendEntity.UploadStatus.UPLOADING);
        dao.saveUserTrend(posted);

        List<UserTrendEntity> unfinished = dao.getUnFinishedUserTrendList(UID);
        assertEquals(1, unfinished.size());
        assertEquals("LOCAL1", unfinished.get(0).getPid());
        assertEquals(UserTrendEntity.UploadStatus.UPLOADING, unfinished.get(0).getUploadStatus());
        assertEquals("/sdcard/DCIM/a.jpg", unfinished.get(0).getPhotoLocalPath());

        dao.updatePhotoPID("LOCAL1", "Z9K2");
        assertTrue(dao.getUnFinishedUserTrendList(UID).isEmpty());
        UserTrendEntity uploaded = dao.getUserTrend("Z9K2");
        assertEquals(UserTrendEntity.UploadStatus.SUCCESS, uploaded.getUploadStatus());
        assertEquals("at the sea", uploaded.getDescription());
        assertEquals(5, uploaded.getTagId());
        assertEquals(PhotoDetailEntity.PublishStatus.EMPTY, uploaded.getPublishStatus());
    }
}
