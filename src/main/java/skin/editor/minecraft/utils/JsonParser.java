/*
 * Converts JSON from several sources into app data. One group works on a saved-colors JSON array:
 * each entry holds a current_color and a three-slot history, last_color1 to last_color3, and these
 * methods return parsed color ints or the rewritten string. Another group turns server arrays into
 * link, cross-promotion and skin-category models, filling defaults or skipping entries when fields
 * are missing. parsePatterns reads palettes.json from assets and creates one database row per
 * palette. Each public method catches JSONException (two catch any Exception), prints it and keeps
 * whatever it had built up to that point.
 */
package skin.editor.minecraft.utils;

import android.content.Context;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import skin.editor.minecraft.databases.DatabaseHelper;
import skin.editor.minecraft.databases.tables.Palette;
import skin.editor.minecraft.databases.tables.Palettes;
import skin.editor.minecraft.models.ModelCrossPromoOffer;
import skin.editor.minecraft.models.ModelLink;
import skin.editor.minecraft.models.ModelSkinCategory;
import skin.editor.minecraft.models.ModelSkinCurrentCategory;

public class JsonParser {

    /**
     * Keys for link entries; TITLE is also read by both skin-category parsers.
     */
    private static final String HREF = "href";
    private static final String ICON = "icon";
    private static final String TITLE = "title";

    private final static String COLORS = "colors";
    private final static String PALETTES = "palettes";
    private final static String PALETTE_NUMBER = "paletteNumber";
    private final static String PALETTE_PRICE = "palettePrice";
    private final static String IS_PALETTE_BOUGHT = "isPaletteBought";
    private final static String IS_BOUGHT = "isBought";
    private final static String COLOR = "color";
    private final static String PRICE = "price";

    private final static String NAME = "name";
    private final static String URL = "url";
    private final static String APPLICATIONS = "applications";

    private static final String TAG_COST = "cost";
    private static final String TAG_FILE = "file";
    private static final String TAG_IMAGE = "image";
    private static final String TAG_ID = "id";
    private static final String TAG_TEMP_JSON = "tmp_json";


    /**
     * Keys inside each entry of the saved-colors array.
     */
    private static final String CURRENT_COLOR = "current_color";
    private static final String LAST_COLOR1 = "last_color1";
    private static final String LAST_COLOR2 = "last_color2";
    private static final String LAST_COLOR3 = "last_color3";

    public static int[] getSavedColors(String json) {
        // Reads current_color from the first six entries. If parsing fails, the entries from the
        // failing one onward stay 0, and earlier ones keep their parsed color.
        int[] current_colors = new int[6];
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < 6; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                current_colors[i] = Color.parseColor(jsonObject.getString(CURRENT_COLOR));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return current_colors;
    }

    /**
     * Returns the three history colors of entry arrayPos, newest first; on a JSON error the slots
     * not yet parsed stay 0.
     */
    public static int[] getLastColors(String json, int arrayPos) {
        int[] last_colors = new int[3];
        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(arrayPos);
            last_colors[0] = Color.parseColor(jsonObject.getString(LAST_COLOR1));
            last_colors[1] = Color.parseColor(jsonObject.getString(LAST_COLOR2));
            last_colors[2] = Color.parseColor(jsonObject.getString(LAST_COLOR3));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return last_colors;
    }

    /**
     * Sets current_color of entry part and returns the array serialized again. If parsing or
     * lookup fails, the input string comes back unchanged, because json is reassigned only after
     * the put succeeds.
     */
    public static String setCurrentColors(String json, int part, String color) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(part);
            jsonObject.put(CURRENT_COLOR, color);

            json = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String setLastColors(String json, int part, String color) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            JSONObject jsonObject = jsonArray.getJSONObject(part);
            // Shifts the history by one slot. With last colors A, B, C and new color X, the entry
            // becomes X, A, B, C is dropped, and X also becomes current_color.
            String last_color1 = jsonObject.getString(LAST_COLOR1);
            String last_color2 = jsonObject.getString(LAST_COLOR2);
            jsonObject.put(LAST_COLOR3, last_color2);
            jsonObject.put(LAST_COLOR2, last_color1);
            jsonObject.put(LAST_COLOR1, color);
            jsonObject.put(CURRENT_COLOR, color);

            // Serializing the array picks up the edits because jsonObject is the array's own
            // element.
            json = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static List<ModelLink> parseLinkModel(JSONArray jsonArray) {
        List<ModelLink> modelLinks = new ArrayList<>();

        if(jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // The try sits inside the loop, so one bad entry is skipped and parsing goes on;
                // entries lacking icon, title or href are dropped without a message.
                try {
                    JSONObject object = jsonArray.getJSONObject(i);

                    if (object != null) {
                        if (object.has(ICON) && object.has(TITLE) && object.has(HREF)) {
                            String icon = object.getString(ICON);
                            String title = object.getString(TITLE);
                            String href = object.getString(HREF);
                            modelLinks.add(new ModelLink(icon, title, href));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return modelLinks;
    }

    public static List<ModelCrossPromoOffer> parsePromoModel(JSONObject jsonArray, Context context) {
        List<ModelCrossPromoOffer> modelCrossPromoOffers = new ArrayList<>();

        if (jsonArray != null) {
            // Unlike parseLinkModel, the try wraps the whole loop: the first entry missing name,
            // icon or url ends parsing, and the entries before it are kept.
            try {
                JSONArray applications = jsonArray.getJSONArray(APPLICATIONS);
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject object = applications.getJSONObject(i);
                    String name = object.getString(NAME);
                    String icon = object.getString(ICON);
                    String url = object.getString(URL);
                    // Entries whose url contains this app's own package name are left out, so the
                    // app is never listed among its own offers.
                    if(!url.contains(context.getPackageName())) {
                        modelCrossPromoOffers.add(new ModelCrossPromoOffer(name, icon, url));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return modelCrossPromoOffers;
    }

    public static List<ModelSkinCategory> parserJsonSkinCategory(JSONArray jArray) {
        List<ModelSkinCategory> skinCategories = new ArrayList<>();
        if (jArray != null) {
            try {
                if(jArray.length() > 0) {
                    for (int i = 0; i < jArray.length(); i++) {

                        JSONObject jsonObject = jArray.getJSONObject(i);

                        // Missing fields default to 0 or an empty string; image and tmp_json paths
                        // that are present go through ServerUrl.of before being stored.
                        int id = jsonObject.has(TAG_ID) ? jsonObject.getInt(TAG_ID) : 0;

                        String imageUrl = jsonObject.has(TAG_IMAGE) ? ServerUrl.of(jsonObject.getString(TAG_IMAGE)) : "";
                        String title = jsonObject.has(TITLE) ? jsonObject.getString(TITLE) : "";

                        String tempJsonUrl = jsonObject.has(TAG_TEMP_JSON) ? ServerUrl.of(jsonObject.getString(TAG_TEMP_JSON)) : "";

                        int cost = jsonObject.has(TAG_COST) ? jsonObject.getInt(TAG_COST) : 0;
                        skinCategories.add(new ModelSkinCategory(id, imageUrl, title, tempJsonUrl, cost));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return skinCategories;
    }

    public static List<ModelSkinCurrentCategory> parserSkinCurrentCategory(JSONArray jArray) {
        List<ModelSkinCurrentCategory> skinCategories = new ArrayList<>();
        if (jArray != null) {
            try {
                if(jArray.length() > 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonObject = jArray.getJSONObject(i);

                        // id is required here. The exception thrown is caught below, so parsing
                        // stops at the first entry without an id and returns the entries before
                        // it.
                        if(!jsonObject.has(TAG_ID)) {
                            throw new NullPointerException("Not contains id parameter");
                        }
                        int id = jsonObject.getInt(TAG_ID);
                        String imageUrl = jsonObject.has(TAG_IMAGE) ? ServerUrl.of(jsonObject.getString(TAG_IMAGE)) : "";
                        String title = jsonObject.has(TITLE) ? jsonObject.getString(TITLE) : "";
                        String xmlUrl = jsonObject.has(TAG_FILE) ? ServerUrl.of(jsonObject.getString(TAG_FILE)) : "";
                        int cost = jsonObject.has(TAG_COST) ? jsonObject.getInt(TAG_COST) : 0;
                        skinCategories.add(new ModelSkinCurrentCategory(id, imageUrl, title, xmlUrl, cost));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return skinCategories;
    }

    public static void parsePatterns(Context context) {
        String jsonString = loadJSONFromAsset("palettes.json", context);

        try {

            List<Palettes> palettes = new ArrayList<>();
            JSONObject obj = new JSONObject(jsonString);
            JSONArray m_jArry = obj.getJSONArray(PALETTES);

            // A missing key or malformed value stops the import before any row is written, because
            // rows are created only after this loop finishes.
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                int paletteNumber = jo_inside.getInt(PALETTE_NUMBER);
                int palettePrice = jo_inside.getInt(PALETTE_PRICE);
                // A flag counts as bought only when its value reads exactly "true"; anything else,
                // "TRUE" included, is false.
                boolean isPaletteBought = jo_inside.getString(IS_PALETTE_BOUGHT).equals("true");

                JSONArray colorsArray = jo_inside.getJSONArray(COLORS);
                List<Palette> colors = new ArrayList<>();
                for (int j = 0; j < colorsArray.length(); j++) {
                    JSONObject colorObject = colorsArray.getJSONObject(j);
                    int color = Color.parseColor(colorObject.getString(COLOR));
                    int price = colorObject.getInt(PRICE);
                    boolean isBought = colorObject.getString(IS_BOUGHT).equals("true");
                    colors.add(new Palette(color, price, isBought));
                }
                palettes.add(new Palettes(colors, palettePrice, isPaletteBought, paletteNumber));
            }
            // Sorting by Palettes.COMPARE_BY_NUMBER sets the order in which the rows are created.
            Collections.sort(palettes, Palettes.COMPARE_BY_NUMBER);
            for (Palettes pl : palettes
                    ) {
                // A failed insert is printed and skipped; the remaining palettes are still
                // created.
                try {
                    DatabaseHelper.palettesDao().create(pl);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    private static String loadJSONFromAsset(String name, Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(name);
            // Reads the asset with one read call into a buffer sized by available(), decodes it as
            // UTF-8, and returns null if the asset cannot be opened or read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
