package skin.editor.minecraft.databases.daos;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skin.editor.minecraft.databases.tables.Palettes;

public class DaoPalettes extends DaoBase<Palettes> {

    public DaoPalettes(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Palettes.class);
    }

    /**
     * @return a list of all palettes instances from the table, or null on error
     */
    public List<Palettes> getPalettesModels() {
        List<Palettes> resultList = null;
        try {
            resultList = queryForAll();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
        return resultList;
    }
}
