package app.mapper;

import com.daltafen.remote.mapper.ContactInfoMapper;
import com.daltafen.remote.mapper.ImageMapper;
import com.daltafen.remote.mapper.ModuleMapper;
import com.daltafen.remote.mapper.PhotoGalleryMapper;
import com.daltafen.remote.mapper.PromotionImageMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A factory that creates instances of {@link ModuleMapper}.
 */
public final class ModuleMapperFactory implements Factory<ModuleMapper> {
    /**
     * The data source provider.
     */
    private final Provider<VideoContentMapper> dataSourceProvider;

    /**
     * The user store provider.
     */
    private final Provider<ImageLinkOutMapper> userStoreProvider;

    /**
     * The promotion image mapper provider.
     */
    private final Provider<PromotionImageMapper> promotionImageMapperProvider;

    /**
     * The photo gallery mapper provider.
     */
    private final Provider<PhotoGalleryMapper> photoGalleryMapperProvider;

    /**
     * The contact info mapper provider.
     */
    private final Provider<ContactInfoMapper> contactInfoMapperProvider;

    /**
     * The image mapper provider.
     */
    private final Provider<ImageMapper> imageMapperProvider;

    /**
     * The module deps provider.
     */
    private final Provider<StreamingOptionsMapper> moduleDepsProvider;

    /**
     * The config provider.
     */
    private final Provider<VimeoVideoModuleMapper> configProvider;

    /**
     * Instantiates a new module mapper factory.
     *
     * @param dataSourceProvider           the data source provider
     * @param userStoreProvider            the user store provider
     * @param promotionImageMapperProvider the promotion image mapper provider
     * @param photoGalleryMapperProvider   the photo gallery mapper provider
     * @param contactInfoMapperProvider    the contact info mapper provider
     * @param imageMapperProvider          the image mapper provider
     * @param moduleDepsProvider           the module deps provider
     * @param configProvider               the config provider
     */
    public ModuleMapperFactory(Provider<VideoContentMapper> dataSourceProvider,
            Provider<ImageLinkOutMapper> userStoreProvider, Provider<PromotionImageMapper> promotionImageMapperProvider,
            Provider<PhotoGalleryMapper> photoGalleryMapperProvider, Provider<ContactInfoMapper> contactInfoMapperProvider,
            Provider<ImageMapper> imageMapperProvider, Provider<StreamingOptionsMapper> moduleDepsProvider,
            Provider<VimeoVideoModuleMapper> configProvider) {
        // The field names do not follow the types; go by the type parameter. dataSourceProvider
        // supplies the VideoContentMapper, userStoreProvider the ImageLinkOutMapper,
        // moduleDepsProvider the StreamingOptionsMapper and configProvider the
        // VimeoVideoModuleMapper.
        this.dataSourceProvider = dataSourceProvider;
        this.userStoreProvider = userStoreProvider;
        this.promotionImageMapperProvider = promotionImageMapperProvider;
        this.photoGalleryMapperProvider = photoGalleryMapperProvider;
        this.contactInfoMapperProvider = contactInfoMapperProvider;
        this.imageMapperProvider = imageMapperProvider;
        this.moduleDepsProvider = moduleDepsProvider;
        // Nothing is resolved or null-checked here. A null provider only surfaces as a
        // NullPointerException when get() reaches it.
        this.configProvider = configProvider;
    }

    /**
     * Creates the factory.
     *
     * @param dataSourceProvider           the data source provider
     * @param userStoreProvider            the user store provider
     * @param promotionImageMapperProvider the promotion image mapper provider
     * @param photoGalleryMapperProvider   the photo gallery mapper provider
     * @param contactInfoMapperProvider    the contact info mapper provider
     * @param imageMapperProvider          the image mapper provider
     * @param moduleDepsProvider           the module deps provider
     * @param configProvider               the config provider
     * @return the module mapper factory
     */
    public static ModuleMapperFactory create(Provider<VideoContentMapper> dataSourceProvider,
            Provider<ImageLinkOutMapper> userStoreProvider, Provider<PromotionImageMapper> promotionImageMapperProvider,
            Provider<PhotoGalleryMapper> photoGalleryMapperProvider, Provider<ContactInfoMapper> contactInfoMapperProvider,
            Provider<ImageMapper> imageMapperProvider, Provider<StreamingOptionsMapper> moduleDepsProvider,
            Provider<VimeoVideoModuleMapper> configProvider) {
        // Each call returns a new factory holding the eight providers as given, none of them
        // resolved yet.
        return new ModuleMapperFactory(dataSourceProvider, userStoreProvider, promotionImageMapperProvider,
                photoGalleryMapperProvider, contactInfoMapperProvider, imageMapperProvider, moduleDepsProvider,
                configProvider);
    }

    /**
     * New instance module mapper.
     *
     * @param videoContentMapper     the video content mapper
     * @param imageLinkOutMapper     the image link out mapper
     * @param promotionImageMapper   the promotion image mapper
     * @param photoGalleryMapper     the photo gallery mapper
     * @param contactInfoMapper      the contact info mapper
     * @param imageMapper            the image mapper
     * @param streamingOptionsMapper the streaming options mapper
     * @param vimeoVideoModuleMapper the vimeo video module mapper
     * @return the module mapper
     */
    public static ModuleMapper newInstance(VideoContentMapper videoContentMapper,
            ImageLinkOutMapper imageLinkOutMapper, PromotionImageMapper promotionImageMapper,
            PhotoGalleryMapper photoGalleryMapper, ContactInfoMapper contactInfoMapper, ImageMapper imageMapper,
            StreamingOptionsMapper streamingOptionsMapper, VimeoVideoModuleMapper vimeoVideoModuleMapper) {
        // All eight parameter types differ, so reordering these arguments fails to compile instead
        // of passing a mapper into the wrong slot. Callers holding ready instances can use this
        // without providers.
        return new ModuleMapper(videoContentMapper, imageLinkOutMapper, promotionImageMapper, photoGalleryMapper,
                contactInfoMapper, imageMapper, streamingOptionsMapper, vimeoVideoModuleMapper);
    }

    /**
     * Resolves all eight providers on every call, left to right, and builds a new ModuleMapper. If
     * one provider throws, the providers after it are not asked and no ModuleMapper is built.
     */
    @Override
    public ModuleMapper get() {
        return newInstance(dataSourceProvider.get(), userStoreProvider.get(), promotionImageMapperProvider.get(),
                photoGalleryMapperProvider.get(), contactInfoMapperProvider.get(), imageMapperProvider.get(),
                moduleDepsProvider.get(), configProvider.get());
    }
}
