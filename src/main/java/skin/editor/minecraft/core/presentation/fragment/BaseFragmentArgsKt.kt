/*
 * Declares a shared string key for fragment arguments, and fixes the Java facade class name to
 * BaseFragmentArgsKt.
 */
@file:JvmName("BaseFragmentArgsKt")

package skin.editor.minecraft.core.presentation.fragment

const val BASE_FRAGMENT_ARGS_KEY = "BASE_FRAGMENT_ARGS_KEY"
