package app.viewmodel;

import com.daltafen.ui.viewmodel.FoodOrdersViewModel;

import model.BaseViewModelInjector;

import app.usecase2.FetchItemList;
import app.usecase2.GetUser;
import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Builds a FoodOrdersViewModel from GetUser and FetchItemList, then injects AppConfigState. A new
 * instance is made on every get().
 */
public final class FoodOrdersViewModelFactory implements dagger.internal.Factory<FoodOrdersViewModel> {
    private final Provider<GetUser> dependencyProvider1;

    private final Provider<FetchItemList> dependencyProvider2;

    private final Provider<AppConfigState> eventBusProvider;

    public FoodOrdersViewModelFactory(Provider<GetUser> dependencyProvider1,
                                      Provider<FetchItemList> dependencyProvider2,
                                      Provider<AppConfigState> eventBusProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.dependencyProvider2 = dependencyProvider2;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public FoodOrdersViewModel get() {
        FoodOrdersViewModel instance = newInstance(dependencyProvider1.get(), dependencyProvider2.get());
        // AppConfigState is passed in after construction, so FoodOrdersViewModel's constructor
        // cannot use it.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        return instance;
    }

    public static FoodOrdersViewModelFactory create(Provider<GetUser> dependencyProvider1,
                                                    Provider<FetchItemList> dependencyProvider2,
                                                    Provider<AppConfigState> eventBusProvider) {
        return new FoodOrdersViewModelFactory(dependencyProvider1, dependencyProvider2, eventBusProvider);
    }

    /**
     * No member injection happens here. AppConfigState must be set by the caller.
     */
    public static FoodOrdersViewModel newInstance(GetUser userUseCase, FetchItemList foodOrderUseCase) {
        return new FoodOrdersViewModel(userUseCase, foodOrderUseCase);
    }
}
