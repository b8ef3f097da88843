/*
 * Builds the four data-access objects, each from the component's Context binding. Because each
 * provider is @Singleton, each DAO is constructed once per component and shared by every class
 * that asks for its interface.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.access.db.IMessageDao;
import com.dallenor.core.access.db.IPhotoWallDao;
import com.dallenor.core.access.db.impl.ContactDaoImpl;
import com.dallenor.core.access.db.impl.DiscussDaoImpl;
import com.dallenor.core.access.db.impl.MessageDaoImpl;
import com.dallenor.core.access.db.impl.PhotoWallDaoImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DaoModule {


    @Provides
    @Singleton
    IPhotoWallDao providePhotoWallDao(Context context) {
        return new PhotoWallDaoImpl(context);
    }

    @Provides
    @Singleton
    IDiscussDao provideDiscussDao(Context context) {
        return new DiscussDaoImpl(context);
    }

    @Provides
    @Singleton
    IContactDao provideContactDao(Context context) {
        return new ContactDaoImpl(context);
    }

    @Provides
    @Singleton
    IMessageDao provideMessageDao(Context context) {
        return new MessageDaoImpl(context);
    }
}
