/*
 * An abstract lookup contract for JDK-specific type handling, with a single instance fixed when
 * the class initializes. The static initializer obtains a Java7TypeSupport through g.k; if that
 * throws anything, it logs a warning and leaves the instance null.
 */
package json.bridge;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

import java.util.logging.Logger;

import m7.g;

import w6.c;
import w6.d;

public abstract class JdkTypeSupport
{
    private final static JdkTypeSupport instance;

    static {
        JdkTypeSupport inst = null;
        // Catching Throwable rather than Exception also absorbs Errors, so a failure here cannot
        // abort initialization of this class.
        try {
            inst = g.k(Java7TypeSupport.class, false);
        } catch (Throwable e) {
            Logger.getLogger(JdkTypeSupport.class.getName()).warning(
                    "Unable to load JDK7 types (annotations, java.nio.file.Path): no Java7 support added");
        }
        instance = inst;
    }

    /**
     * May return null when the static initializer failed, so callers must check for null before
     * use.
     */
    public static JdkTypeSupport getInstance() {
        return instance;
    }

    public abstract c<?> findDeserializer(Class<?> type);

    public abstract d<?> findSerializer(Class<?> type);

    public abstract Boolean findTransient(Annotated ann);

    public abstract PropertyName findParameterName(AnnotatedParameter ap);

    public abstract Boolean hasConstructorProperties(Annotated ann);
}
