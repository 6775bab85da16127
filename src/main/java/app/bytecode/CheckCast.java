/*
 * Emits a JVM checkcast against one reference type as a Byte Buddy stack manipulation; instances
 * are created through of and compared by their type.
 */
package app.bytecode;

import org.assertj.core.internal.bytebuddy.build.HashCodeAndEqualsPlugin;
import org.assertj.core.internal.bytebuddy.description.type.TypeDefinition;
import org.assertj.core.internal.bytebuddy.description.type.TypeDescription;
import org.assertj.core.internal.bytebuddy.implementation.Implementation;
import org.assertj.core.internal.bytebuddy.implementation.bytecode.StackManipulation;
import org.assertj.core.internal.bytebuddy.implementation.bytecode.StackSize;
import org.assertj.core.internal.bytebuddy.jar.asm.MethodVisitor;

@HashCodeAndEqualsPlugin.Enhance
public class CheckCast implements StackManipulation {

    private final TypeDescription type;

    protected CheckCast(TypeDescription type) {
        this.type = type;
    }

    /**
     * Primitives are rejected because checkcast applies only to references, and generic types are
     * erased because the instruction names a raw class, so a parameterized List becomes List.
     */
    public static StackManipulation of(TypeDefinition type) {
        if (type.isPrimitive()) {
            throw new IllegalArgumentException("Cannot cast to primitive type: " + type);
        }
        return new CheckCast(type.asErasure());
    }

    @Override
    public StackManipulation.Size apply(MethodVisitor methodVisitor, Implementation.Context implementationContext) {
        // 192 is the CHECKCAST opcode
        methodVisitor.visitTypeInsn(192, type.getInternalName());
        // The popped reference is replaced by one of the cast type, so the stack neither grows nor
        // shrinks.
        return StackSize.ZERO.toIncreasingSize();
    }

    public boolean equals(Object other) {
        return this == other || other != null && this.getClass() == other.getClass() && this.type.equals(((CheckCast) other).type);
    }

    public int hashCode() {
        // 527 is 17 × 31, the seed to which the type's hash is added.
        return 527 + this.type.hashCode();
    }

    public boolean isValid() {
        return true;
    }
}
