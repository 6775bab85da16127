package app.mapper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FoodOrderMapperFactory implements Factory<FoodOrderMapper> {
  private final Provider<VenueMapper2> firstProvider;

  private final Provider<DetailMapper2> secondProvider;

  public FoodOrderMapperFactory(Provider<VenueMapper2> firstProvider,
      Provider<DetailMapper2> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static FoodOrderMapperFactory create(Provider<VenueMapper2> firstProvider,
      Provider<DetailMapper2> secondProvider) {
    return new FoodOrderMapperFactory(firstProvider, secondProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; the providers are bypassed.
   */
  public static FoodOrderMapper newInstance(VenueMapper2 venueMapper2, DetailMapper2 detailMapper2) {
    return new FoodOrderMapper(venueMapper2, detailMapper2);
  }

  @Override
  public FoodOrderMapper get() {
    // VenueMapper2 is requested before DetailMapper2, matching constructor order. Every call
    // creates a new FoodOrderMapper.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
