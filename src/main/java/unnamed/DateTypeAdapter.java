/*
 * Converts a Date to its epoch milliseconds and a Long back to a Date, and matches Date or any
 * subclass of it.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter implements ValueConverter, TypeMatcher {
    @Override
    public Object serialize(Object src) {
        return ((Date) src).getTime();
    }

    @Override
    public Object deserialize(Object json, Type typeOfT) {
        return new Date((Long) json);
    }

    @Override
    public boolean supports(Class<?> type) {
        return Date.class.isAssignableFrom(type);
    }
}
