/*
 * Integer settings with key names and defaults; all four defaults are zero.
 */
package skin.editor.minecraft.enums.sharedpreferences;

public enum EnumInteger {
    COINS_COUNT(0),
    FIRST_DOWNLOAD_SKIN(0),
    CURRRENT_BACKGROUND(0),
    RUN_COUNT(0);

    private int mDefaultValue;
    EnumInteger(int defValue) {
        mDefaultValue = defValue;
    }

    /**
     * Returns name(), so the key follows the constant's spelling.
     */
    public String getName() {
        return this.name();
    }

    public int getDefaultValue() {
        return mDefaultValue;
    }
}
