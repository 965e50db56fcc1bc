/*
 * Turns parsed onboarding JSON into domain models and throws on bad data rather than returning a
 * partial result. The root needs a version and groups. Each group needs a name and at least three
 * screen ids: the first two must match a start screen and the third must match a third-screen
 * variant. Matching compares each enum constant's screenId string with the raw value.
 */
package skin.editor.minecraft.app.main.data.network.model

import java.util.Objects

import skin.editor.minecraft.app.main.domain.entity.OnboardingConfigModel
import skin.editor.minecraft.app.main.domain.entity.OnboardingGroupItem
import skin.editor.minecraft.app.main.domain.entity.OnboardingScreenId

fun OnboardingConfigResponse.toOnboardingConfigModel(): OnboardingConfigModel {
    val configVersion = version
        ?: throw NullPointerException("Onboarding config is not valid. Value version is not exist.")
    val groupList = groups
        ?: throw NullPointerException("Onboarding config is not valid. Value groups is not exist.")
    return OnboardingConfigModel(
        version = configVersion,
        groups = groupList.map { group -> group.toOnboardingConfigItem() },
    )
}

private fun OnboardingConfigGroupItem.toOnboardingConfigItem(): OnboardingGroupItem {
    val itemName = name
        ?: throw NullPointerException("Onboarding config is not valid. Value group name is not exist.")
    val idList = screenIdList
    return OnboardingGroupItem(
        groupName = itemName,
        firstScreenId = validateStartScreenId(screenId = idList?.get(0)),
        secondScreenId = validateStartScreenId(screenId = idList?.get(1)),
        thirdScreenId = validateThirdScreenId(screenId = idList?.get(2)),
    )
}

private fun validateStartScreenId(screenId: String?): OnboardingScreenId {
    Objects.requireNonNull(
        screenId,
        "Onboarding config is not valid. Value screenIds is not exist."
    )

    // Both of the first two slots accept any of these four ids, so a group may list a SECOND_ id
    // first.
    val startScreenIds = OnboardingScreenId.values()
        .filter { id ->
            when (id) {
                OnboardingScreenId.FIRST_DEFAULT,
                OnboardingScreenId.FIRST_VARIANT_C,
                OnboardingScreenId.SECOND_DEFAULT,
                OnboardingScreenId.SECOND_VARIANT_C -> true

                else -> false
            }
        }
    return startScreenIds.firstOrNull { startId -> startId.screenId == screenId }
        ?: throw IllegalArgumentException(
            "Onboarding config is not valid. Undefined screen id: $screenId for start onboarding screens."
        )
}

private fun validateThirdScreenId(screenId: String?): OnboardingScreenId {
    Objects.requireNonNull(
        screenId,
        "Onboarding config is not valid. Value screenIds is not exist."
    )

    val thirdScreenIds = OnboardingScreenId.values()
        .filter { id ->
            when (id) {
                OnboardingScreenId.THIRD_DEFAULT,
                OnboardingScreenId.THIRD_VARIANT_A,
                OnboardingScreenId.THIRD_VARIANT_B,
                OnboardingScreenId.THIRD_VARIANT_C -> true

                else -> false
            }
        }
    // An id from the start set, such as the one for FIRST_DEFAULT, is rejected here with
    // IllegalArgumentException.
    return thirdScreenIds.firstOrNull { startId -> startId.screenId == screenId }
        ?: throw IllegalArgumentException("Onboarding config is not valid. Undefined screen id: $screenId")
}
