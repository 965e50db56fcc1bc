/*
 * Serializable holder for one promoted app: its name, image path and store URL. Every field is a
 * String, so Java serialization can write the whole object. The constructor stores its arguments
 * as given, without checks, and each setter replaces one field.
 */
package skin.editor.minecraft.models;

import java.io.Serializable;

public class ModelCrossPromoOffer implements Serializable {

    private String mApplicationName;
    private String mApplicationImagePath;
    private String mApplicationUrl;

    /**
     * The argument order is name, then image path, then URL. Keep to this order when reading
     * values from a feed.
     */
    public ModelCrossPromoOffer(String applicationName, String applicationImagePath, String applicationUrl) {
        mApplicationName = applicationName;
        mApplicationImagePath = applicationImagePath;
        mApplicationUrl = applicationUrl;
    }

    public String getApplicationUrl() {
        return mApplicationUrl;
    }

    public void setApplicationUrl(String applicationUrl) {
        mApplicationUrl = applicationUrl;
    }

    public String getApplicationImagePath() {
        return mApplicationImagePath;
    }

    public void setApplicationImagePath(String applicationImagePath) {
        mApplicationImagePath = applicationImagePath;
    }

    public String getApplicationName() {
        return mApplicationName;
    }

    public void setApplicationName(String applicationName) {
        mApplicationName = applicationName;
    }

}
