package app.inject;

import androidx.lifecycle.ViewModel;

/**
 * Creates ViewModel instances for a given class.
 */
public interface ViewModelProvider2 {
    /**
     * The raw Class parameter ties the argument to no specific ViewModel type.
     */
    ViewModel createViewModel(Class viewModelClass);
}
