package app.di;

import android.content.Context;

import app.auth.repository.AuthRepository;
import app.auth.repository.RemoteDataSource;
import app.remote.AuthInterceptor;
import app.remote.KlanApi;
import app.remote.SessionStore;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's singletons, built as SingletonProviderSwitch (Hilt's generated copy) builds them.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {

    @Provides
    @Singleton
    public static SessionStore provideSessionStore(@ApplicationContext Context context) {
        return new SessionStore(context);
    }

    @Provides
    @Singleton
    public static AuthInterceptor provideAuthInterceptor(SessionStore sessionStore) {
        return new AuthInterceptor(sessionStore);
    }

    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor) {
        // The auth interceptor comes before the logging one, which logs request and response lines
        // only, so tokens and bodies stay out of the log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    public static Retrofit provideRetrofit(OkHttpClient client) {
        // The klan.server system property, when set, names the server instead (see README). Retrofit
        // needs the base URL to end in '/'.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("klan.server", "https://api.fitness.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public static KlanApi provideKlanApi(Retrofit retrofit) {
        return retrofit.create(KlanApi.class);
    }

    @Provides
    @Singleton
    public static RemoteDataSource provideRemoteDataSource(KlanApi api) {
        return new RemoteDataSource(api);
    }

    @Provides
    @Singleton
    public static AuthRepository provideAuthRepository(KlanApi api, SessionStore sessionStore) {
        return new AuthRepository(api, sessionStore);
    }
}
