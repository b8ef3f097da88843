/*
 * Declares seven network-access bindings for Dagger, each built straight from the shared Context,
 * which must therefore be available in the component. @Singleton lets a component reuse one
 * instance of each binding instead of building one per injection point. The
 * NetModule_Provide...Factory classes reach these methods through their static proxy methods.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.net.IAccountNet;
import com.dallenor.core.access.net.IContactNet;
import com.dallenor.core.access.net.IDiscussNet;
import com.dallenor.core.access.net.IFPDataNet;
import com.dallenor.core.access.net.ILocationNet;
import com.dallenor.core.access.net.IPhotoWallNet;
import com.dallenor.core.access.net.impl.AccountNetImpl;
import com.dallenor.core.access.net.impl.ContactNetImpl;
import com.dallenor.core.access.net.impl.DiscussNetImpl;
import com.dallenor.core.access.net.impl.FPDataNetImpl;
import com.dallenor.core.access.net.impl.LocationNetImpl;
import com.dallenor.core.access.net.impl.NormalDataNet;
import com.dallenor.core.access.net.impl.PhotoWallNetImpl;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Net module
 *
 */
@dagger.Module
public class NetModule {
    /***Net**/
    @Provides @Singleton IPhotoWallNet providePhotoWallNet(Context context){
        return new PhotoWallNetImpl(context);
    }
    @Provides @Singleton IDiscussNet provideDiscussNet(Context context){
        return new DiscussNetImpl(context);
    }
    @Provides @Singleton IContactNet provideContactNet(Context context){
        return new ContactNetImpl(context);
    }
    @Provides @Singleton IFPDataNet provideFPContactNet(Context context){
        return new FPDataNetImpl(context);
    }
    @Provides @Singleton IAccountNet provideAccountNet(Context context){
        return new AccountNetImpl(context);
    }
    /**
     * This method binds the concrete NormalDataNet class, so consumers must inject that class
     * itself. The "provider" prefix in the name has no effect on the binding key.
     */
    @Provides @Singleton NormalDataNet providerNormalDataNet(Context context){
        return new NormalDataNet(context);
    }
    /**
     * The binding is keyed on the ILocationNet return type, so the method's name does not change
     * what gets injected.
     */
    @Provides @Singleton ILocationNet providerILocationNet(Context context){
        return new LocationNetImpl(context);
    }
}
