/*
 * Maps one palette to PalettesTable. The row holds its list of Palette colors in a single column,
 * plus a price, a bought flag and a number. COMPARE_BY_NUMBER sorts these objects by that number.
 */
package skin.editor.minecraft.databases.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;
import java.util.List;

import skin.editor.minecraft.utils.SerializableCollectionsType;

/**
 * The model to store data about a palette in the database
 */
@DatabaseTable(tableName = "PalettesTable")
public class Palettes {

    /**
     * Ascending by palette number, using explicit comparisons so no subtraction can overflow. For
     * example, numbers 3 and 1 give 1, so the palette numbered 1 sorts first; equal numbers give
     * 0.
     */
    public static final Comparator<Palettes> COMPARE_BY_NUMBER = new Comparator<Palettes>() {
        @Override
        public int compare(Palettes oneItem, Palettes secondItem) {
            return oneItem.getPaletteNumber() > secondItem.getPaletteNumber() ? 1 :
                    oneItem.getPaletteNumber() < secondItem.getPaletteNumber() ? -1 : 0;
        }
    };

    @DatabaseField(generatedId = true)
    private long mId;

    /**
     * The whole list is written into this one column by the named persister class, so these colors
     * do not become separate rows of PaletteTable.
     */
    @DatabaseField(persisterClass = SerializableCollectionsType.class)
    private List<Palette> mColors;

    @DatabaseField(dataType = DataType.INTEGER)
    private int mPalettePrice;

    @DatabaseField(dataType = DataType.BOOLEAN)
    private boolean mIsPaletteBought;

    /**
     * Sort key for COMPARE_BY_NUMBER; nothing here keeps it unique.
     */
    @DatabaseField(dataType = DataType.INTEGER)
    private int mPaletteNumber;

    /**
     * Stores the caller's list itself, so later changes to that list show through getColors.
     */
    public Palettes(List<Palette> colors, int palettePrice, boolean isPaletteBought, int paletteNumber) {
        this.mColors = colors;
        this.mPalettePrice = palettePrice;
        this.mIsPaletteBought = isPaletteBought;
        this.mPaletteNumber = paletteNumber;
    }

    /**
     * Used by ORMLite when it reads rows back into objects.
     */
    public Palettes() {
    }

    public boolean getIsPaletteBought() {
        return mIsPaletteBought;
    }

    public void setIsPaletteBought(boolean isPaletteBought) {
        this.mIsPaletteBought = isPaletteBought;
    }

    public List<Palette> getColors() {
        return mColors;
    }

    public void setColors(List<Palette> colors) {
        this.mColors = colors;
    }

    public int getPalettePrice() {
        return mPalettePrice;
    }

    public void setPalettePrice(int palettePrice) {
        this.mPalettePrice = palettePrice;
    }

    public int getPaletteNumber() {
        return mPaletteNumber;
    }

    public void setPaletteNumber(int paletteNumber) {
        this.mPaletteNumber = paletteNumber;
    }
}
