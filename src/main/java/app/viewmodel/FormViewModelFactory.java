/*
 * Supplies a form view model that needs no arguments; the factory itself is a lazily created
 * singleton, because the JVM initialises InstanceHolder2 on the first getInstance() call.
 */
package app.viewmodel;

public final class FormViewModelFactory implements dagger.internal.Factory<FormViewModel> {
    @Override
    public FormViewModel get() {
        return newInstance();
    }

    public static FormViewModelFactory getInstance() {
        return FormViewModelFactory.InstanceHolder2.INSTANCE;
    }

    public static FormViewModel newInstance() {
        return new FormViewModel();
    }

    private static final class InstanceHolder2 {
        private static final FormViewModelFactory INSTANCE = new FormViewModelFactory();
    }
}
