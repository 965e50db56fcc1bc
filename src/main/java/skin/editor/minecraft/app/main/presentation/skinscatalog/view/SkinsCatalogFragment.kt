package skin.editor.minecraft.app.main.presentation.skinscatalog.view

/**
 * Group name reported to metrics for the main catalog screen.
 */
const val GROUP_MAIN_NAME_FOR_METRICS = "main_catalog"
