/*
 * Keeps the parent AppComponent given at construction and an Endpoint field that starts null.
 */
package app.di2;

import app.flow.factory.Endpoint;
import app.constants.ScreenInjector;

public final class ScreenComponent implements ScreenInjector {

    public final AppComponent parent;
    public Endpoint screenStore;

    public ScreenComponent(AppComponent parent) {
        this.parent = parent;
    }

}
