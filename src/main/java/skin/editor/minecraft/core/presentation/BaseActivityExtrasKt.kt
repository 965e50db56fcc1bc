/*
 * Declares a shared string key for activity extras, and fixes the Java facade class name to
 * BaseActivityExtrasKt.
 */
@file:JvmName("BaseActivityExtrasKt")

package skin.editor.minecraft.core.presentation

const val BASE_ACTIVITY_EXTRAS_KEY: String = "BASE_ACTIVITY_EXTRAS_KEY"
