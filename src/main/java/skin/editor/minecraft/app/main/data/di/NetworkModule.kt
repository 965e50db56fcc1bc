/*
 * Hilt module in the singleton component that builds the Retrofit service for the skins catalog.
 * It combines the shared Gson with the OkHttpClient qualified as Timeout2Minutes. When the SDK
 * check fails or no client is bound, it provides null instead of a service, so every consumer must
 * accept a nullable SkinsCatalogApi.
 */
package skin.editor.minecraft.app.main.data.di

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import skin.editor.minecraft.app.main.data.network.api.SkinsCatalogApi
import skin.editor.minecraft.core.utils.isAtLeastSdk21
import skin.editor.minecraft.utils.ServerUrl

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideSkinsCatalogApi(
        gson: Gson,
        @Named("Timeout2Minutes") okHttpClient: OkHttpClient?
    ): SkinsCatalogApi? {
        // A null result here reaches SkinsCatalogRepositoryImpl unchanged.
        if (!isAtLeastSdk21() || okHttpClient == null) return null

        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(ServerUrl.of(BASE_URL))
            .client(okHttpClient)
            .build()
            .create(SkinsCatalogApi::class.java)
    }

    private companion object {
        const val BASE_URL = "https://catalog.example/skin-editor/api/"
    }
}
