/*
 * String settings with key names and defaults; one default is a JSON array and one is empty.
 */
package skin.editor.minecraft.enums.sharedpreferences;

public enum EnumString {
    /**
     * The default is a JSON array of six objects, each with current_color and three last_color
     * entries all set to the same hex color.
     */
    SAVED_PALETTE(
    "[{\"current_color\":\"#FFFFFF\", \"last_color1\":\"#FFFFFF\", \"last_color2\":\"#FFFFFF\", \"last_color3\":\"#FFFFFF\"},\n" +
    "{\"current_color\":\"#FF0000\", \"last_color1\":\"#FF0000\", \"last_color2\":\"#FF0000\",\"last_color3\":\"#FF0000\"},\n" +
    "{\"current_color\":\"#00FF00\", \"last_color1\":\"#00FF00\", \"last_color2\":\"#00FF00\", \"last_color3\":\"#00FF00\"},\n" +
    "{\"current_color\":\"#0000FF\", \"last_color1\":\"#0000FF\", \"last_color2\":\"#0000FF\", \"last_color3\":\"#0000FF\"},\n" +
    "{\"current_color\":\"#FFFF00\", \"last_color1\":\"#FFFF00\", \"last_color2\":\"#FFFF00\", \"last_color3\":\"#FFFF00\"},\n" +
    "{\"current_color\":\"#000000\", \"last_color1\":\"#000000\", \"last_color2\":\"#000000\", \"last_color3\":\"#000000\"}]"
    ),
    /**
     * The default holds a single entry, 0, followed by a trailing comma.
     */
    BOUGHT_BACKGROUNDS("0,"),
    IMAGE_PATH("");

    private String mDefaultValue;

    EnumString(String defaultValue) {
        mDefaultValue = defaultValue;
    }

    public String getName() {
        return this.name();
    }

    public String getDefaultValue() {
        return mDefaultValue;
    }
}
