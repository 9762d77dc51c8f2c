/*
 * Deserializes objects and resolves each class name through a class loader given by the caller, so
 * classes visible only to that loader can be read.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

final class ClassLoaderObjectInputStream extends ObjectInputStream {
    private ClassLoader classLoader;

    ClassLoaderObjectInputStream(InputStream inputStream, ClassLoader classLoader) throws IOException {
        super(inputStream);
        this.classLoader = classLoader;
    }

    @Override
    public final Class<?> resolveClass(ObjectStreamClass objectStreamClass) throws IOException, ClassNotFoundException {
        // The false argument loads the class without running its static initializers; the
        // superclass lookup is used only when this gives null.
        Class<?> cls = Class.forName(objectStreamClass.getName(), false, this.classLoader);
        return cls == null ? super.resolveClass(objectStreamClass) : cls;
    }
}
