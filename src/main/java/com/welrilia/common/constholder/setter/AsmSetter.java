package com.welrilia.common.constholder.setter;

import java.lang.reflect.Field;
import java.util.Map;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Reads constants through an instance: for an interface, ASM makes a class that implements it;
 * enums use the default method from Setter.
 */
public class AsmSetter implements Setter{

    private static final String VIRTUAL_CLASSNAME = "$Virtual";

    @Override
    public void setValueByInterface(Class<?> clazz, Map<String, Object> var) throws Exception {
        String name = clazz.getName() + VIRTUAL_CLASSNAME;
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, name.replace('.', '/'), null,
                "java/lang/Object", new String[]{Type.getInternalName(clazz)});
        // public no-argument constructor that calls Object's
        MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitCode();
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(0, 0);
        init.visitEnd();
        writer.visitEnd();
        // A loader per call, so the same interface can be read again without a name clash.
        Class<?> virtual = new VirtualClassLoader(clazz.getClassLoader()).define(name, writer.toByteArray());
        put(clazz, virtual.getDeclaredConstructor().newInstance(), var);
    }

    @Override
    public void setValueByClass(Class<?> clazz, Map<String, Object> var) throws Exception {
        // Needs a no-argument constructor; instance fields hold the values set by that
        // constructor.
        put(clazz, clazz.getDeclaredConstructor().newInstance(), var);
    }

    private void put(Class<?> clazz, Object instance, Map<String, Object> var) throws IllegalAccessException {
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            var.put(field.getName(), field.get(instance));
        }
    }

    private static class VirtualClassLoader extends ClassLoader {

        VirtualClassLoader(ClassLoader parent) {
            super(parent);
        }

        Class<?> define(String name, byte[] bytes) {
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
