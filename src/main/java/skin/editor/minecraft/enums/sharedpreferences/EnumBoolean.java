/*
 * Names boolean settings by key string and default value; every default is false.
 */
package skin.editor.minecraft.enums.sharedpreferences;

public enum EnumBoolean {
    RATE_US(false),
    RATE_US_NEGATIVE(false),
    IS_FILLING_BOUGHT(false),
    IS_PALLETE_BOUGHT(false),
    CROSS_PROMO_CLICKED(false),
    DISCORD_CLICKED(false),
    CHECK_INTERNET(false),
    RATE_US_CLICKED(false),
    ON_BACK_PRESSED(false);

    private boolean mDefaultValue;
    EnumBoolean(boolean defValue) {
        mDefaultValue = defValue;
    }

    /**
     * The key is the constant's name, so renaming a constant changes the returned key.
     */
    public String getName() {
        return this.name();
    }

    public boolean getDefaultValue() {
        return mDefaultValue;
    }
}
