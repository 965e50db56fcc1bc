/*
 * Lists the Adjust events the app tracks and pairs each one with an analytics name and the Adjust
 * token that sendAdjustEvent submits. The OPEN_APP_BETWEEN_* and OPEN_APP_AFTER_96_HOURS entries
 * name the hour ranges 24–48, 48–72, 72–96 and beyond 96; the enum itself holds no timing logic.
 */
package skin.editor.minecraft.utils

enum class AppAdjustEvent(val eventName: String, val eventToken: String) {
    OPEN_APP("aj_app_opened", eventToken = "7pbzkp"),
    OPEN_APP_BETWEEN_24_48_HOURS("tracking.rr1", eventToken = "pwcedg"),
    OPEN_APP_BETWEEN_48_72_HOURS("tracking.rr2", eventToken = "7jmqaj"),
    OPEN_APP_BETWEEN_72_96_HOURS("tracking.rr3", eventToken = "wms507"),
    OPEN_APP_AFTER_96_HOURS("tracking.rr4", eventToken = "c8pva8"),
    SHOW_RATE_US("rateus.show", eventToken = "rv3xf8"),
    DARK_THEME("theme_dark", eventToken = "qwlbal"),
    LIGHT_THEME("theme_light", eventToken = "uxyat1"),
    ONBOARDING_SHOW_SECOND_SCREEN("aj_onboarding_step2", eventToken = "u8gqxj"),
    ONBOARDING_SHOW_THIRD_SCREEN("aj_onboarding_paywall", eventToken = "ep55z6"),
    ONBOARDING_CLICK_SUB_BUTTON_THIRD_SCREEN("aj_onboarding_click", eventToken = "1m4a14"),
    SKINS_CATALOG_CLICK_DOWNLOAD_BUTTON("aj_content_download", eventToken = "f9xg2x"),
    MAIN_SCREEN_FIRST_SHOW("aj_screen_main", eventToken = "cc7d1o")
}
