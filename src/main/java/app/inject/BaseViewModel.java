/*
 * Gives view models static access to the logging service from the shared component.
 */
package app.inject;

import androidx.lifecycle.ViewModel;

import app.di2.AppComponent;
import app.di2.ComponentHolder2;

import com.torsano.logging.LoggingService;

public abstract class BaseViewModel extends ViewModel {

    public static LoggingService getSharedComponent () {
        // Throws ClassCastException if the stored component is not an AppComponent.
        return ((AppComponent) ComponentHolder2.storytellerComponent()).loggingService();
    }
}
