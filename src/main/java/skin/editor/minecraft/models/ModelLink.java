/*
 * Holds an icon, a title and a target link. Values are set once in the constructor, and the class
 * has no setters.
 */
package skin.editor.minecraft.models;

public class ModelLink {

    private String mIconLink;
    private String mTitle;
    private String mHrefLink;

    public ModelLink(String iconLink, String title, String hrefLink) {
        mIconLink = iconLink;
        mTitle = title;
        mHrefLink = hrefLink;
    }

    public String getIconLink() {
        return mIconLink;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getHrefLink() {
        return mHrefLink;
    }

}
