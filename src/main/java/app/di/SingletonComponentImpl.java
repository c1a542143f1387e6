/*
 * Builds the application-wide object graph. The constructor creates sixteen providers, each a
 * SingletonProviderSwitch with its own index from 0 to 15, and stores them in fields that the
 * switches and ViewModelProviderSwitch read back when asked for a dependency. Fourteen are wrapped
 * with p7.a_2.a. The switches for indexes 3 and 5 go through an instanceof check and, when it
 * passes, into a new p7.b_2. No get runs during construction, so a switch reads its sibling fields
 * only after the whole constructor has finished. The component also hands itself to the retained
 * and service builders it creates.
 */
package app.di;

import app.retained.ActivityRetainedComponentBuilderImpl;
import app.service.ServiceComponentBuilderImpl;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final SingletonComponentImpl selfComponent;
    public final ApplicationContextModule applicationContextModule;
    /**
     * Several field names do not match what their switch builds: daoGroupProvider yields a
     * DaoBundle, repositoryProvider a CommunitySeeder, secondDaoGroupProvider a WorkoutRepository
     * and workoutSessionProvider a SyncManager.
     */
    public final q7.a_2 klanDatabaseProvider;
    public final q7.a_2 daoGroupProvider;
    public final q7.a_2 repositoryProvider;
    public final q7.a_2 secondDaoGroupProvider;
    /**
     * This is index 3, whose switch returns a ProviderIndex holding index 0.
     */
    public final q7.a_2 daoLookupProvider;
    public final q7.a_2 sessionStoreProvider;
    public final q7.a_2 authInterceptorProvider;
    public final q7.a_2 okHttpClientProvider;
    public final q7.a_2 retrofitProvider;
    public final q7.a_2 apiServiceProvider;
    public final q7.a_2 groupRepositoryProvider;
    public final q7.a_2 workoutSessionProvider;
    /**
     * This is index 5, whose switch returns a ProviderIndex holding index 1.
     */
    public final q7.a_2 wrappedDaoLookupProvider;
    /**
     * Here too names differ from results: authRepositoryProvider yields a DeviceTokenRegistrar,
     * tokenProvider a PushTokenHelper and userRepositoryProvider the AuthRepository.
     */
    public final q7.a_2 authRepositoryProvider;
    public final q7.a_2 tokenProvider;
    public final q7.a_2 userRepositoryProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.selfComponent = this;
        this.applicationContextModule = applicationContextModule;
        this.klanDatabaseProvider = p7.a_2.a(new SingletonProviderSwitch(this, 2));
        this.daoGroupProvider = p7.a_2.a(new SingletonProviderSwitch(this, 1));
        this.repositoryProvider = p7.a_2.a(new SingletonProviderSwitch(this, 0));
        this.secondDaoGroupProvider = p7.a_2.a(new SingletonProviderSwitch(this, 4));
        q7.a_2 lookupProvider = new SingletonProviderSwitch(this, 3);
        Object uninitialized = p7.b_2.c;
        // Wrapped once unless it already is a scoped provider
        if (!(lookupProvider instanceof p7.b_2) && !(lookupProvider instanceof p7.a_2)) {
            // The new p7.b_2 gets the switch in field a and the shared p7.b_2.c value in field b.
            p7.b_2 singleCheck = new p7.b_2();
            singleCheck.b = p7.b_2.c;
            singleCheck.a = lookupProvider;
            lookupProvider = singleCheck;
        }
        this.daoLookupProvider = lookupProvider;
        this.sessionStoreProvider = p7.a_2.a(new SingletonProviderSwitch(this, 12));
        this.authInterceptorProvider = p7.a_2.a(new SingletonProviderSwitch(this, 11));
        this.okHttpClientProvider = p7.a_2.a(new SingletonProviderSwitch(this, 10));
        this.retrofitProvider = p7.a_2.a(new SingletonProviderSwitch(this, 9));
        this.apiServiceProvider = p7.a_2.a(new SingletonProviderSwitch(this, 8));
        this.groupRepositoryProvider = p7.a_2.a(new SingletonProviderSwitch(this, 7));
        this.workoutSessionProvider = p7.a_2.a(new SingletonProviderSwitch(this, 6));
        q7.a_2 wrappedLookupProvider = new SingletonProviderSwitch(this, 5);
        // The index 5 switch gets the same treatment as the index 3 switch above.
        if (!(wrappedLookupProvider instanceof p7.b_2) && !(wrappedLookupProvider instanceof p7.a_2)) {
            p7.b_2 singleCheck = new p7.b_2();
            singleCheck.b = p7.b_2.c;
            singleCheck.a = wrappedLookupProvider;
            wrappedLookupProvider = singleCheck;
        }
        this.wrappedDaoLookupProvider = wrappedLookupProvider;
        this.authRepositoryProvider = p7.a_2.a(new SingletonProviderSwitch(this, 13));
        this.tokenProvider = p7.a_2.a(new SingletonProviderSwitch(this, 14));
        this.userRepositoryProvider = p7.a_2.a(new SingletonProviderSwitch(this, 15));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(selfComponent);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(selfComponent, 0);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
        int n = q6.i_2.n;
        return q6.q_2.u;
    }
}
