/*
 * ORMLite persister handed out through getSingleton that keeps SerializableType's byte
 * serialization; only the field check differs.
 */
package skin.editor.minecraft.utils;

import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.SerializableType;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * ORMLite persister that stores a whole collection field (e.g. a palette's colour list) as one
 * serialized blob; the collection and its items must be Serializable at run time.
 */
public class SerializableCollectionsType extends SerializableType {

    private static final SerializableCollectionsType singleton = new SerializableCollectionsType();

    private SerializableCollectionsType() {
        // An empty class array ties this persister to no field class, so ORMLite uses it only
        // where a field names it.
        super(SqlType.SERIALIZABLE, new Class<?>[0]);
    }

    public static SerializableCollectionsType getSingleton() {
        return singleton;
    }

    /**
     * The base type accepts only Serializable field types; List and other collection interfaces
     * are not, so they are accepted here.
     */
    @Override
    public boolean isValidForField(Field field) {
        return Collection.class.isAssignableFrom(field.getType());
    }
}
