package unnamed;

import java.lang.reflect.Type;

/** Converts a value to its stored form and back. */
public interface ValueConverter {
    Object serialize(Object src);

    /**
     * typeOfT gives the type to rebuild, generics included.
     */
    Object deserialize(Object json, Type typeOfT);
}
