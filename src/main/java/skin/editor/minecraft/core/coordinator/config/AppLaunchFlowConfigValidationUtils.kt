/*
 * Turns a parsed launch-flow config response into a downloaded model, and fails outright instead
 * of returning partial data. The public extension checks the top-level fields and hands each group
 * down a chain of private extensions: the group, then its splash and onboarding, then the offline
 * flow, then its screen ids. A missing required value raises NullPointerException, and a screen id
 * absent from the caller's known lists raises IllegalArgumentException, so callers must catch
 * both. Only the splash settings have fallbacks, taken first from the caller's default and then
 * from fixed constants.
 */
package skin.editor.minecraft.core.coordinator.config

/**
 * The caller supplies the known common and paywall screen ids, which are passed unchanged to every
 * group, so a single bad group rejects the whole config.
 */
fun AppLaunchFlowConfigResponse.validateToModel(
    isDebugBuild: Boolean,
    defaultSplashModel: AppLaunchFlowConfigSplashModel?,
    existingOnboardingOfflineFlowCommonScreenIds: List<Int>,
    existingOnboardingOfflineFlowPaywallScreenIds: List<Int>,
): AppLaunchFlowConfigDownloadedModel {
    return AppLaunchFlowConfigDownloadedModel(
        version = version
            ?: throw NullPointerException("Config is not valid. Value version is not exist."),
        debugMode = isDebugBuild && debugMode ?: false,
        groups = groups
            ?.map {
                it.validateToModel(
                    defaultSplashModel = defaultSplashModel,
                    existingOnboardingOfflineFlowCommonScreenIds = existingOnboardingOfflineFlowCommonScreenIds,
                    existingOnboardingOfflineFlowPaywallScreenIds = existingOnboardingOfflineFlowPaywallScreenIds,
                )
            }
            ?: throw NullPointerException("Config is not valid. Value groups is not exist."),
    )
}

private fun AppLaunchFlowConfigGroupItem.validateToModel(
    defaultSplashModel: AppLaunchFlowConfigSplashModel?,
    existingOnboardingOfflineFlowCommonScreenIds: List<Int>,
    existingOnboardingOfflineFlowPaywallScreenIds: List<Int>,
): AppLaunchFlowConfigGroupModel {
    return AppLaunchFlowConfigGroupModel(
        groupId = id
            ?: throw NullPointerException("Config is not valid. Value group id is not exist."),
        groupName = name
            ?: throw NullPointerException("Config is not valid. Value group name is not exist."),
        splash = splash.validateToModel(defaultSplashModel),
        onboarding = onboarding.validateToModel(
            existingOfflineFlowCommonScreenIds = existingOnboardingOfflineFlowCommonScreenIds,
            existingOfflineFlowPaywallScreenIds = existingOnboardingOfflineFlowPaywallScreenIds,
        ),
    )
}

/**
 * The receiver is null when a group has no splash section, and then both fields come from the
 * default model, or failing that from true and 4000 ms.
 */
private fun AppLaunchFlowSplashItem?.validateToModel(
    defaultSplashModel: AppLaunchFlowConfigSplashModel?,
): AppLaunchFlowConfigSplashModel {
    // Example: a duration of 3 becomes 3000 ms and is kept, while 20 becomes 20000, which is
    // outside 0..15000, so the default's duration is used instead, or 4000 ms when there is no
    // default.
    return AppLaunchFlowConfigSplashModel(
        isSplashOn = this?.isOn
            ?: defaultSplashModel?.isSplashOn
            ?: true,
        // Duration comes in seconds; out-of-range values fall back to the default.
        durationMillis = this?.duration?.let { duration ->
            (duration * 1000)
                .toLong()
                .takeIf { (0L..15000L).contains(it) }
                ?: defaultSplashModel?.durationMillis
        } ?: defaultSplashModel?.durationMillis
        ?: 4000L,
    )
}

private fun AppLaunchFlowOnboardingItem?.validateToModel(
    existingOfflineFlowCommonScreenIds: List<Int>,
    existingOfflineFlowPaywallScreenIds: List<Int>,
): AppLaunchFlowConfigOnboardingModel {
    // Unlike the splash, onboarding has no default, so a group without it fails validation.
    return this?.let {
        AppLaunchFlowConfigOnboardingModel(
            offlineFlow = offlineFlow.validateToModel(
                existingCommonScreenIds = existingOfflineFlowCommonScreenIds,
                existingPaywallScreenIds = existingOfflineFlowPaywallScreenIds,
            ),
        )
    } ?: throw NullPointerException("Config is not valid. Value onboarding is not exist.")
}

private fun AppLaunchFlowOnboardingOnlineFlowItem?.validateToModel(
    existingCommonScreenIds: List<Int>,
    existingPaywallScreenIds: List<Int>,
): AppLaunchFlowConfigOnboardingOfflineFlowModel {
    return this?.let {
        AppLaunchFlowConfigOnboardingOfflineFlowModel(
            screenIds = screenIds.validateScreenIds(
                existingCommonScreenIds = existingCommonScreenIds,
                existingPaywallScreenIds = existingPaywallScreenIds,
            ),
        )
    } ?: throw NullPointerException("Config is not valid. Value offlineFlow is not exist.")
}

/**
 * Returns the same ids in the same order, and duplicate ids are not rejected.
 */
private fun List<Int>?.validateScreenIds(
    existingCommonScreenIds: List<Int>,
    existingPaywallScreenIds: List<Int>,
): List<Int> {
    // A null list and an empty list both count as missing, so every valid flow has at least one
    // screen, which is its paywall.
    val nonNullScreenIds = if (this.isNullOrEmpty()) {
        throw NullPointerException("Config is not valid. Value screenIds is not exist.")
    } else {
        this
    }
    // The last screen is the paywall, all others are common screens.
    return nonNullScreenIds.mapIndexed { index, screenId ->
        if (index < (nonNullScreenIds.size - 1)) {
            // Example: for [1, 2, 7], ids 1 and 2 are checked against the common ids and 7 against
            // the paywall ids, while a one-element list is checked only as a paywall.
            screenId.validateCommonScreenId(existingCommonScreenIds)
        } else {
            screenId.validatePaywallScreenId(existingPaywallScreenIds)
        }
    }
}

/**
 * apply returns the receiver, so a valid id passes through unchanged; only membership is checked,
 * by a linear scan of the list.
 */
private fun Int.validateCommonScreenId(
    existingScreenIds: List<Int>,
): Int = apply {
    if (!existingScreenIds.contains(this)) {
        throw IllegalArgumentException(
            "Config is not valid. Undefined screen id: ${this} for common onboarding screens."
        )
    }
}

/**
 * Works like the common check, but uses the paywall list and a message that names paywall screens.
 */
private fun Int.validatePaywallScreenId(
    existingScreenIds: List<Int>,
): Int = apply {
    if (!existingScreenIds.contains(this)) {
        throw IllegalArgumentException(
            "Config is not valid. Undefined screen id: ${this} for paywall onboarding screens."
        )
    }
}
