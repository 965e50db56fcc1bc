/*
 * Serializable record of a skin category: id, image URL, title, JSON URL and cost. The id and cost
 * have no setters, so they are fixed once built.
 */
package skin.editor.minecraft.models;

import java.io.Serializable;

public class ModelSkinCategory implements Serializable {

    private int id;
    private String tmpJsonUrl;
    private String imageUrl;
    private String title;
    private int mCost;

    /**
     * The parameter order is id, image URL, title, JSON URL, cost, which differs from the order
     * the fields are declared in.
     */
    public ModelSkinCategory(int id, String imageUrl, String title, String tmpJsonUrl, int cost) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.tmpJsonUrl = tmpJsonUrl;
        mCost = cost;
    }

    public int getId() {
        return id;
    }

    public String getTmpJsonUrl() {
        return tmpJsonUrl;
    }

    public void setTmpJsonUrl(String tmpJsonUrl) {
        this.tmpJsonUrl = tmpJsonUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCost() {
        return mCost;
    }

}
