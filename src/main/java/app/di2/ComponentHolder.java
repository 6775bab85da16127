/*
 * Holds two mutable public static slots: an Injector and a Constants component.
 */
package app.di2;

import app.constants.Constants;

public abstract class ComponentHolder {
    public static Injector sharedFactory;

    public static Constants sharedComponent;
}
