package com.dallenor.core.logic.impl;

import static org.junit.Assert.assertEquals;

import com.dallenor.app.AppRun;
import com.dallenor.app.StandInApp;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IContactLogic;

import java.util.List;

import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A friend saved through the app graph's contact logic goes through ContactDaoImpl and ITContentProvider and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ContactLogicImplTest {

    @After
    public void stopServers() {
        new AppRun().stop();
    }

    @Test
    public void savedFriendIsInTheAccountsFriendList() {
        // uids no other test's stand-in gives: the chat store of earlier tests in this JVM is still there
        new AppRun();
        GSPSharedPreferences.getInstance().setUid("90001");
        IContactLogic logic = DaggerApplication.getAppComponent().getContactLogic();
        UserInfoEntity user = new UserInfoEntity("90002");
        user.setNickName("Ana");
        user.setDisplayName("Ana");
        user.setSortKey("A");
        FriendEntity friend = new FriendEntity(user);
        friend.setFriendShip(FriendShip.FRIENDSHIP);

        logic.syncSaveFriend(friend);

        List<FriendEntity> friends = logic.syncLoadFriendListFromDB();
        assertEquals(1, friends.size());
        assertEquals("90002", friends.get(0).getUserInfo().getUid());
        assertEquals("Ana", friends.get(0).getUserInfo().getNickName());
        assertEquals(FriendShip.FRIENDSHIP, friends.get(0).getFriendShip());
        // another account does not see it
        GSPSharedPreferences.getInstance().setUid("90003");
        assertEquals(0, logic.syncLoadFriendListFromDB().size());
    }
}
