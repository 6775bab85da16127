/*
 * Supplies Jackson handlers for java.nio.file.Path and reads the java.beans Transient and
 * ConstructorProperties annotations to answer property questions. JdkTypeSupport obtains the
 * single instance in its static initializer. Each lookup returns null when it has nothing to add,
 * so callers must treat null as "no answer" rather than false.
 */
package json.bridge;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.ext.NioPathDeserializer;
import com.fasterxml.jackson.databind.ext.NioPathSerializer;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

import java.beans.ConstructorProperties;
import java.beans.Transient;
import java.nio.file.Path;

import w6.c;
import w6.d;

public class Java7TypeSupport extends JdkTypeSupport
{
    @SuppressWarnings("unused")
    private final Class<?> constructorPropertiesClass = ConstructorProperties.class;

    public Java7TypeSupport()
    {
    }

    @Override
    public c<?> findDeserializer(Class<?> type)
    {
        // Compares by identity, so only Path itself matches; any other requested type, including a
        // subtype of Path, gets null.
        if (type == Path.class) {
            return new NioPathDeserializer();
        }
        return null;
    }

    @Override
    public d<?> findSerializer(Class<?> type)
    {
        // Unlike findDeserializer, this accepts any class that implements Path, so a concrete
        // runtime class of a path value still matches.
        if (Path.class.isAssignableFrom(type)) {
            return new NioPathSerializer();
        }
        return null;
    }

    @Override
    public Boolean findTransient(Annotated member) {
        // Returns null when the Transient annotation is absent; otherwise it returns the
        // annotation's value, which may be false, so TRUE, FALSE and null are three distinct
        // answers.
        Transient ann = member.getAnnotation(Transient.class);
        return (ann == null) ? null : Boolean.valueOf(ann.value());
    }

    @Override
    public PropertyName findParameterName(AnnotatedParameter param)
    {
        // The owner is the constructor or method that declares the parameter; without an owner
        // there is no annotation to read, and null is returned.
        AnnotatedMember owner = param.getOwner();
        if (owner != null) {
            ConstructorProperties ann = owner.getAnnotation(ConstructorProperties.class);
            if (ann != null) {
                String[] names = ann.value();
                int ix = param.getIndex();
                // The annotation may list fewer names than there are parameters; with names
                // {"x","y"}, the parameter at index 2 returns null instead of throwing.
                if (ix < names.length) { // robustness
                    return PropertyName.construct(names[ix]);
                }
            }
        }
        return null;
    }

    @Override
    public Boolean hasConstructorProperties(Annotated member)
    {
        // If it has the annotation, fine, we'll use it
        ConstructorProperties ann = member.getAnnotation(ConstructorProperties.class);
        // Only TRUE or null is ever returned, never FALSE, so a missing annotation gives no answer
        // instead of a negative one.
        if (ann != null) {
            return Boolean.TRUE;
        }
        return null;
    }
}
