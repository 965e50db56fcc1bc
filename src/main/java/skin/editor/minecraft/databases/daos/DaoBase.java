package skin.editor.minecraft.databases.daos;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The basic class of DAO, used to work with the database
 */
public abstract class DaoBase <T> extends BaseDaoImpl<T, Integer> {

    /**
     * Keys are typed as Integer for every model, including those whose generated id is a long.
     */
    DaoBase(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * @return a list of all models from the table
     */
    public List<T> getAll() {
        // Never null: on error this returns an empty list, unlike the getXxxModels variants, which
        // return null.
        List<T> resultList = new ArrayList<>();
        try {
            resultList = queryForAll();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
        return resultList;
    }

    /**
     * @return the model record based on the id passed to the function
     */
    public T get(int id) {
        // Null both when no row has this id and when the query fails.
        T result = null;
        try {
            result = queryForId(id);
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * Adding an existing instance of the model
     */
    public void add(T next) {
        // Errors are only logged, so callers cannot tell whether the row was written.
        try {
            create(next);
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Removing an existing instance of the model
     */
    public void remove(T next) {
        try {
            delete(next);
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Editing an existing instance of the model
     */
    public void edit(T next) {
        try {
            update(next);
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }
}
