/*
 * Validated splash settings: whether the splash is shown, and its duration in milliseconds.
 */
package skin.editor.minecraft.core.coordinator.config

data class AppLaunchFlowConfigSplashModel(
    val isSplashOn: Boolean,
    val durationMillis: Long,
)
