/*
 * get() reads the UploadPicture provider and passes the value straight to the
 * ProfilePictureViewModel constructor, with no injection step afterwards. create() builds a new
 * factory the same way the constructor does.
 */
package app.viewmodel;

import app.usecase2.UploadPicture;

import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory<ProfilePictureViewModel> {
    private final Provider<UploadPicture> uploadPicture;

    public PresenterFactory(Provider<UploadPicture> uploadPicture) {
        this.uploadPicture = uploadPicture;
    }

    public static PresenterFactory create(Provider<UploadPicture> uploadPicture) {
        return new PresenterFactory(uploadPicture);
    }

    public static ProfilePictureViewModel newInstance(UploadPicture uploadPicture) {
        return new ProfilePictureViewModel(uploadPicture);
    }

    @Override
    public ProfilePictureViewModel get() {
        // Reads the provider once per call, and nothing is set on the result afterwards.
        return newInstance(uploadPicture.get());
    }
}
