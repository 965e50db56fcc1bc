package skin.editor.minecraft.ads
