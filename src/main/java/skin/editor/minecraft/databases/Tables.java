package skin.editor.minecraft.databases;

/**
 * Interface for naming tables
 */
public interface Tables {

    /**
     * Shared with the table annotations; renaming one points the model at a new, empty table.
     */
    String SKIN_CATEGORY_LOCK = "skin_category_lock";
    String SKIN_LOCK = "skin_lock";
}
