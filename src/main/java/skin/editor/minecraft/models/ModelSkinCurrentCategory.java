/*
 * Value holder for one template skin: the constructor sets all five fields and only getters read
 * them. Because it is Serializable, every field must stay serializable, which String and int are.
 */
package skin.editor.minecraft.models;

import java.io.Serializable;

/**
 * A skin of a template category: id, image URL, title, skin file URL and cost.
 */
public class ModelSkinCurrentCategory implements Serializable {

    private int id;
    private String imageUrl;
    private String title;
    private String fileUrl;
    private int mCost;

    public ModelSkinCurrentCategory(int id, String imageUrl, String title, String fileUrl, int cost) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.fileUrl = fileUrl;
        // The cost is kept in mCost and returned by getCost unchanged; no range is checked.
        mCost = cost;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getCost() {
        return mCost;
    }
}
