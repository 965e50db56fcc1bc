/*
 * Shared constants for the model geometry, vertex buffer layout, intent tags, cross-promo links,
 * background images and in-app prices. Classes such as ModelPartObject implement the interface to
 * use these names without qualifying them.
 */
package skin.editor.minecraft.interfaces;

import skin.editor.minecraft.R;
import skin.editor.minecraft.utils.ServerUrl;

public interface PartConstants {

    int PARTS_COUNT = 6;
    int SIDE_VERTEX_COUNT = 6;

    int BYTES_PER_FLOAT = 4;
    int POSITION_COMPONENT_COUNT = 3;
    int TEXTURE_COMPONENT_COUNT = 2;
    /**
     * Byte size of one vertex with three position floats and two texture floats: (3 + 2) * 4 = 20
     * bytes.
     */
    int STRIDE = (POSITION_COMPONENT_COUNT + TEXTURE_COMPONENT_COUNT) * BYTES_PER_FLOAT;

    String TAG_NAME = "NAME";
    String TAG_NAME_CATEGORY = "NAME_CATEGORY";
    String TAG_TMP_JSON = "TMP_JSON";
    String TAG_ID = "tag_id";

    String JSON_CROSS_PROMO_LINK = ServerUrl.of("http://promo-host.example/crosspromo_catalog.json");
    String JSON_ICONS_CROSS_PROMO_LINK = ServerUrl.of("http://promo-host.example/crosspromo1.json");

    /**
     * Fixed index in the palette that is treated as active.
     */
    int PALLETTE_ACTIVE_POSITION = 5;

    /**
     * Six background drawables, matching the six image resources listed in order.
     */
    int[] BACKGROUNDS = {
      R.drawable.img_bg_1,
      R.drawable.img_bg_2,
      R.drawable.img_bg_3,
      R.drawable.img_bg_4,
      R.drawable.img_bg_5,
      R.drawable.img_bg_6,
    };

    String GETTING_COINS = "GETTING_COINS";

    /**
     * Coin prices for a palette, a background and the filling tool.
     */
    int PALLETTE_PRICE = 30;
    int BACKGROUND_PRICE = 10;
    int FILLING_PRICE = 30;

}
