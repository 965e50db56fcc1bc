package skin.editor.minecraft.databases.daos;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skin.editor.minecraft.databases.tables.Palette;

public class DaoPalette extends DaoBase<Palette> {

    public DaoPalette(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Palette.class);
    }

    /**
     * @return a list of all palette color instances from the table, or null on error
     */
    public List<Palette> getPaletteModels() {
        List<Palette> resultList = null;
        try {
            resultList = queryForAll();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
        return resultList;
    }
}
