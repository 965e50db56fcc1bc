/*
 * Holds the legal document links; the EULA and terms-of-use constants are identical.
 */
package skin.editor.minecraft.common

const val EULA_LINK = "https://studio.example/terms_of_use.html"
const val PRIVACY_POLICY_LINK = "https://studio.example/policy.html"
const val TERMS_OF_USE_LINK = "https://studio.example/terms_of_use.html"
