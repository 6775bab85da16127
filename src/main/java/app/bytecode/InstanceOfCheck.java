/*
 * Emits a JVM instanceof test against one reference type as a Byte Buddy stack manipulation,
 * replacing the tested reference with an int of 0 or 1.
 */
package app.bytecode;

import org.assertj.core.internal.bytebuddy.build.HashCodeAndEqualsPlugin;
import org.assertj.core.internal.bytebuddy.description.type.TypeDescription;
import org.assertj.core.internal.bytebuddy.implementation.Implementation;
import org.assertj.core.internal.bytebuddy.implementation.bytecode.StackManipulation;
import org.assertj.core.internal.bytebuddy.jar.asm.MethodVisitor;

@HashCodeAndEqualsPlugin.Enhance
public class InstanceOfCheck implements StackManipulation {

    private final TypeDescription type;

    protected InstanceOfCheck(TypeDescription type) {
        this.type = type;
    }

    /**
     * Primitives are refused because instanceof works only on references; unlike CheckCast.of, the
     * type is used as given, without erasure.
     */
    public static StackManipulation of(TypeDescription type) {
        if (type.isPrimitive()) {
            throw new IllegalArgumentException("Cannot check an instance against a primitive type: " + type);
        }
        return new InstanceOfCheck(type);
    }

    public StackManipulation.Size apply(MethodVisitor methodVisitor, Implementation.Context implementationContext) {
        // 193 is the INSTANCEOF opcode
        methodVisitor.visitTypeInsn(193, type.getInternalName());

        // One reference is consumed and one int produced, each a single slot, so both the net size
        // change and the maximum growth are zero.
        return new StackManipulation.Size(0, 0);
    }

    /**
     * Objects are equal only when they share the exact class and have equal types, which matches
     * hashCode because it derives from the type alone.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (getClass() != other.getClass()) {
            return false;
        } else if (!type.equals(((InstanceOfCheck) other).type)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return 527 + type.hashCode();
    }

    public boolean isValid() {
        return true;
    }
}
