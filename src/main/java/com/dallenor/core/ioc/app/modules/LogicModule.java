/*
 * Declares nine logic-layer bindings for Dagger, each built directly from the shared Context,
 * which is the only parameter of every method and so must be available in the component.
 * @Singleton asks the component to keep one instance of each per component rather than one per
 * injection point. Each method here is reached through a matching LogicModule_Provide...Factory
 * class, whose static proxy calls it and rejects a null result.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.IFPDataLogic;
import com.dallenor.core.logic.ILiveCommunityLogic;
import com.dallenor.core.logic.ILocationLogic;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.impl.AccountLogicImpl;
import com.dallenor.core.logic.impl.ContactLogicImpl;
import com.dallenor.core.logic.impl.DiscussGroupLogicImpl;
import com.dallenor.core.logic.impl.FPDataLogicImpl;
import com.dallenor.core.logic.impl.LiveCommunityLogic;
import com.dallenor.core.logic.impl.LocationLogic;
import com.dallenor.core.logic.impl.NormalDataLogicImpl;
import com.dallenor.core.logic.impl.PhotoWallLogicImpl;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.logic.push.impl.PushLogicImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class LogicModule {
   /***Logic**/
    @Provides @Singleton IPhotoWallLogic providePhotoWallLogic(Context context){
        return new PhotoWallLogicImpl(context);
    }
    @Provides @Singleton IDiscussGroupLogic provideDiscussLogic(Context context){
        return new DiscussGroupLogicImpl(context);
    }
    @Provides @Singleton IContactLogic provideContactLogic(Context context){
        return new ContactLogicImpl(context);
    }
    @Provides @Singleton IPushLogic providePushLogic(Context context){
        return new PushLogicImpl(context);
    }
    @Provides @Singleton IAccountLogic provideAccountLogic(Context context){
        return new AccountLogicImpl(context);
    }
    @Provides @Singleton ILiveCommunityLogic provideLiveCommunityLogic(Context context){
        return new LiveCommunityLogic(context);
    }
    /**
     * Dagger keys this binding on the return type IFPDataLogic, not on the method name, so the
     * FPContact naming in the method and its factory does not change what is injected.
     */
    @Provides @Singleton IFPDataLogic provideFPContactLogic(Context context){
        return new FPDataLogicImpl(context);
    }
    @Provides @Singleton ILocationLogic provideILocationLogic(Context context){
        return new LocationLogic(context);
    }
    /**
     * Unlike the other methods, this one binds the concrete NormalDataLogicImpl class, so
     * injection points must ask for that class itself.
     */
    @Provides @Singleton NormalDataLogicImpl provideNormalDataLogicImpl(Context context){
        return new NormalDataLogicImpl(context);
    }
}
