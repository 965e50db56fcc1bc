/*
 * Maps one palette color to PaletteTable: the color int, its price and a bought flag, plus a
 * database-generated id. It is Serializable, as Palettes keeps lists of these in one column
 * handled by a custom persister.
 */
package skin.editor.minecraft.databases.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The model to store data about a color in the database
 */
@DatabaseTable(tableName = "PaletteTable")
public class Palette implements Serializable {

    /**
     * Filled in by the database on insert; it stays 0 on an object that was never created.
     */
    @DatabaseField(generatedId = true)
    private long mId;

    @DatabaseField(dataType = DataType.INTEGER)
    private int mColor;

    @DatabaseField(dataType = DataType.INTEGER)
    private int mPrice;

    @DatabaseField(dataType = DataType.BOOLEAN)
    private boolean mIsColorBought;

    public Palette(int color, int price, boolean isColorBought) {
        this.mColor = color;
        this.mPrice = price;
        this.mIsColorBought = isColorBought;
    }

    /**
     * ORMLite needs a no-argument constructor to build objects from rows.
     */
    public Palette() {
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public int getPrice() {
        return mPrice;
    }

    public void setPrice(int price) {
        this.mPrice = price;
    }

    public boolean getIsColorBought() {
        return mIsColorBought;
    }

    public void setIsColorBought(boolean isColorBought) {
        this.mIsColorBought = isColorBought;
    }
}
