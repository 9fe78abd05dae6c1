/*
 * Uploads an image file to the API as a multipart part named image and returns the unwrapped
 * upload response, with progress reported through the caller's PublishSubject.
 */
package store.panda.client.repository;

import java.io.File;

import rx.Observable;
import rx.subjects.PublishSubject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.ProgressRequestBody;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.FileUploadResponse;

public class AvatarUploader {

    private final PandaApi apiService;

    public AvatarUploader(PandaApi apiService) {
        this.apiService = apiService;
    }

    private MultipartBody.Part createImagePart(File imageFile, final PublishSubject<Float> progress) {
        if (imageFile != null) {
            // The progress subject is handed to ProgressRequestBody, so progress events come from
            // that body, not from this class.
            final ProgressRequestBody file = new ProgressRequestBody(imageFile, MediaType.parse("image/*"), progress, 1);
            return MultipartBody.Part.createFormData("image", imageFile.getName(), file);
        }
        // A null file yields a null part, which is passed on to uploadImage as it is.
        return null;
    }

    public Observable<FileUploadResponse> uploadAvatar(File image, PublishSubject<Float> progress) {
        return apiService.uploadImage(createImagePart(image, progress)).map(ApiResponse::getData);
    }

}
