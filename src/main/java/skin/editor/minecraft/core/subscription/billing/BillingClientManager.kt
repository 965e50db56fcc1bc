package skin.editor.minecraft.core.subscription.billing
