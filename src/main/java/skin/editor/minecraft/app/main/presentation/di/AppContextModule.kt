/*
 * Hilt bindings available app-wide: the application context as a plain Context, the app's
 * preferences file, and a PreferenceRepository over that file.
 */
package skin.editor.minecraft.app.main.presentation.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceRepository

@Module
@InstallIn(SingletonComponent::class)
class AppContextModule {

    /**
     * Lets classes inject an unqualified Context and still receive the application context, never
     * an activity.
     */
    @Provides
    fun provideAppContext(@ApplicationContext context: Context): Context = context

    /**
     * The app's default preferences file, the store PreferenceManager reads and writes.
     */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * Unscoped, so each injection gets a new repository; all of them wrap the same preferences
     * file.
     */
    @Provides
    fun providePreferencesRepository(preferences: SharedPreferences): PreferenceRepository =
        PreferenceRepository(preferences)
}
