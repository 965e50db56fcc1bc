/*
 * Hilt module in the singleton component that binds each domain repository interface to its data
 * implementation, wrapping the matching API. Each provider is scoped as a singleton, so one
 * repository instance is shared for the app's lifetime. Only the skins catalog API arrives
 * nullable, because NetworkModule may provide null for it.
 */
package skin.editor.minecraft.app.main.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import skin.editor.minecraft.app.main.data.network.api.InAppValidationApi
import skin.editor.minecraft.app.main.data.network.api.OnboardingConfigApi
import skin.editor.minecraft.app.main.data.network.api.SkinsCatalogApi
import skin.editor.minecraft.app.main.data.repositoryimpl.InAppValidationRepositoryImpl
import skin.editor.minecraft.app.main.data.repositoryimpl.OnboardingConfigRepositoryImpl
import skin.editor.minecraft.app.main.data.repositoryimpl.SkinsCatalogRepositoryImpl
import skin.editor.minecraft.app.main.domain.repository.InAppValidationRepository
import skin.editor.minecraft.app.main.domain.repository.OnboardingConfigRepository
import skin.editor.minecraft.app.main.domain.repository.SkinsCatalogRepository

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    @Singleton
    fun provideSkinsCatalogRepository(skinsCatalogApi: SkinsCatalogApi?): SkinsCatalogRepository {
        return SkinsCatalogRepositoryImpl(skinsCatalogApi)
    }

    @Provides
    @Singleton
    fun provideOnboardingConfigRepository(onboardingConfigApi: OnboardingConfigApi): OnboardingConfigRepository {
        return OnboardingConfigRepositoryImpl(onboardingConfigApi)
    }

    @Provides
    @Singleton
    fun provideInAppValidationRepository(inAppValidationApi: InAppValidationApi): InAppValidationRepository {
        return InAppValidationRepositoryImpl(inAppValidationApi)
    }
}
