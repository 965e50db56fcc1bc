/*
 * Converts the domain onboarding config into its UI model. Each group's three screen ids become
 * the matching screen enum values.
 */
@file:JvmName("OnboardingConfigUiModelKt")

package skin.editor.minecraft.app.main.presentation.core.onboarding

import skin.editor.minecraft.app.main.domain.entity.OnboardingConfigModel
import skin.editor.minecraft.app.main.domain.entity.OnboardingGroupItem

fun OnboardingConfigModel.toUiModel(): OnboardingConfigUiModel {
    return OnboardingConfigUiModel(
        version = version,
        groups = groups.map { item ->
            item.toUiItem()
        },
    )
}

/**
 * Each first call throws NoSuchElementException if no enum value matches, so every id in the
 * config must map to a known screen. The first and second screens match through their wrapped
 * OnboardingStartScreens; the third matches directly.
 */
private fun OnboardingGroupItem.toUiItem(): OnboardingGroupUiItem {
    return OnboardingGroupUiItem(
        groupName = groupName,
        firstScreen = OnboardingFirstScreen.values().first { screen ->
            screen.screen.screenId == firstScreenId
        },
        secondScreen = OnboardingSecondScreen.values().first { screen ->
            screen.screen.screenId == secondScreenId
        },
        thirdScreen = OnboardingThirdScreen.values().first { screen ->
            screen.screenId == thirdScreenId
        },
    )
}
